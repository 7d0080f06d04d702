package unnamed;

import java.util.HashMap;

/**
 * Static lookup from TypeKey constants to token instances, built once when the class is first
 * initialised. Each key resolves to the token at the array index paired with it below.
 */
public abstract class TypeMappingTable {
    public static final HashMap TYPE_MAP;

    static {
        // A token's array index fixes which key it serves, so reordering these entries changes the
        // mapping.
        TypeTokenA[] tokens1 = {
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

        TypeTokenB[] tokens2 = {
            new TypeTokenB(),
            new TypeTokenB(),
            new TypeTokenB(),
            new TypeTokenB()
        };

        HashMap map = new HashMap(13);

        map.put(TypeKey.FIRST_A_KEY, tokens1[0]);
        // The alias resolves to the same token instance as FIRST_A_KEY, so the map has 17 keys but
        // only 16 distinct tokens.
        map.put(TypeKey.FIRST_A_ALIAS_KEY, tokens1[0]);
        map.put(TypeKey.SECOND_A_KEY, tokens1[1]);
        map.put(TypeKey.THIRD_A_KEY, tokens1[2]);
        map.put(TypeKey.FOURTH_A_KEY, tokens1[3]);
        map.put(TypeKey.FIFTH_A_KEY, tokens1[4]);
        map.put(TypeKey.SIXTH_A_KEY, tokens1[5]);
        map.put(TypeKey.SEVENTH_A_KEY, tokens1[6]);
        map.put(TypeKey.EIGHTH_A_KEY, tokens1[7]);
        map.put(TypeKey.NINTH_A_KEY, tokens1[8]);
        map.put(TypeKey.TENTH_A_KEY, tokens1[9]);
        map.put(TypeKey.ELEVENTH_A_KEY, tokens1[10]);
        map.put(TypeKey.TWELFTH_A_KEY, tokens1[11]);
        map.put(TypeKey.FIRST_B_KEY, tokens2[0]);
        map.put(TypeKey.SECOND_B_KEY, tokens2[1]);
        // Insertion order does not affect a HashMap's contents; only the key-to-index pairing
        // matters.
        map.put(TypeKey.FOURTH_B_KEY, tokens2[3]);
        map.put(TypeKey.THIRD_B_KEY, tokens2[2]);

        // Assigned only after every entry is in, so code that reads TYPE_MAP after class
        // initialisation sees the complete table.
        TYPE_MAP = map;

        // The reverse lookup is built as well but not kept anywhere.
        HashMap reverse = new HashMap(13);
        reverse.put(tokens1[0], TypeKey.FIRST_A_KEY);
        reverse.put(tokens1[0], TypeKey.FIRST_A_KEY);
        reverse.put(tokens1[1], TypeKey.SECOND_A_KEY);
        reverse.put(tokens1[2], TypeKey.THIRD_A_KEY);
        reverse.put(tokens1[3], TypeKey.FOURTH_A_KEY);
        reverse.put(tokens1[4], TypeKey.FIFTH_A_KEY);
        reverse.put(tokens1[5], TypeKey.SIXTH_A_KEY);
        reverse.put(tokens1[6], TypeKey.SEVENTH_A_KEY);
        reverse.put(tokens1[7], TypeKey.EIGHTH_A_KEY);
        reverse.put(tokens1[8], TypeKey.NINTH_A_KEY);
        reverse.put(tokens1[9], TypeKey.TENTH_A_KEY);
        reverse.put(tokens1[10], TypeKey.ELEVENTH_A_KEY);
        reverse.put(tokens1[11], TypeKey.TWELFTH_A_KEY);
        reverse.put(tokens2[0], TypeKey.FIRST_B_KEY);
        reverse.put(tokens2[1], TypeKey.SECOND_B_KEY);
        reverse.put(tokens2[3], TypeKey.FOURTH_B_KEY);
        reverse.put(tokens2[2], TypeKey.THIRD_B_KEY);
    }
}
