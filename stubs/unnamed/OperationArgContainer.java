// Stands in for the Compose runtime's operation argument container: the object arguments of one queued operation.
package unnamed;

public final class OperationArgContainer {
    private final Object[] objects;

    public OperationArgContainer(int count) {
        this.objects = new Object[count];
    }

    public Object get(int index) {
        return objects[index];
    }

    public void set(int index, Object value) {
        objects[index] = value;
    }
}
