/*
 * Checks that TYPE_MAP holds a non-null token for every TypeKey and that the alias key shares the
 * first key's token. It also checks that exactly 16 distinct tokens exist and that a String key
 * finds nothing.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.HashSet;
import org.junit.Test;

public class TypeMappingTableTest {
  @Test
  public void answersEveryKey() {
    HashSet<Object> tokens = new HashSet<>();
    for (TypeKey key : TypeKey.values()) {
      assertNotNull(key.name(), TypeMappingTable.TYPE_MAP.get(key));
      tokens.add(TypeMappingTable.TYPE_MAP.get(key));
    }
    assertSame(TypeMappingTable.TYPE_MAP.get(TypeKey.FIRST_A_KEY), TypeMappingTable.TYPE_MAP.get(TypeKey.FIRST_A_ALIAS_KEY));
    assertEquals(16, tokens.size());
    assertEquals(TypeTokenB.class, TypeMappingTable.TYPE_MAP.get(TypeKey.FOURTH_B_KEY).getClass());
    assertNull(TypeMappingTable.TYPE_MAP.get("FIRST_A_KEY"));
  }
}
