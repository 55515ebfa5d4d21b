/*
 * Creates NextBikeRentedSuccessfullyViewModel instances from a BikeRentalRepository and a
 * GetRentalDetailsUseCase. The constructor stores one Provider per dependency. Each get() resolves
 * both, repository first, and passes them to newInstance, which returns a fresh view model every
 * time. The create overloads differ only in whether javax.inject providers are adapted with
 * Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository;
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase;

public final class NextBikeRentedSuccessfullyViewModel_Factory implements Factory<NextBikeRentedSuccessfullyViewModel> {
  private final Provider<BikeRentalRepository> bikeRentalRepositoryProvider;

  private final Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider;

  /**
   * Keeps both providers unresolved; nothing is looked up until get() is called, and neither is
   * checked for null.
   */
  public NextBikeRentedSuccessfullyViewModel_Factory(
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    this.bikeRentalRepositoryProvider = bikeRentalRepositoryProvider;
    this.getRentalDetailsUseCaseProvider = getRentalDetailsUseCaseProvider;
  }

  @Override
  public NextBikeRentedSuccessfullyViewModel get() {
    return newInstance(bikeRentalRepositoryProvider.get(), getRentalDetailsUseCaseProvider.get());
  }

  public static NextBikeRentedSuccessfullyViewModel_Factory create(
      javax.inject.Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      javax.inject.Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    // Wraps both providers so the constructor receives the dagger.internal type it requires.
    return new NextBikeRentedSuccessfullyViewModel_Factory(Providers.asDaggerProvider(bikeRentalRepositoryProvider), Providers.asDaggerProvider(getRentalDetailsUseCaseProvider));
  }

  public static NextBikeRentedSuccessfullyViewModel_Factory create(
      Provider<BikeRentalRepository> bikeRentalRepositoryProvider,
      Provider<GetRentalDetailsUseCase> getRentalDetailsUseCaseProvider) {
    return new NextBikeRentedSuccessfullyViewModel_Factory(bikeRentalRepositoryProvider, getRentalDetailsUseCaseProvider);
  }

  /**
   * Lets callers build the view model directly from resolved values, bypassing providers; get()
   * uses this same path.
   */
  public static NextBikeRentedSuccessfullyViewModel newInstance(
      BikeRentalRepository bikeRentalRepository, GetRentalDetailsUseCase getRentalDetailsUseCase) {
    return new NextBikeRentedSuccessfullyViewModel(bikeRentalRepository, getRentalDetailsUseCase);
  }
}
