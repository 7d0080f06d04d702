// Stands in for kotlin's Function0 as the merged lambdas implement it: run() gives the result.
package unnamed;

public interface Task {
    Object run();
}
