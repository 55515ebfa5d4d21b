/*
 * Builds payment methods view models from four providers: a payment provider repository, a PayPal
 * repository, a NasNavigationProvider and a DeletePaymentMethod use case. get pulls one object
 * from each provider per call and passes them to newInstance, so every call yields a new view
 * model. The create overloads take either javax or Dagger providers, and the javax form is adapted
 * first so the stored fields always have one type. newInstance constructs the view model from
 * ready instances for callers that need no providers.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository;
import de.syrozo.core.ticketing.payment.domain.use_case.DeletePaymentMethod;
import de.syrozo.core.ticketing.purchase.domain.repository.PayPalRepository;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  private final Provider<PaymentProviderRepository> paymentProviderRepositoryProvider;

  private final Provider<PayPalRepository> payPalRepositoryProvider;

  /**
   * A provider of NasNavigationProvider objects. Unlike the other fields, its name omits the extra
   * Provider suffix.
   */
  private final Provider<NasNavigationProvider> nasNavigationProvider;

  private final Provider<DeletePaymentMethod> deletePaymentMethodProvider;

  public PaymentMethodsViewModel_Factory(
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<PayPalRepository> payPalRepositoryProvider,
      Provider<NasNavigationProvider> nasNavigationProvider,
      Provider<DeletePaymentMethod> deletePaymentMethodProvider) {
    this.paymentProviderRepositoryProvider = paymentProviderRepositoryProvider;
    this.payPalRepositoryProvider = payPalRepositoryProvider;
    this.nasNavigationProvider = nasNavigationProvider;
    this.deletePaymentMethodProvider = deletePaymentMethodProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in the order payment
    // provider, PayPal, navigation, delete. A provider that throws stops the call before the view
    // model is built.
    return newInstance(paymentProviderRepositoryProvider.get(), payPalRepositoryProvider.get(), nasNavigationProvider.get(), deletePaymentMethodProvider.get());
  }

  public static PaymentMethodsViewModel_Factory create(
      javax.inject.Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      javax.inject.Provider<PayPalRepository> payPalRepositoryProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider,
      javax.inject.Provider<DeletePaymentMethod> deletePaymentMethodProvider) {
    // asDaggerProvider wraps each javax provider, so this overload ends up in the same constructor
    // as the one below.
    return new PaymentMethodsViewModel_Factory(Providers.asDaggerProvider(paymentProviderRepositoryProvider), Providers.asDaggerProvider(payPalRepositoryProvider), Providers.asDaggerProvider(nasNavigationProvider), Providers.asDaggerProvider(deletePaymentMethodProvider));
  }

  public static PaymentMethodsViewModel_Factory create(
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<PayPalRepository> payPalRepositoryProvider,
      Provider<NasNavigationProvider> nasNavigationProvider,
      Provider<DeletePaymentMethod> deletePaymentMethodProvider) {
    // Uses the Dagger providers as given, with no wrapping.
    return new PaymentMethodsViewModel_Factory(paymentProviderRepositoryProvider, payPalRepositoryProvider, nasNavigationProvider, deletePaymentMethodProvider);
  }

  /**
   * The parameter order mirrors the PaymentMethodsViewModel constructor, and swapping two
   * arguments of distinct types would not compile.
   */
  public static PaymentMethodsViewModel newInstance(
      PaymentProviderRepository paymentProviderRepository, PayPalRepository payPalRepository,
      NasNavigationProvider nasNavigationProvider,
      DeletePaymentMethod deletePaymentMethod) {
    return new PaymentMethodsViewModel(paymentProviderRepository, payPalRepository, nasNavigationProvider, deletePaymentMethod);
  }
}
