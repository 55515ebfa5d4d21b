/*
 * Builds AccountViewModel objects for Dagger from six dependencies, each held as a provider: an
 * AuthRepository, a UserRepository, a PaymentProviderRepository, a NasNavigationProvider, a
 * GetLoginState and a UserDataUpdated. A create overload stores the providers. get() resolves them
 * in that fixed order and passes the results to newInstance, which calls the AccountViewModel
 * constructor. The factory keeps no built instance, so every get() call yields a new view model.
 */
package de.syrozo.nuernbergmobil.account.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.account.data.repository.UserRepository;
import de.syrozo.core.account.data.usecase.UserDataUpdated;
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository;
import de.syrozo.core.validation.domain.use_case.GetLoginState;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and the field order matches the
   * parameter order of the constructor and of newInstance.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PaymentProviderRepository> paymentProviderRepositoryProvider;

  private final Provider<NasNavigationProvider> nasNavigationProvider;

  private final Provider<GetLoginState> getLoginStateProvider;

  private final Provider<UserDataUpdated> userDataUpdatedProvider;

  public AccountViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<NasNavigationProvider> nasNavigationProvider,
      Provider<GetLoginState> getLoginStateProvider,
      Provider<UserDataUpdated> userDataUpdatedProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.paymentProviderRepositoryProvider = paymentProviderRepositoryProvider;
    this.nasNavigationProvider = nasNavigationProvider;
    this.getLoginStateProvider = getLoginStateProvider;
    this.userDataUpdatedProvider = userDataUpdatedProvider;
  }

  @Override
  public AccountViewModel get() {
    // Resolves the six providers left to right in the constructor's parameter order. Whether the
    // same dependency object comes back on later calls depends on each provider's own scoping, not
    // on this factory.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), paymentProviderRepositoryProvider.get(), nasNavigationProvider.get(), getLoginStateProvider.get(), userDataUpdatedProvider.get());
  }

  public static AccountViewModel_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider,
      javax.inject.Provider<GetLoginState> getLoginStateProvider,
      javax.inject.Provider<UserDataUpdated> userDataUpdatedProvider) {
    // Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so the stored
    // fields have the same Dagger Provider type whichever overload is used.
    return new AccountViewModel_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(paymentProviderRepositoryProvider), Providers.asDaggerProvider(nasNavigationProvider), Providers.asDaggerProvider(getLoginStateProvider), Providers.asDaggerProvider(userDataUpdatedProvider));
  }

  public static AccountViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<NasNavigationProvider> nasNavigationProvider,
      Provider<GetLoginState> getLoginStateProvider,
      Provider<UserDataUpdated> userDataUpdatedProvider) {
    // Stores the Dagger providers as given, with no wrapping.
    return new AccountViewModel_Factory(authRepositoryProvider, userRepositoryProvider, paymentProviderRepositoryProvider, nasNavigationProvider, getLoginStateProvider, userDataUpdatedProvider);
  }

  /**
   * newInstance is static, so code that already holds the six dependencies can build the view
   * model without any providers. Its parameters mirror the constructor one to one.
   */
  public static AccountViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, PaymentProviderRepository paymentProviderRepository,
      NasNavigationProvider nasNavigationProvider, GetLoginState getLoginState,
      UserDataUpdated userDataUpdated) {
    return new AccountViewModel(authRepository, userRepository, paymentProviderRepository, nasNavigationProvider, getLoginState, userDataUpdated);
  }
}
