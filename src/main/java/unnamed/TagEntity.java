/*
 * Immutable tag row whose equality, hash and text form all use both id and name.
 */
package unnamed;

/**
 * One row of the tags table; an id of 0 lets the database pick the id on insert.
 */
public final class TagEntity {
    public final long id;
    public final String name;

    public TagEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagEntity && id == ((TagEntity) other).id && name.equals(((TagEntity) other).name);
    }

    @Override
    public int hashCode() {
        // Combines both fields in the same way equals compares them, so entities that compare
        // equal share a hash.
        return Long.hashCode(id) * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "TagEntity(id=" + id + ", name=" + name + ")";
    }
}
