// Stands in for the Bouncy Castle CMS class whose static state R8 makes CMS parsing initialise first.
package unnamed;

public final class ContentSupport {
    public static int MARKER;
}
