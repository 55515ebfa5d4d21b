/*
 * Injects GmsService's push and vehicle repository fields by calling each provider's get during
 * injectMembers, push first and then vehicle. The two create overloads accept either provider
 * type. The static per-field methods assign a given value directly without consulting any
 * provider.
 */
package de.torvero.vag.push;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.push.domain.repository.PushRepository;
import de.syrozo.core.vehicle.data.repository.VehicleRepository;

public final class GmsService_MembersInjector implements MembersInjector<GmsService> {
  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public GmsService_MembersInjector(Provider<PushRepository> pushRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  public static MembersInjector<GmsService> create(Provider<PushRepository> pushRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new GmsService_MembersInjector(pushRepositoryProvider, vehicleRepositoryProvider);
  }

  public static MembersInjector<GmsService> create(
      javax.inject.Provider<PushRepository> pushRepositoryProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider before it
    // reaches the constructor.
    return new GmsService_MembersInjector(Providers.asDaggerProvider(pushRepositoryProvider), Providers.asDaggerProvider(vehicleRepositoryProvider));
  }

  @Override
  public void injectMembers(GmsService instance) {
    // get runs on every injectMembers call, so each field receives whatever its provider yields at
    // that moment. If the push provider throws, vehicleRepository is left unset.
    injectPushRepository(instance, pushRepositoryProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
  }

  /**
   * Assigns the field with no null check, so whatever the caller passes, null included, is stored
   * as is.
   */
  public static void injectPushRepository(GmsService instance, PushRepository pushRepository) {
    instance.pushRepository = pushRepository;
  }

  public static void injectVehicleRepository(GmsService instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }
}
