/*
 * Declares the one method a component calls to fill an ElevatorListFragment's injected members.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui;

public interface ElevatorListFragment_GeneratedInjector {
  void injectElevatorListFragment(ElevatorListFragment elevatorListFragment);
}
