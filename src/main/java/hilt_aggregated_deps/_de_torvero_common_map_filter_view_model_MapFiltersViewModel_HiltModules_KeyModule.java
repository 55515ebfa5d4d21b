/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package hilt_aggregated_deps;

public class _de_torvero_common_map_filter_view_model_MapFiltersViewModel_HiltModules_KeyModule {
}
