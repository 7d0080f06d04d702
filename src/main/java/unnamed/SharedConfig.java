/*
 * Holds one shared Spec, built with argument 19.
 */
package unnamed;

public final class SharedConfig {
    public static final Spec defaultSpec = new Spec(19);
}
