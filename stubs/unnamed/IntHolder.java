// Stands in for kotlin-stdlib's Ref.IntRef where the files write its value as a field named value.
package unnamed;

public final class IntHolder {
    public int value;
}
