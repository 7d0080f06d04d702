/*
 * Wraps a java.lang.Class and answers name, instance and equality questions about it. A static
 * table, built once when the class loads, pairs the Function0 to Function22 interfaces with their
 * arity. isInstanceOf consults that table so that function checks test arity rather than plain
 * interface membership. Names go through KotlinClassNames first and fall back to the Java names.
 * equals and hashCode both compare through ClassMapping.javaObjectType, so the two agree.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class ClassReference implements ReflectClass {
    // Maps each function interface class to its arity (its position in the list).
    public static final Map classIds;
    public final Class jClass;

    static {
        // The list order is what assigns each arity, so inserting or reordering entries would
        // shift every value in classIds.
        Iterable functionClasses = Strings.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        ArrayList arities = new ArrayList(CollectionsKt.collectionSizeOrDefault(functionClasses, 10));
        int i = 0;
        for (Object functionClass : functionClasses) {
            int next = i + 1;
            // This only trips if the index counter wraps negative, which 23 entries cannot cause.
            if (i < 0) {
                Strings.throwIndexOverflow();
                throw null;
            }
            // Pairs each class with its zero-based position, e.g. Function0 with 0 and Function22
            // with 22.
            arities.add(new Pair((Class) functionClass, Integer.valueOf(i)));
            i = next;
        }
        classIds = MapsKt.toMap(arities);
    }

    /**
     * Calling getClass on a null argument throws NullPointerException, so jClass is never null.
     */
    public ClassReference(Class cls) {
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    /**
     * Anonymous and local classes yield null. A primitive array gets the mapped primitive name
     * plus "Array" when KotlinClassNames knows that primitive. Every other array, e.g. String[],
     * yields "kotlin.Array" whatever its element type. Other classes use the mapped name, or
     * getCanonicalName when no mapping exists.
     */
    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            String arrayName = null;
            if (componentType.isPrimitive()) {
                String primitiveName = KotlinClassNames.kotlinQualifiedName(componentType.getName());
                arrayName = primitiveName != null ? primitiveName + "Array" : null;
            }
            return arrayName == null ? "kotlin.Array" : arrayName;
        }
        String mappedName = KotlinClassNames.kotlinQualifiedName(cls.getName());
        return mappedName == null ? cls.getCanonicalName() : mappedName;
    }

    /**
     * Mirrors getQualifiedName with simple names, but a local class gets a name instead of null.
     * The prefix up to the enclosing method or constructor name plus "$" is cut off, e.g.
     * "run$Helper" inside method run gives "Helper". If that prefix is absent, substringAfter
     * returns the whole name. With neither enclosing member, everything through the first '$' is
     * dropped, and a name with no '$' is returned unchanged.
     */
    public final String getSimpleName() {
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass()) {
            return null;
        }
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            int dollarIndex = StringsKt.indexOf(simpleName, '$', 0, false);
            return dollarIndex == -1 ? simpleName : simpleName.substring(dollarIndex + 1, simpleName.length());
        } else if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            String arrayName = null;
            if (componentType.isPrimitive()) {
                String primitiveName = KotlinClassNames.kotlinSimpleName(componentType.getName());
                arrayName = primitiveName != null ? primitiveName + "Array" : null;
            }
            return arrayName == null ? "Array" : arrayName;
        } else {
            String mappedName = KotlinClassNames.kotlinSimpleName(cls.getName());
            return mappedName == null ? cls.getSimpleName() : mappedName;
        }
    }

    public final boolean isInstanceOf(Object obj) {
        Class cls = this.jClass;
        cls.getClass();
        Map map = classIds;
        map.getClass();
        // For a FunctionN interface the check goes through TypeIntrinsics.isFunctionOfArity with
        // the table's arity instead of Class.isInstance.
        Integer arity = (Integer) map.get(cls);
        if (arity != null) {
            return TypeIntrinsics.isFunctionOfArity(obj, arity.intValue());
        }
        // Primitive classes are checked through their boxed type.
        if (cls.isPrimitive()) {
            // Class.isInstance is always false for a primitive class, so without this swap an int
            // check could never match anything.
            cls = ClassMapping.javaObjectType(ReflectionLookup.kotlinClass(cls));
        }
        return cls.isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the javaObjectType results rather than jClass itself, so equality follows that
        // mapping. hashCode uses the same mapping and must change along with it.
        return (obj instanceof ClassReference) && ClassMapping.javaObjectType(this).equals(ClassMapping.javaObjectType((ClassReference) obj));
    }

    @Override
    public final int hashCode() {
        return ClassMapping.javaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
