// Stands in for kotlinx-coroutines' internal EventLoopImplBase.DelayedTask: a task that an event loop runs at its due time.
package unnamed;

public abstract class DelayedTask implements Runnable {
    /** When the task is due, in System.nanoTime's terms. */
    public final long nanoTime;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + nanoTime + "]";
    }
}
