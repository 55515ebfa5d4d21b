/*
 * Declares the method a Hilt component implements to inject a StationSearchActivity's fields.
 */
package de.torvero.station.ui.view;

public interface StationSearchActivity_GeneratedInjector {
  void injectStationSearchActivity(StationSearchActivity stationSearchActivity);
}
