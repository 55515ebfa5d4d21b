/*
 * Declares one method that injects dependencies into a given EndRideFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface EndRideFragment_GeneratedInjector {
  void injectEndRideFragment(EndRideFragment endRideFragment);
}
