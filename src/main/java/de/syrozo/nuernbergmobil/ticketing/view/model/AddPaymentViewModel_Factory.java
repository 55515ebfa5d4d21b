/*
 * Builds AddPaymentViewModel instances from a PaymentProviderRepository and a PurchaseRepository,
 * each obtained through a provider. get() takes one value from each provider in constructor order
 * and hands both to newInstance, which calls the constructor. The create overloads accept either
 * Dagger or javax.inject providers, and the javax.inject ones are converted first.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository;
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository;

public final class AddPaymentViewModel_Factory implements Factory<AddPaymentViewModel> {
  private final Provider<PaymentProviderRepository> repositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public AddPaymentViewModel_Factory(Provider<PaymentProviderRepository> repositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public AddPaymentViewModel get() {
    // Both providers are queried again on each call, and newInstance constructs a new view model
    // each time.
    return newInstance(repositoryProvider.get(), purchaseRepositoryProvider.get());
  }

  public static AddPaymentViewModel_Factory create(
      javax.inject.Provider<PaymentProviderRepository> repositoryProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider) {
    // Each javax.inject provider is wrapped separately before the constructor stores it.
    return new AddPaymentViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider));
  }

  public static AddPaymentViewModel_Factory create(
      Provider<PaymentProviderRepository> repositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new AddPaymentViewModel_Factory(repositoryProvider, purchaseRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the view model without going through
   * any provider.
   */
  public static AddPaymentViewModel newInstance(PaymentProviderRepository repository,
      PurchaseRepository purchaseRepository) {
    return new AddPaymentViewModel(repository, purchaseRepository);
  }
}
