/*
 * Mutable holder whose getter returns the value last assigned, or null before any assignment.
 */
package unnamed;

public class ValueHolder implements Getter {
    public Object value;

    public Object getValue() {
        return value;
    }
}
