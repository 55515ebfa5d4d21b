/*
 * Declares one method that injects dependencies into a given ReturnBikeMapFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface ReturnBikeMapFragment_GeneratedInjector {
  void injectReturnBikeMapFragment(ReturnBikeMapFragment returnBikeMapFragment);
}
