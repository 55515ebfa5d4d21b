/*
 * Supplies IntermodalOnboardingConductorViewModel objects to Dagger, reading an AppFeature from
 * the stored provider on each get() and passing it to a new ViewModel. The create overloads accept
 * a javax.inject or Dagger provider, and newInstance builds the ViewModel from an AppFeature
 * already in hand.
 */
package de.torvero.route.onboarding.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;

public final class IntermodalOnboardingConductorViewModel_Factory implements Factory<IntermodalOnboardingConductorViewModel> {
  private final Provider<AppFeature> appFeatureProvider;

  public IntermodalOnboardingConductorViewModel_Factory(Provider<AppFeature> appFeatureProvider) {
    this.appFeatureProvider = appFeatureProvider;
  }

  @Override
  public IntermodalOnboardingConductorViewModel get() {
    // AppFeature is fetched at call time, so each ViewModel gets whatever the provider returns
    // then.
    return newInstance(appFeatureProvider.get());
  }

  /**
   * Adapts the javax.inject provider with Providers.asDaggerProvider so one field type serves both
   * overloads.
   */
  public static IntermodalOnboardingConductorViewModel_Factory create(
      javax.inject.Provider<AppFeature> appFeatureProvider) {
    return new IntermodalOnboardingConductorViewModel_Factory(Providers.asDaggerProvider(appFeatureProvider));
  }

  public static IntermodalOnboardingConductorViewModel_Factory create(
      Provider<AppFeature> appFeatureProvider) {
    return new IntermodalOnboardingConductorViewModel_Factory(appFeatureProvider);
  }

  /**
   * Constructor path for callers holding an AppFeature, with no provider involved.
   */
  public static IntermodalOnboardingConductorViewModel newInstance(AppFeature appFeature) {
    return new IntermodalOnboardingConductorViewModel(appFeature);
  }
}
