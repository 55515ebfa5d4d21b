/*
 * Builds ParkBikeViewModel from a single PauseRental dependency. The factory keeps the provider,
 * and each get() resolves it and passes the value to newInstance, so every call gives a new view
 * model. The javax.inject overload of create first adapts its argument with
 * Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.nextbike.domain.use_case.PauseRental;

public final class ParkBikeViewModel_Factory implements Factory<ParkBikeViewModel> {
  private final Provider<PauseRental> pauseRentalProvider;

  public ParkBikeViewModel_Factory(Provider<PauseRental> pauseRentalProvider) {
    this.pauseRentalProvider = pauseRentalProvider;
  }

  @Override
  public ParkBikeViewModel get() {
    return newInstance(pauseRentalProvider.get());
  }

  public static ParkBikeViewModel_Factory create(
      javax.inject.Provider<PauseRental> pauseRentalProvider) {
    return new ParkBikeViewModel_Factory(Providers.asDaggerProvider(pauseRentalProvider));
  }

  public static ParkBikeViewModel_Factory create(Provider<PauseRental> pauseRentalProvider) {
    return new ParkBikeViewModel_Factory(pauseRentalProvider);
  }

  public static ParkBikeViewModel newInstance(PauseRental pauseRental) {
    return new ParkBikeViewModel(pauseRental);
  }
}
