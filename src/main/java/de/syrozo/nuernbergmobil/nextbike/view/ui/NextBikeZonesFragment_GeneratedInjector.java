/*
 * Declares one method that injects dependencies into a given NextBikeZonesFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeZonesFragment_GeneratedInjector {
  void injectNextBikeZonesFragment(NextBikeZonesFragment nextBikeZonesFragment);
}
