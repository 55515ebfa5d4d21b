/*
 * Single-method interface that receives a CurrentVoiRentalSheetFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface CurrentVoiRentalSheetFragment_GeneratedInjector {
  void injectCurrentVoiRentalSheetFragment(CurrentVoiRentalSheetFragment currentVoiRentalSheetFragment);
}
