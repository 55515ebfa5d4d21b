/*
 * Declares one method that injects dependencies into a given CargoBikeOnboardingFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface CargoBikeOnboardingFragment_GeneratedInjector {
  void injectCargoBikeOnboardingFragment(CargoBikeOnboardingFragment cargoBikeOnboardingFragment);
}
