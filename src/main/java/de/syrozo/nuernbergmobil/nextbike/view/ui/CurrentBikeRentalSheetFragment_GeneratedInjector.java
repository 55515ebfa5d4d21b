/*
 * Declares one method that injects dependencies into a given CurrentBikeRentalSheetFragment
 * instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface CurrentBikeRentalSheetFragment_GeneratedInjector {
  void injectCurrentBikeRentalSheetFragment(
      CurrentBikeRentalSheetFragment currentBikeRentalSheetFragment);
}
