/*
 * Single-method callback that receives one object.
 */
package unnamed;

public interface Callback2 {
    public abstract void accept(Object buffer);
}
