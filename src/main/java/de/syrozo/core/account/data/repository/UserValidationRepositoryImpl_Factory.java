/*
 * Produces UserValidationRepositoryImpl instances for Dagger, combining five dependencies: the
 * authentication, user, payment provider, PTNova and modal repositories. The factory holds a
 * provider for each and resolves all of them on every get() call, so each call constructs a new
 * repository. The two create overloads differ only in whether the providers still need adapting
 * from javax.inject to Dagger's type.
 */
package de.syrozo.core.account.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository;
import de.syrozo.core.validation.data.repository.ModalRepository;

public final class UserValidationRepositoryImpl_Factory implements Factory<UserValidationRepositoryImpl> {
  /**
   * Only providers are stored, not values, so the dependencies are looked up at get() time rather
   * than when the factory is built.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PaymentProviderRepository> paymentProviderRepositoryProvider;

  private final Provider<PTNovaRepository> ptNovaRepositoryProvider;

  private final Provider<ModalRepository> modalRepositoryProvider;

  public UserValidationRepositoryImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<PTNovaRepository> ptNovaRepositoryProvider,
      Provider<ModalRepository> modalRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.paymentProviderRepositoryProvider = paymentProviderRepositoryProvider;
    this.ptNovaRepositoryProvider = ptNovaRepositoryProvider;
    this.modalRepositoryProvider = modalRepositoryProvider;
  }

  @Override
  public UserValidationRepositoryImpl get() {
    // Resolution order follows the constructor: auth, user, payment provider, PTNova, then modal;
    // a failing provider stops the build before later ones are asked.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), paymentProviderRepositoryProvider.get(), ptNovaRepositoryProvider.get(), modalRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the constructor's
   * argument positions.
   */
  public static UserValidationRepositoryImpl_Factory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      javax.inject.Provider<PTNovaRepository> ptNovaRepositoryProvider,
      javax.inject.Provider<ModalRepository> modalRepositoryProvider) {
    return new UserValidationRepositoryImpl_Factory(Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(paymentProviderRepositoryProvider), Providers.asDaggerProvider(ptNovaRepositoryProvider), Providers.asDaggerProvider(modalRepositoryProvider));
  }

  /**
   * Passes Dagger providers straight to the constructor.
   */
  public static UserValidationRepositoryImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentProviderRepository> paymentProviderRepositoryProvider,
      Provider<PTNovaRepository> ptNovaRepositoryProvider,
      Provider<ModalRepository> modalRepositoryProvider) {
    return new UserValidationRepositoryImpl_Factory(authRepositoryProvider, userRepositoryProvider, paymentProviderRepositoryProvider, ptNovaRepositoryProvider, modalRepositoryProvider);
  }

  /**
   * Constructs the repository directly from already resolved dependencies, bypassing the providers
   * entirely.
   */
  public static UserValidationRepositoryImpl newInstance(AuthRepository authRepository,
      UserRepository userRepository, PaymentProviderRepository paymentProviderRepository,
      PTNovaRepository ptNovaRepository, ModalRepository modalRepository) {
    return new UserValidationRepositoryImpl(authRepository, userRepository, paymentProviderRepository, ptNovaRepository, modalRepository);
  }
}
