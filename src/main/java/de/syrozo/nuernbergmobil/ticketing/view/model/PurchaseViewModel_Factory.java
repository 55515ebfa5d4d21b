/*
 * Builds PurchaseViewModel instances for the Dagger graph from seventeen dependency providers,
 * among them repositories, use cases, a SavedStateHandle and an optional ticketing delegate. A
 * constructor or create overload stores the providers without resolving them. get() then asks
 * every provider for a value, in constructor-parameter order, and passes the results to
 * newInstance, which calls the PurchaseViewModel constructor. The factory's only state is its
 * final providers. Each get() call builds a new view model from whatever the providers yield at
 * that moment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.torvero.common.location.LocationRepository;
import de.torvero.common.repository.AuthRepository;
import de.torvero.common.ticketing.delegate.TicketingDelegate;
import de.syrozo.core.account.data.repository.UserRepository;
import de.syrozo.core.account.data.repository.UserUpdateRepository;
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.DownloadTicket;
import de.syrozo.core.ticketing.googlepay.domain.repository.GooglePayRepository;
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository;
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository;
import de.syrozo.core.ticketing.product.domain.use_case.GetGenericProducts;
import de.syrozo.core.ticketing.purchase.domain.provider.PurchaseOptionFavoriteProvider;
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository;
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository;
import de.syrozo.core.validation.domain.use_case.ShowAddPayment;
import de.syrozo.core.validation.domain.use_case.Validate;

import java.util.Optional;

/**
 * Each field keeps a provider rather than a resolved dependency, so resolution waits until get()
 * and is repeated for every view model built. Because the fields are final, a factory instance
 * always draws from the same seventeen sources.
 */
