package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import org.junit.Test;

public class ReferencesTest {
    static class Nested {
    }

    static final class Size extends AbstractKeyedEntry {
        Size(Object receiver) {
            super(receiver, List.class, "size", "getSize()I", 0);
        }

        @Override
        public KProperty.Getter getGetter() {
            throw new UnsupportedOperationException();
        }

        @Override
        protected KCallable computeReflected() {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void givesKotlinNamesForJavaPrimitivesWrappersArraysAndFunctions() {
        assertEquals("kotlin.Int", new ClassReference(int.class).getQualifiedName());
        assertEquals("Int", new ClassReference(Integer.class).getSimpleName());
        assertEquals("kotlin.IntArray", new ClassReference(int[].class).getQualifiedName());
        assertEquals("kotlin.Array", new ClassReference(String[].class).getQualifiedName());
        assertEquals("Array", new ClassReference(int[][].class).getSimpleName());
        assertEquals("kotlin.String", new ClassReference(String.class).getQualifiedName());
        assertEquals("kotlin.Function1", new ClassReference(Function1.class).getQualifiedName());
        assertEquals("unnamed.ReferencesTest.Nested", new ClassReference(Nested.class).getQualifiedName());
        assertEquals("Nested", new ClassReference(Nested.class).getSimpleName());

        class Local {
        }
        assertNull(new ClassReference(Local.class).getQualifiedName());
        assertEquals("Local", new ClassReference(Local.class).getSimpleName());
        Object anonymous = new Object() {
        };
        assertNull(new ClassReference(anonymous.getClass()).getSimpleName());
        assertNull(new ClassReference(anonymous.getClass()).getQualifiedName());
        try {
            new ClassReference(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void tellsInstancesFunctionsByArityAndComparesBoxedClasses() {
        Function2<Object, Object, Object> pair = (a, b) -> a;
        Function1<Object, Object> single = a -> a;
        ClassReference function2 = new ClassReference(Function2.class);
        assertTrue(function2.isInstanceOf(pair));
        assertFalse(function2.isInstanceOf(single));
        assertTrue(new ClassReference(int.class).isInstanceOf(5));
        assertFalse(new ClassReference(int.class).isInstanceOf(5L));
        assertEquals(2, ClassReference.classIds.get(Function2.class));

        assertEquals(new ClassReference(int.class), new ClassReference(Integer.class));
        assertEquals(new ClassReference(int.class).hashCode(), new ClassReference(Integer.class).hashCode());
        assertNotEquals(new ClassReference(int.class), new ClassReference(long.class));
        assertNotEquals(new ClassReference(int.class), Integer.class);
        assertEquals("class java.lang.String (Kotlin reflection is not available)", new ClassReference(String.class).toString());
    }

    @Test
    public void aPropertyReferencePassesItsPartsOn() {
        Size size = new Size("receiver");
        assertEquals("size", size.getName());
        assertEquals("getSize()I", size.getSignature());
        assertEquals("receiver", size.getBoundReceiver());
        assertEquals(Reflection.getOrCreateKotlinClass(List.class), size.getOwner());
    }

    @Test
    public void minCombinesTwoIntsUnderEitherName() {
        assertEquals(2, IntMinOperation.INSTANCE.combine(2, 5));
        // Numbers are narrowed to int first: 2.9 counts as 2.
        assertEquals(2, IntMinReducer.INSTANCE.combine(2.9, 3L));
        assertEquals("min", IntMinReducer.INSTANCE.getName());
        assertEquals("min(II)I", IntMinOperation.INSTANCE.getSignature());
        assertEquals(2, IntMinOperation.INSTANCE.getArity());
        assertEquals(Reflection.getOrCreateKotlinPackage(MathKt.class), IntMinOperation.INSTANCE.getOwner());
        try {
            IntMinOperation.INSTANCE.combine(null, 1);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
