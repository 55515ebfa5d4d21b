/*
 * Builds MultiModalDomainDelegateImpl objects for Dagger from a Validate use case provider and a
 * TutorialSettingRepository provider. Both providers are stored once, then resolved on every get()
 * and handed in that order to newInstance, so each call produces a new delegate.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.validation.domain.use_case.Validate;
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository;

public final class MultiModalDomainDelegateImpl_Factory implements Factory<MultiModalDomainDelegateImpl> {
  private final Provider<Validate> validateProvider;

  private final Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider;

  public MultiModalDomainDelegateImpl_Factory(Provider<Validate> validateProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    // No null checks here: a null provider fails only when get() calls it.
    this.validateProvider = validateProvider;
    this.tutorialSettingRepositoryProvider = tutorialSettingRepositoryProvider;
  }

  @Override
  public MultiModalDomainDelegateImpl get() {
    // Resolves validate first, then the repository, on every call; nothing is cached in this
    // class.
    return newInstance(validateProvider.get(), tutorialSettingRepositoryProvider.get());
  }

  public static MultiModalDomainDelegateImpl_Factory create(
      javax.inject.Provider<Validate> validateProvider,
      javax.inject.Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider, keeping their order.
    return new MultiModalDomainDelegateImpl_Factory(Providers.asDaggerProvider(validateProvider), Providers.asDaggerProvider(tutorialSettingRepositoryProvider));
  }

  public static MultiModalDomainDelegateImpl_Factory create(
      Provider<Validate> validateProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    return new MultiModalDomainDelegateImpl_Factory(validateProvider, tutorialSettingRepositoryProvider);
  }

  public static MultiModalDomainDelegateImpl newInstance(Validate validate,
      TutorialSettingRepository tutorialSettingRepository) {
    // Static construction path; the argument order, validate then repository, matches the
    // constructor.
    return new MultiModalDomainDelegateImpl(validate, tutorialSettingRepository);
  }
}