public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PaymentProviderRepository> paymentProviderRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider;

  private final Provider<UserUpdateRepository> userUpdateRepositoryProvider;

  private final Provider<DownloadTicket> downloadTicketProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PurchaseOptionFavoriteProvider> purchaseOptionFavoriteProvider;

  private final Provider<GooglePayRepository> googlePayRepositoryProvider;

  /**
   * The provider yields an Optional, so the view model receives the delegate wrapped and must
   * allow for an empty value. The provider itself must still be present.
   */
  private final Provider<Optional<TicketingDelegate>> ticketingDelegateProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GetGenericProducts> getGenericProductsProvider;

  /**
   * Under Hilt, SavedStateHandle comes from the view-model component, so each view model built
   * here receives the handle tied to its own saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Validate> validateProvider;

  private final Provider<ShowAddPayment> showAddPaymentProvider;

  private final Provider<TicketManager> ticketManagerProvider;

  /**
   * Providers are stored exactly as given and nothing is resolved here. A provider that cannot
   * supply its value therefore fails only at the first get().
   */
  public PurchaseViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider,
      Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      Provider<DownloadTicket> downloadTicketProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseOptionFavoriteProvider> purchaseOptionFavoriteProvider,
      Provider<GooglePayRepository> googlePayRepositoryProvider,
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetGenericProducts> getGenericProductsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Validate> validateProvider,
      Provider<ShowAddPayment> showAddPaymentProvider,
      Provider<TicketManager> ticketManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.paymentProviderRepositoryProvider = paymentProviderRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.purchaseOptionRepositoryProvider = purchaseOptionRepositoryProvider;
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.downloadTicketProvider = downloadTicketProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.purchaseOptionFavoriteProvider = purchaseOptionFavoriteProvider;
    this.googlePayRepositoryProvider = googlePayRepositoryProvider;
    this.ticketingDelegateProvider = ticketingDelegateProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.getGenericProductsProvider = getGenericProductsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.validateProvider = validateProvider;
    this.showAddPaymentProvider = showAddPaymentProvider;
    this.ticketManagerProvider = ticketManagerProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // Argument expressions run left to right, so providers are asked in field order, from the auth
    // repository to the ticket manager, and if any one throws, the rest are skipped and no view
    // model exists. For example, a failure in the location repository provider, the twelfth,
    // leaves the last five providers untouched.
    return newInstance(authRepositoryProvider.get(), paymentProviderRepositoryProvider.get(), purchaseRepositoryProvider.get(), purchaseOptionRepositoryProvider.get(), userUpdateRepositoryProvider.get(), downloadTicketProvider.get(), productRepositoryProvider.get(), userRepositoryProvider.get(), purchaseOptionFavoriteProvider.get(), googlePayRepositoryProvider.get(), ticketingDelegateProvider.get(), locationRepositoryProvider.get(), getGenericProductsProvider.get(), savedStateHandleProvider.get(), validateProvider.get(), showAddPaymentProvider.get(), ticketManagerProvider.get());
  }

  /**
   * Wraps each of the seventeen javax.inject providers with Providers.asDaggerProvider, keeping
   * their order. The resulting factory behaves like one the other overload builds from Dagger
   * providers, so callers still using the standard interface can use it.
   */
  public static PurchaseViewModel_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider,
      javax.inject.Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      javax.inject.Provider<DownloadTicket> downloadTicketProvider,
      javax.inject.Provider<ProductRepository> productRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<PurchaseOptionFavoriteProvider> purchaseOptionFavoriteProvider,
      javax.inject.Provider<GooglePayRepository> googlePayRepositoryProvider,
      javax.inject.Provider<Optional<TicketingDelegate>> ticketingDelegateProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<GetGenericProducts> getGenericProductsProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Validate> validateProvider,
      javax.inject.Provider<ShowAddPayment> showAddPaymentProvider,
      javax.inject.Provider<TicketManager> ticketManagerProvider) {
    // Each argument is wrapped separately, and the position of each argument decides which field
    // it fills, so the sequence here must match the constructor parameters one for one.
    return new PurchaseViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(paymentProviderRepositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(purchaseOptionRepositoryProvider), Providers.asDaggerProvider(userUpdateRepositoryProvider), Providers.asDaggerProvider(downloadTicketProvider), Providers.asDaggerProvider(productRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(purchaseOptionFavoriteProvider), Providers.asDaggerProvider(googlePayRepositoryProvider), Providers.asDaggerProvider(ticketingDelegateProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(getGenericProductsProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(validateProvider), Providers.asDaggerProvider(showAddPaymentProvider), Providers.asDaggerProvider(ticketManagerProvider));
  }

  /**
   * Takes Dagger providers and passes them on unwrapped, in constructor order, so no adapter sits
   * between the factory and each provider.
   */
  public static PurchaseViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<PurchaseOptionRepository> purchaseOptionRepositoryProvider,
      Provider<UserUpdateRepository> userUpdateRepositoryProvider,
      Provider<DownloadTicket> downloadTicketProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PurchaseOptionFavoriteProvider> purchaseOptionFavoriteProvider,
      Provider<GooglePayRepository> googlePayRepositoryProvider,
      Provider<Optional<TicketingDelegate>> ticketingDelegateProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetGenericProducts> getGenericProductsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Validate> validateProvider,
      Provider<ShowAddPayment> showAddPaymentProvider,
      Provider<TicketManager> ticketManagerProvider) {
    return new PurchaseViewModel_Factory(authRepositoryProvider, paymentProviderRepositoryProvider, purchaseRepositoryProvider, purchaseOptionRepositoryProvider, userUpdateRepositoryProvider, downloadTicketProvider, productRepositoryProvider, userRepositoryProvider, purchaseOptionFavoriteProvider, googlePayRepositoryProvider, ticketingDelegateProvider, locationRepositoryProvider, getGenericProductsProvider, savedStateHandleProvider, validateProvider, showAddPaymentProvider, ticketManagerProvider);
  }

  /**
   * Builds a PurchaseViewModel straight from ready dependencies, with no providers involved. get()
   * funnels through here, so adding a dependency means adding a field, a constructor parameter, a
   * parameter to both create overloads and one to this signature, each in the same position.
   */
  public static PurchaseViewModel newInstance(AuthRepository authRepository,
      PaymentProviderRepository paymentProviderRepository, PurchaseRepository purchaseRepository,
      PurchaseOptionRepository purchaseOptionRepository,
      UserUpdateRepository userUpdateRepository, DownloadTicket downloadTicket,
      ProductRepository productRepository, UserRepository userRepository,
      PurchaseOptionFavoriteProvider purchaseOptionFavoriteProvider,
      GooglePayRepository googlePayRepository, Optional<TicketingDelegate> ticketingDelegate,
      LocationRepository locationRepository, GetGenericProducts getGenericProducts,
      SavedStateHandle savedStateHandle, Validate validate, ShowAddPayment showAddPayment,
      TicketManager ticketManager) {
    // Arguments are positional and must follow the PurchaseViewModel constructor's parameter order
    // exactly.
    return new PurchaseViewModel(authRepository, paymentProviderRepository, purchaseRepository, purchaseOptionRepository, userUpdateRepository, downloadTicket, productRepository, userRepository, purchaseOptionFavoriteProvider, googlePayRepository, ticketingDelegate, locationRepository, getGenericProducts, savedStateHandle, validate, showAddPayment, ticketManager);
  }
}
