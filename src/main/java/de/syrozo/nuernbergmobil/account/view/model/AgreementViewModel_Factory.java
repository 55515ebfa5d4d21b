/*
 * Creates AgreementViewModel instances for Dagger from a GetAgreements provider and a
 * SetAgreements provider. create stores both providers. get() resolves them in constructor order
 * and passes the results to newInstance, which calls the constructor. No instance is cached, so
 * each get() gives a new view model.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.account.domain.use_case.GetAgreements;
import de.syrozo.core.account.domain.use_case.SetAgreements;

public final class AgreementViewModel_Factory implements Factory<AgreementViewModel> {
  private final Provider<GetAgreements> getAgreementsProvider;

  private final Provider<SetAgreements> setAgreementsProvider;

  public AgreementViewModel_Factory(Provider<GetAgreements> getAgreementsProvider,
      Provider<SetAgreements> setAgreementsProvider) {
    this.getAgreementsProvider = getAgreementsProvider;
    this.setAgreementsProvider = setAgreementsProvider;
  }

  @Override
  public AgreementViewModel get() {
    // Resolves GetAgreements before SetAgreements on every call. Any sharing of these objects
    // across calls comes from the providers, not from this factory.
    return newInstance(getAgreementsProvider.get(), setAgreementsProvider.get());
  }

  public static AgreementViewModel_Factory create(
      javax.inject.Provider<GetAgreements> getAgreementsProvider,
      javax.inject.Provider<SetAgreements> setAgreementsProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider so they fit the Dagger
    // Provider fields.
    return new AgreementViewModel_Factory(Providers.asDaggerProvider(getAgreementsProvider), Providers.asDaggerProvider(setAgreementsProvider));
  }

  public static AgreementViewModel_Factory create(Provider<GetAgreements> getAgreementsProvider,
      Provider<SetAgreements> setAgreementsProvider) {
    return new AgreementViewModel_Factory(getAgreementsProvider, setAgreementsProvider);
  }

  public static AgreementViewModel newInstance(GetAgreements getAgreements,
      SetAgreements setAgreements) {
    return new AgreementViewModel(getAgreements, setAgreements);
  }
}
