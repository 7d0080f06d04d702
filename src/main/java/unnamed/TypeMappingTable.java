/*
 * Builds a static map from type keys to token objects once, when the class loads. Twelve A tokens
 * and four B tokens are created. FIRST_A_ALIAS_KEY maps to the same token as FIRST_A_KEY, so
 * seventeen keys lead to sixteen distinct tokens.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeMappingTable {
    public static final HashMap TYPE_MAP;

    static {
        TypeTokenA[] tokensA = {
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA(),
            new TypeTokenA()
        };

        TypeTokenB[] tokensB = {
            new TypeTokenB(),
            new TypeTokenB(),
            new TypeTokenB(),
            new TypeTokenB()
        };

        // 13 is only a sizing hint; the map grows as the seventeen entries are added.
        HashMap map = new HashMap(13);

        // The key and its alias share tokensA[0], so a lookup by either returns the same object.
        map.put(TypeKey.FIRST_A_KEY, tokensA[0]);
        map.put(TypeKey.FIRST_A_ALIAS_KEY, tokensA[0]);
        map.put(TypeKey.SECOND_A_KEY, tokensA[1]);
        map.put(TypeKey.THIRD_A_KEY, tokensA[2]);
        map.put(TypeKey.FOURTH_A_KEY, tokensA[3]);
        map.put(TypeKey.FIFTH_A_KEY, tokensA[4]);
        map.put(TypeKey.SIXTH_A_KEY, tokensA[5]);
        map.put(TypeKey.SEVENTH_A_KEY, tokensA[6]);
        map.put(TypeKey.EIGHTH_A_KEY, tokensA[7]);
        map.put(TypeKey.NINTH_A_KEY, tokensA[8]);
        map.put(TypeKey.TENTH_A_KEY, tokensA[9]);
        map.put(TypeKey.ELEVENTH_A_KEY, tokensA[10]);
        map.put(TypeKey.TWELFTH_A_KEY, tokensA[11]);
        map.put(TypeKey.FIRST_B_KEY, tokensB[0]);
        map.put(TypeKey.SECOND_B_KEY, tokensB[1]);
        // FOURTH_B is put before THIRD_B, but each key still maps to the token at its own index.
        map.put(TypeKey.FOURTH_B_KEY, tokensB[3]);
        map.put(TypeKey.THIRD_B_KEY, tokensB[2]);

        // The map is published only after it is fully filled; it remains a mutable HashMap.
        TYPE_MAP = map;

        // The reverse lookup is built as well but not kept anywhere.
        HashMap reverse = new HashMap(13);
        // tokensA[0] maps back only to FIRST_A_KEY, never to the alias; the repeated put replaces
        // the entry with the same value.
        reverse.put(tokensA[0], TypeKey.FIRST_A_KEY);
        reverse.put(tokensA[0], TypeKey.FIRST_A_KEY);
        reverse.put(tokensA[1], TypeKey.SECOND_A_KEY);
        reverse.put(tokensA[2], TypeKey.THIRD_A_KEY);
        reverse.put(tokensA[3], TypeKey.FOURTH_A_KEY);
        reverse.put(tokensA[4], TypeKey.FIFTH_A_KEY);
        reverse.put(tokensA[5], TypeKey.SIXTH_A_KEY);
        reverse.put(tokensA[6], TypeKey.SEVENTH_A_KEY);
        reverse.put(tokensA[7], TypeKey.EIGHTH_A_KEY);
        reverse.put(tokensA[8], TypeKey.NINTH_A_KEY);
        reverse.put(tokensA[9], TypeKey.TENTH_A_KEY);
        reverse.put(tokensA[10], TypeKey.ELEVENTH_A_KEY);
        reverse.put(tokensA[11], TypeKey.TWELFTH_A_KEY);
        reverse.put(tokensB[0], TypeKey.FIRST_B_KEY);
        reverse.put(tokensB[1], TypeKey.SECOND_B_KEY);
        reverse.put(tokensB[3], TypeKey.FOURTH_B_KEY);
        reverse.put(tokensB[2], TypeKey.THIRD_B_KEY);
    }
}
