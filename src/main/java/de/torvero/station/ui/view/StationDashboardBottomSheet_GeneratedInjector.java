/*
 * Declares the method a Hilt component implements to inject a StationDashboardBottomSheet's
 * fields.
 */
package de.torvero.station.ui.view;

public interface StationDashboardBottomSheet_GeneratedInjector {
  void injectStationDashboardBottomSheet(StationDashboardBottomSheet stationDashboardBottomSheet);
}
