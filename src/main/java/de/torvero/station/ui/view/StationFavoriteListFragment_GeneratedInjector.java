/*
 * Declares the method a Hilt component implements to inject a StationFavoriteListFragment's
 * fields.
 */
package de.torvero.station.ui.view;

public interface StationFavoriteListFragment_GeneratedInjector {
  void injectStationFavoriteListFragment(StationFavoriteListFragment stationFavoriteListFragment);
}
