// Stands in for the Compose runtime's global snapshot lock and next snapshot id.
package unnamed;

public final class IdCounter {
    public static final Object lock = new Object();
    public static long nextId = 1;

    private IdCounter() {
    }
}
