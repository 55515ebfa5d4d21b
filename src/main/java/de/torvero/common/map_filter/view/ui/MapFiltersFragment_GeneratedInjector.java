/*
 * Declares the hook through which the dependency graph injects members into a MapFiltersFragment.
 */
package de.torvero.common.map_filter.view.ui;

public interface MapFiltersFragment_GeneratedInjector {
  void injectMapFiltersFragment(MapFiltersFragment mapFiltersFragment);
}
