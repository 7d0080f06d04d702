// Stands in for kotlin-stdlib's KClass.javaObjectType, handing on to kotlin's JvmClassMappingKt.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

public final class ClassMapping {
    private ClassMapping() {
    }

    public static Class javaObjectType(ReflectClass type) {
        return JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(type.getJClass()));
    }
}
