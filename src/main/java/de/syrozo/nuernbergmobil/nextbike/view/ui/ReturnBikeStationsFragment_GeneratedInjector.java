/*
 * Declares one method that injects dependencies into a given ReturnBikeStationsFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface ReturnBikeStationsFragment_GeneratedInjector {
  void injectReturnBikeStationsFragment(ReturnBikeStationsFragment returnBikeStationsFragment);
}
