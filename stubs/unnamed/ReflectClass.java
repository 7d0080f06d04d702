// Stands in for kotlin.reflect.KClass as the files use it: the Java class behind a class reference.
package unnamed;

public interface ReflectClass {
    Class getJClass();
}
