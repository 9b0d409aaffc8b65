/*
 * Enumerates five color harmony kinds, from complementary to tetradic.
 */
package app.saving;

public enum HarmonyType {
    COMPLEMENTARY,
    SPLIT_COMPLEMENTARY,
    ANALOGOUS,
    TRIADIC,
    TETRADIC
}
