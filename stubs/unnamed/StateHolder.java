// Stands in for the Compose runtime's state-object marker: a type that holds observable state (it needs no members).
package unnamed;

public interface StateHolder {
}
