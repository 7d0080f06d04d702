// Stands in for Room's EntityInsertAdapter: binds one entity's fields to an insert statement's placeholders.
package unnamed;

public abstract class EntityBinder<T> {
    public abstract void bind(SqlStatement statement, T entity);
}
