/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package hilt_aggregated_deps;

public class _de_torvero_common_map_icon_di_CacheModule {
}
