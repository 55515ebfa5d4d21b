/*
 * Builds ElevatorInfoViewModel instances from providers of DisruptionRepository and
 * ElevatorInfoAboRepository. get resolves both providers in order and passes the results to
 * newInstance, which calls the constructor. The create overloads accept javax.inject or dagger
 * providers and wrap the former.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.disruption.domain.repository.DisruptionRepository;
import de.syrozo.core.disruption.domain.repository.ElevatorInfoAboRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElevatorInfoViewModel_Factory implements Factory<ElevatorInfoViewModel> {
  // Supplies the first constructor argument, read again on every get.
  private final Provider<DisruptionRepository> disruptionRepositoryProvider;

  // Supplies the second constructor argument, read again on every get.
  private final Provider<ElevatorInfoAboRepository> elevatorInfoAboRepositoryProvider;

  public ElevatorInfoViewModel_Factory(
      Provider<DisruptionRepository> disruptionRepositoryProvider,
      Provider<ElevatorInfoAboRepository> elevatorInfoAboRepositoryProvider) {
    this.disruptionRepositoryProvider = disruptionRepositoryProvider;
    this.elevatorInfoAboRepositoryProvider = elevatorInfoAboRepositoryProvider;
  }

  @Override
  public ElevatorInfoViewModel get() {
    // Asks each provider anew per call, so each get returns a fresh view model built from whatever
    // the providers hand out.
    return newInstance(disruptionRepositoryProvider.get(), elevatorInfoAboRepositoryProvider.get());
  }

  public static ElevatorInfoViewModel_Factory create(
      javax.inject.Provider<DisruptionRepository> disruptionRepositoryProvider,
      javax.inject.Provider<ElevatorInfoAboRepository> elevatorInfoAboRepositoryProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider so they match the
    // constructor's parameter types.
    return new ElevatorInfoViewModel_Factory(Providers.asDaggerProvider(disruptionRepositoryProvider), Providers.asDaggerProvider(elevatorInfoAboRepositoryProvider));
  }

  public static ElevatorInfoViewModel_Factory create(
      Provider<DisruptionRepository> disruptionRepositoryProvider,
      Provider<ElevatorInfoAboRepository> elevatorInfoAboRepositoryProvider) {
    return new ElevatorInfoViewModel_Factory(disruptionRepositoryProvider, elevatorInfoAboRepositoryProvider);
  }

  // Builds the view model directly from already resolved repositories, with the arguments in
  // constructor order.
  public static ElevatorInfoViewModel newInstance(DisruptionRepository disruptionRepository,
      ElevatorInfoAboRepository elevatorInfoAboRepository) {
    return new ElevatorInfoViewModel(disruptionRepository, elevatorInfoAboRepository);
  }
}
