// Stands in for DataStore's Data state: a value with its hash and the version it belongs to.
package unnamed;

public final class LoadResult extends Ranked {
    public final int hash;
    public final Object value;

    public LoadResult(int hash, int version, Object value) {
        super(version);
        this.hash = hash;
        this.value = value;
    }
}
