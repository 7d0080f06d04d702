package unnamed;

/**
 * Pairs an integer mapping with its inverse, so values can be converted in both directions.
 */
public interface IntMapping {
    int forward(int x);

    int inverse(int y);
}
