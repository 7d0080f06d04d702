// Stands in for the Compose runtime's StateListStateRecord: a snapshot list's current list and its change counts.
package unnamed;

public final class ListRecord {
    public FrozenList list;
    public int modification;
    public int structuralChange;

    public ListRecord(FrozenList list) {
        this.list = list;
    }
}
