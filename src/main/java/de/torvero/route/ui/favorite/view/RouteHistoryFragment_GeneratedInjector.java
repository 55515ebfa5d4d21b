/*
 * Declares the single method a component calls to inject a RouteHistoryFragment's members.
 */
package de.torvero.route.ui.favorite.view;

public interface RouteHistoryFragment_GeneratedInjector {
  void injectRouteHistoryFragment(RouteHistoryFragment routeHistoryFragment);
}
