// Stands in for the unknown library's type keys that TypeMappingTable maps to tokens.
package unnamed;

public enum TypeKey {
    FIRST_A_KEY, FIRST_A_ALIAS_KEY, SECOND_A_KEY, THIRD_A_KEY, FOURTH_A_KEY, FIFTH_A_KEY, SIXTH_A_KEY,
    SEVENTH_A_KEY, EIGHTH_A_KEY, NINTH_A_KEY, TENTH_A_KEY, ELEVENTH_A_KEY, TWELFTH_A_KEY,
    FIRST_B_KEY, SECOND_B_KEY, THIRD_B_KEY, FOURTH_B_KEY
}
