// Stands in for kotlin.Function, the marker that every function type implements.
package unnamed;

public interface BaseFunction extends kotlin.Function<Object> {
}
