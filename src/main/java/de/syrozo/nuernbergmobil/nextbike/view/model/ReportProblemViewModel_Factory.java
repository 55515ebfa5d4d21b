/*
 * Builds ReportProblemViewModel instances from six dependency providers. The constructor only
 * stores the providers. Each get call pulls one value from every provider, in a fixed order, and
 * passes them to newInstance, which calls the view model constructor. Two create overloads let
 * callers holding either javax.inject or Dagger providers get the same factory; the javax.inject
 * variant wraps each provider with Providers.asDaggerProvider first.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.repository.AuthRepository;
import de.syrozo.core.account.data.repository.UserRepository;
import de.syrozo.core.validation.domain.use_case.Validate;
import de.syrozo.core.vehicle.data.repository.RentalRepository;
import de.syrozo.core.vehicle.data.repository.VehicleRepository;
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider;

public final class ReportProblemViewModel_Factory implements Factory<ReportProblemViewModel> {
  /**
   * Each provider is asked for a value once per get call, so whether successive view models share
   * a repository depends on how that provider is bound.
   */
  private final Provider<RentalRepository> rentalRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NasNavigationProvider> nasNavigationProvider;

  private final Provider<Validate> validateProvider;

  /**
   * Stores the six providers unchanged; nothing is resolved until get is called.
   */
  public ReportProblemViewModel_Factory(Provider<RentalRepository> rentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NasNavigationProvider> nasNavigationProvider, Provider<Validate> validateProvider) {
    this.rentalRepositoryProvider = rentalRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.nasNavigationProvider = nasNavigationProvider;
    this.validateProvider = validateProvider;
  }

  @Override
  public ReportProblemViewModel get() {
    // Argument order must match newInstance's parameters: rental, vehicle, auth, user, navigation,
    // then validate.
    return newInstance(rentalRepositoryProvider.get(), vehicleRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), nasNavigationProvider.get(), validateProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one before storing, so the factory's fields
   * only ever hold Dagger providers.
   */
  public static ReportProblemViewModel_Factory create(
      javax.inject.Provider<RentalRepository> rentalRepositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<NasNavigationProvider> nasNavigationProvider,
      javax.inject.Provider<Validate> validateProvider) {
    return new ReportProblemViewModel_Factory(Providers.asDaggerProvider(rentalRepositoryProvider), Providers.asDaggerProvider(vehicleRepositoryProvider), Providers.asDaggerProvider(authRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(nasNavigationProvider), Providers.asDaggerProvider(validateProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static ReportProblemViewModel_Factory create(
      Provider<RentalRepository> rentalRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NasNavigationProvider> nasNavigationProvider, Provider<Validate> validateProvider) {
    return new ReportProblemViewModel_Factory(rentalRepositoryProvider, vehicleRepositoryProvider, authRepositoryProvider, userRepositoryProvider, nasNavigationProvider, validateProvider);
  }

  /**
   * Builds a view model directly from already resolved dependencies, without touching any
   * provider; get delegates here.
   */
  public static ReportProblemViewModel newInstance(RentalRepository rentalRepository,
      VehicleRepository vehicleRepository, AuthRepository authRepository,
      UserRepository userRepository, NasNavigationProvider nasNavigationProvider, Validate validate) {
    return new ReportProblemViewModel(rentalRepository, vehicleRepository, authRepository, userRepository, nasNavigationProvider, validate);
  }
}
