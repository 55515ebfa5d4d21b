/*
 * Declares one method that injects dependencies into a given NextBikeTutorialFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeTutorialFragment_GeneratedInjector {
  void injectNextBikeTutorialFragment(NextBikeTutorialFragment nextBikeTutorialFragment);
}
