/*
 * Declares the method that puts dependencies into an OnboardingFragment instance.
 */
package de.syrozo.nuernbergmobil.main.view.ui;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
