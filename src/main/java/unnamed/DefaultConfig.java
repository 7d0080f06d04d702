/*
 * Holds one shared holder, built once from Option.DEFAULT_VALUE.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ComposableLambdaHolder DEFAULT_OPTIONS = new ComposableLambdaHolder(-1759434350, Option.DEFAULT_VALUE, false);
}
