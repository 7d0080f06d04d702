/*
 * Checks through JUnit how ClassReference maps Java classes to Kotlin names, type tests and
 * equality. It also checks how a PropertyReferenceBase subclass reports the name, signature, bound
 * receiver and owner it was built with. The last test pins the results of IntMinOperation and
 * IntMinReducer. Each test builds its own objects, so no state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.List;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import org.junit.Test;

public class ReferencesTest {
  static class Nested {
  }

  @Test
  public void kotlinNames() {
    // Primitive int maps to kotlin.Int and int[] to kotlin.IntArray, while an object array maps
    // only to kotlin.Array, so its element type is not part of the name.
    assertEquals("kotlin.Int", new ClassReference(int.class).getQualifiedName());
    assertEquals("Int", new ClassReference(Integer.class).getSimpleName());
    assertEquals("kotlin.IntArray", new ClassReference(int[].class).getQualifiedName());
    assertEquals("kotlin.Array", new ClassReference(String[].class).getQualifiedName());
    assertEquals("kotlin.String", new ClassReference(String.class).getQualifiedName());
    assertEquals("kotlin.Function1", new ClassReference(Function1.class).getQualifiedName());
    assertEquals("unnamed.ReferencesTest.Nested", new ClassReference(Nested.class).getQualifiedName());
    assertEquals("Nested", new ClassReference(Nested.class).getSimpleName());
    // A local class has a simple name but no qualified one, and an anonymous class has neither;
    // the null checks below expect exactly that.
    class Local {
    }
    assertNull(new ClassReference(Local.class).getQualifiedName());
    assertEquals("Local", new ClassReference(Local.class).getSimpleName());
    assertNull(new ClassReference(new Object() {}.getClass()).getSimpleName());
  }

  @Test
  public void instancesAndEquality() {
    Function2<Object, Object, Object> pair = (a, b) -> a;
    Function1<Object, Object> single = a -> a;
    ClassReference function2 = new ClassReference(Function2.class);
    assertTrue(function2.isInstanceOf(pair));
    assertFalse(function2.isInstanceOf(single));
    // The argument 5 is boxed to an Integer and counts as an int instance, while 5L boxes to a
    // Long and does not.
    assertTrue(new ClassReference(int.class).isInstanceOf(5));
    assertFalse(new ClassReference(int.class).isInstanceOf(5L));
    // The int and Integer references must be equal and hash alike, so either can stand for the
    // other in hash-based collections.
    assertEquals(new ClassReference(int.class), new ClassReference(Integer.class));
    assertEquals(new ClassReference(int.class).hashCode(), new ClassReference(Integer.class).hashCode());
    assertNotEquals(new ClassReference(int.class), new ClassReference(long.class));
  }

  @Test
  public void propertyReferenceAndMin() {
    // The getter and computeReflected both throw, so every assert below must pass from the values
    // given to the constructor alone, without reflection.
    PropertyReferenceBase size = new PropertyReferenceBase("receiver", List.class, "size", "getSize()I", 0) {
      @Override
      public KProperty.Getter getGetter() {
        throw new UnsupportedOperationException();
      }

      @Override
      protected KCallable computeReflected() {
        throw new UnsupportedOperationException();
      }
    };
    assertEquals("size", size.getName());
    assertEquals("getSize()I", size.getSignature());
    assertEquals("receiver", size.getBoundReceiver());
    assertEquals(Reflection.getOrCreateKotlinClass(List.class), size.getOwner());
    assertEquals(2, IntMinOperation.INSTANCE.invoke(2, 5));
    // For 2.9 and 3L the expected Int is 2, so the Double's fraction is dropped and the smaller
    // value wins.
    assertEquals(2, IntMinReducer.INSTANCE.invoke(2.9, 3L));
  }
}
