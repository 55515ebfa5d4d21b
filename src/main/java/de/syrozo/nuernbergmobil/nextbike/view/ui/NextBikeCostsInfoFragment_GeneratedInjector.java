/*
 * Declares one method that injects dependencies into a given NextBikeCostsInfoFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeCostsInfoFragment_GeneratedInjector {
  void injectNextBikeCostsInfoFragment(NextBikeCostsInfoFragment nextBikeCostsInfoFragment);
}
