/*
 * Declares one method that injects dependencies into a given NextBikeReopenFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeReopenFragment_GeneratedInjector {
  void injectNextBikeReopenFragment(NextBikeReopenFragment nextBikeReopenFragment);
}
