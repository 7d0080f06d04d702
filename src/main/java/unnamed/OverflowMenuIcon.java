// The app's composable singleton that the overflow menu's button shows: the "more actions" icon body of DocumentActionContent.
package unnamed;

public final class OverflowMenuIcon {
    /**
     * The holder is created once, when the class is loaded, and every caller shares it. The
     * private constructor below stops anyone making instances of the class.
     */
    public static final ComposableLambdaHolder moreIconContent = new ComposableLambdaHolder(-1285063537, new DocumentActionContent(14), false);

    private OverflowMenuIcon() {
    }
}
