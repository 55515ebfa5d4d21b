/*
 * Declares one method that injects dependencies into a given NextBikeOnboardingFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface NextBikeOnboardingFragment_GeneratedInjector {
  void injectNextBikeOnboardingFragment(NextBikeOnboardingFragment nextBikeOnboardingFragment);
}
