/*
 * Tells resolveEventIconType how to map substitution text to an icon.
 */
package unnamed

enum class SubstitutionPurposeType {
    PLAYER_IN_OUT, COMPARE_WITH_USER, PLAYER_IN, PLAYER_OUT,
}
