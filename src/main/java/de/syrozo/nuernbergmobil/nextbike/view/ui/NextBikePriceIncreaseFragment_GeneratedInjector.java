/*
 * Declares one method that injects dependencies into a given NextBikePriceIncreaseFragment
 * instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikePriceIncreaseFragment_GeneratedInjector {
  void injectNextBikePriceIncreaseFragment(
      NextBikePriceIncreaseFragment nextBikePriceIncreaseFragment);
}
