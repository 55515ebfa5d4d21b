/*
 * Declares the single method a component calls to inject a RouteFavoriteFragment's members.
 */
package de.torvero.route.ui.favorite.view;

public interface RouteFavoriteFragment_GeneratedInjector {
  void injectRouteFavoriteFragment(RouteFavoriteFragment routeFavoriteFragment);
}
