/*
 * Declares the method through which a component fills the injected fields of a
 * RouteDetailsMapFragment.
 */
package de.torvero.route.ui.map.view;

public interface RouteDetailsMapFragment_GeneratedInjector {
  void injectRouteDetailsMapFragment(RouteDetailsMapFragment routeDetailsMapFragment);
}
