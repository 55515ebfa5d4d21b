/*
 * Declares the method through which a component fills the injected fields of a RoutesListFragment.
 */
package de.torvero.route.ui.list.view;

public interface RoutesListFragment_GeneratedInjector {
  void injectRoutesListFragment(RoutesListFragment routesListFragment);
}
