/*
 * Creates OnboardingConductorViewModel objects from two providers, one for AppFeature and one for
 * an Optional MultiModalDomainDelegate. Each get call reads both providers, in that order, and
 * hands the values to newInstance, which runs the view model constructor.
 */
package de.torvero.multi_modal.onboarding.ui.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.AppFeature;
import de.torvero.multi_modal.delegate.MultiModalDomainDelegate;

import java.util.Optional;

public final class OnboardingConductorViewModel_Factory implements Factory<OnboardingConductorViewModel> {
  private final Provider<AppFeature> appFeatureProvider;

  /**
   * An empty Optional is passed through as is; this factory never unwraps it.
   */
  private final Provider<Optional<MultiModalDomainDelegate>> delegateProvider;

  public OnboardingConductorViewModel_Factory(Provider<AppFeature> appFeatureProvider,
      Provider<Optional<MultiModalDomainDelegate>> delegateProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public OnboardingConductorViewModel get() {
    // Both providers are queried afresh on each call, so every new view model gets whatever
    // instances they return at that moment.
    return newInstance(appFeatureProvider.get(), delegateProvider.get());
  }

  public static OnboardingConductorViewModel_Factory create(
      javax.inject.Provider<AppFeature> appFeatureProvider,
      javax.inject.Provider<Optional<MultiModalDomainDelegate>> delegateProvider) {
    // Both javax.inject providers are adapted to Dagger Providers before construction.
    return new OnboardingConductorViewModel_Factory(Providers.asDaggerProvider(appFeatureProvider), Providers.asDaggerProvider(delegateProvider));
  }

  public static OnboardingConductorViewModel_Factory create(
      Provider<AppFeature> appFeatureProvider,
      Provider<Optional<MultiModalDomainDelegate>> delegateProvider) {
    return new OnboardingConductorViewModel_Factory(appFeatureProvider, delegateProvider);
  }

  public static OnboardingConductorViewModel newInstance(AppFeature appFeature,
      Optional<MultiModalDomainDelegate> delegate) {
    return new OnboardingConductorViewModel(appFeature, delegate);
  }
}
