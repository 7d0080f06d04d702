// Stands in for the Bouncy Castle CMS class whose static state CMS parsing initialises first.
package unnamed;

public final class ContentSupport {
    public static int MARKER;
}
