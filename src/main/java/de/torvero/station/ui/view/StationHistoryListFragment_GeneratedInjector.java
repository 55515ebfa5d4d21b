/*
 * Declares the method a Hilt component implements to inject a StationHistoryListFragment's fields.
 */
package de.torvero.station.ui.view;

public interface StationHistoryListFragment_GeneratedInjector {
  void injectStationHistoryListFragment(StationHistoryListFragment stationHistoryListFragment);
}
