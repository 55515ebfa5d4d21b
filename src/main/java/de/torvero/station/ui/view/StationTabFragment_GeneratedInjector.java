/*
 * Declares the method a Hilt component implements to inject a StationTabFragment's fields.
 */
package de.torvero.station.ui.view;

public interface StationTabFragment_GeneratedInjector {
  void injectStationTabFragment(StationTabFragment stationTabFragment);
}
