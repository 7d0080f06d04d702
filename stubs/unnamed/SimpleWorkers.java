// Stands in for the unidentified library worker pool whose scheduler DispatchTask kind 5 stops.
package unnamed;

public final class SimpleWorkers {
    public final WorkScheduler scheduler;

    public SimpleWorkers(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface WorkScheduler {
        void stop();
    }
}
