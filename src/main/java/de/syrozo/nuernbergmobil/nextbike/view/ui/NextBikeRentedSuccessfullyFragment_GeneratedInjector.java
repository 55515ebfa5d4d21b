/*
 * Declares one method that injects dependencies into a given NextBikeRentedSuccessfullyFragment
 * instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeRentedSuccessfullyFragment_GeneratedInjector {
  void injectNextBikeRentedSuccessfullyFragment(
      NextBikeRentedSuccessfullyFragment nextBikeRentedSuccessfullyFragment);
}
