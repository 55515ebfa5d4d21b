/*
 * Declares the method a Hilt component implements to inject a StationDashboardFragment's fields.
 */
package de.torvero.station.ui.view;

public interface StationDashboardFragment_GeneratedInjector {
  void injectStationDashboardFragment(StationDashboardFragment stationDashboardFragment);
}
