/*
 * Builds DisruptionViewModel instances from a provider of DisruptionRepository. get pulls the
 * repository from its provider on each call and passes it to newInstance, which calls the
 * constructor. The two create overloads accept either a javax.inject or a dagger Provider.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.disruption.domain.repository.DisruptionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisruptionViewModel_Factory implements Factory<DisruptionViewModel> {
  private final Provider<DisruptionRepository> disruptionRepositoryProvider;

  public DisruptionViewModel_Factory(
      Provider<DisruptionRepository> disruptionRepositoryProvider) {
    this.disruptionRepositoryProvider = disruptionRepositoryProvider;
  }

  @Override
  public DisruptionViewModel get() {
    // Each call asks the provider again and returns a new view model.
    return newInstance(disruptionRepositoryProvider.get());
  }

  public static DisruptionViewModel_Factory create(
      javax.inject.Provider<DisruptionRepository> disruptionRepositoryProvider) {
    // Adapts a javax.inject.Provider to dagger's Provider type so that both kinds reach the same
    // constructor.
    return new DisruptionViewModel_Factory(Providers.asDaggerProvider(disruptionRepositoryProvider));
  }

  public static DisruptionViewModel_Factory create(
      Provider<DisruptionRepository> disruptionRepositoryProvider) {
    return new DisruptionViewModel_Factory(disruptionRepositoryProvider);
  }

  public static DisruptionViewModel newInstance(DisruptionRepository disruptionRepository) {
    return new DisruptionViewModel(disruptionRepository);
  }
}
