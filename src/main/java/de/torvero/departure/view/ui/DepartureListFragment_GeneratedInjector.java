/*
 * Declares the one method through which a DepartureListFragment receives its injected members.
 */
package de.torvero.departure.view.ui;

public interface DepartureListFragment_GeneratedInjector {
  void injectDepartureListFragment(DepartureListFragment departureListFragment);
}
