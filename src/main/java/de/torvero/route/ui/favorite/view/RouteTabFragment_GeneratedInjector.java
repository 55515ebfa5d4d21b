/*
 * Declares the single method a component calls to inject a RouteTabFragment's members.
 */
package de.torvero.route.ui.favorite.view;

public interface RouteTabFragment_GeneratedInjector {
  void injectRouteTabFragment(RouteTabFragment routeTabFragment);
}
