/*
 * Declares one method that injects dependencies into a given ParkBikeFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface ParkBikeFragment_GeneratedInjector {
  void injectParkBikeFragment(ParkBikeFragment parkBikeFragment);
}
