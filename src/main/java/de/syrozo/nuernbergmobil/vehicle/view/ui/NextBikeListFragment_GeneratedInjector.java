/*
 * Declares the single method that injects members into a NextBikeListFragment.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

public interface NextBikeListFragment_GeneratedInjector {
  void injectNextBikeListFragment(NextBikeListFragment nextBikeListFragment);
}
