// Stands in for Compose UI's Measurable: a child measured under constraints.
package unnamed;

public interface MeasureTarget {
    Child measure(long constraints);
}
