// Stands in for kotlin's Function2 as the files implement it: a function of two arguments, called combine.
package unnamed;

public interface BinaryFunction {
    Object combine(Object first, Object second);
}
