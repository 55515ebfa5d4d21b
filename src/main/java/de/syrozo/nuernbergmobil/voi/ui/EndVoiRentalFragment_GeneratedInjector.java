/*
 * Single-method interface that receives an EndVoiRentalFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface EndVoiRentalFragment_GeneratedInjector {
  void injectEndVoiRentalFragment(EndVoiRentalFragment endVoiRentalFragment);
}
