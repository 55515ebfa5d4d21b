/*
 * Single-method interface that receives a VoiOnboardingFragment instance for injection.
 */
package de.syrozo.nuernbergmobil.voi.ui;

public interface VoiOnboardingFragment_GeneratedInjector {
  void injectVoiOnboardingFragment(VoiOnboardingFragment voiOnboardingFragment);
}
