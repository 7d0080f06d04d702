// Stands in for AppCompat's CollapsibleActionView marker on a wrapped action view.
package unnamed;

public interface CollapsibleHost {
}
