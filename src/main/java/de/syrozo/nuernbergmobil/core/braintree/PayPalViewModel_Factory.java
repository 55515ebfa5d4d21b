/*
 * Builds PayPalViewModel instances from a PayPalRepository provider held by the factory. Each get
 * call fetches a repository and passes it to newInstance, which calls the constructor. The two
 * create overloads accept either kind of provider and convert javax.inject ones with
 * Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.core.braintree;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.purchase.domain.repository.PayPalRepository;

public final class PayPalViewModel_Factory implements Factory<PayPalViewModel> {
  private final Provider<PayPalRepository> payPalRepositoryProvider;

  public PayPalViewModel_Factory(Provider<PayPalRepository> payPalRepositoryProvider) {
    this.payPalRepositoryProvider = payPalRepositoryProvider;
  }

  @Override
  public PayPalViewModel get() {
    // A repository is requested anew for each view model built.
    return newInstance(payPalRepositoryProvider.get());
  }

  public static PayPalViewModel_Factory create(
      javax.inject.Provider<PayPalRepository> payPalRepositoryProvider) {
    return new PayPalViewModel_Factory(Providers.asDaggerProvider(payPalRepositoryProvider));
  }

  public static PayPalViewModel_Factory create(
      Provider<PayPalRepository> payPalRepositoryProvider) {
    return new PayPalViewModel_Factory(payPalRepositoryProvider);
  }

  public static PayPalViewModel newInstance(PayPalRepository payPalRepository) {
    return new PayPalViewModel(payPalRepository);
  }
}
