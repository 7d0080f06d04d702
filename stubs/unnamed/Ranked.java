// Stands in for DataStore's State: a state of the store tagged with the version it was read or written at.
package unnamed;

public abstract class Ranked {
    public final int rank;

    protected Ranked(int rank) {
        this.rank = rank;
    }
}
