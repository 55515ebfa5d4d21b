/*
 * Builds MainActivityViewModel instances for dependency injection from four providers, one per
 * constructor argument. The constructor stores the providers. get() pulls one value from each and
 * hands them to the static newInstance, which calls the view-model constructor. The two create
 * overloads differ only in the provider type they accept.
 */
package de.torvero.vag.main;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.push.domain.repository.PushRepository;
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets;
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository;
import de.syrozo.nuernbergmobil.core.messenger.MessengerRepository;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Each provider is queried on every get() call, so whether a dependency is shared or fresh
   * depends on how that provider is bound, not on this class.
   */
  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<MessengerRepository> messengerRepositoryProvider;

  private final Provider<UpdateTickets> updateTicketsProvider;

  private final Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<PushRepository> pushRepositoryProvider,
      Provider<MessengerRepository> messengerRepositoryProvider,
      Provider<UpdateTickets> updateTicketsProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.messengerRepositoryProvider = messengerRepositoryProvider;
    this.updateTicketsProvider = updateTicketsProvider;
    this.tutorialSettingRepositoryProvider = tutorialSettingRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // A new view model is built on each call. Providers are read in constructor-argument order,
    // and if any of them throws, the exception propagates and no instance is created.
    return newInstance(pushRepositoryProvider.get(), messengerRepositoryProvider.get(), updateTicketsProvider.get(), tutorialSettingRepositoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the stored
   * fields all have the dagger.internal.Provider type.
   */
  public static MainActivityViewModel_Factory create(
      javax.inject.Provider<PushRepository> pushRepositoryProvider,
      javax.inject.Provider<MessengerRepository> messengerRepositoryProvider,
      javax.inject.Provider<UpdateTickets> updateTicketsProvider,
      javax.inject.Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    return new MainActivityViewModel_Factory(Providers.asDaggerProvider(pushRepositoryProvider), Providers.asDaggerProvider(messengerRepositoryProvider), Providers.asDaggerProvider(updateTicketsProvider), Providers.asDaggerProvider(tutorialSettingRepositoryProvider));
  }

  public static MainActivityViewModel_Factory create(
      Provider<PushRepository> pushRepositoryProvider,
      Provider<MessengerRepository> messengerRepositoryProvider,
      Provider<UpdateTickets> updateTicketsProvider,
      Provider<TutorialSettingRepository> tutorialSettingRepositoryProvider) {
    return new MainActivityViewModel_Factory(pushRepositoryProvider, messengerRepositoryProvider, updateTicketsProvider, tutorialSettingRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without any
   * providers.
   */
  public static MainActivityViewModel newInstance(PushRepository pushRepository,
      MessengerRepository messengerRepository, UpdateTickets updateTickets,
      TutorialSettingRepository tutorialSettingRepository) {
    return new MainActivityViewModel(pushRepository, messengerRepository, updateTickets, tutorialSettingRepository);
  }
}
