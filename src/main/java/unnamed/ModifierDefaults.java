/*
 * Holds one static ComposableLambdaHolder, built once at class load around
 * NodeSetter.emptyContent.
 */
package unnamed;

public abstract class ModifierDefaults {
    public static final ComposableLambdaHolder Default = new ComposableLambdaHolder(-1131826196, NodeSetter.emptyContent, false);
}
