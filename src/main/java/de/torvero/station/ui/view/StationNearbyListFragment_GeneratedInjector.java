/*
 * Declares the method a Hilt component implements to inject a StationNearbyListFragment's fields.
 */
package de.torvero.station.ui.view;

public interface StationNearbyListFragment_GeneratedInjector {
  void injectStationNearbyListFragment(StationNearbyListFragment stationNearbyListFragment);
}
