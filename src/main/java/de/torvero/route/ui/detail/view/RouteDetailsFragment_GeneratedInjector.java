/*
 * Declares the hook through which RouteDetailsFragment receives its injected dependencies.
 */
package de.torvero.route.ui.detail.view;

public interface RouteDetailsFragment_GeneratedInjector {
  void injectRouteDetailsFragment(RouteDetailsFragment routeDetailsFragment);
}
