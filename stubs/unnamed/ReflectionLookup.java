// Stands in for kotlin-stdlib's Reflection.getOrCreateKotlinClass when kotlin-reflect is absent.
package unnamed;

public final class ReflectionLookup {
    private ReflectionLookup() {
    }

    public static ReflectClass kotlinClass(Class cls) {
        return new ClassReference(cls);
    }
}
