/*
 * Declares the one method through which a DepartureDetailFragment receives its injected members.
 */
package de.torvero.departure.view.ui;

public interface DepartureDetailFragment_GeneratedInjector {
  void injectDepartureDetailFragment(DepartureDetailFragment departureDetailFragment);
}
