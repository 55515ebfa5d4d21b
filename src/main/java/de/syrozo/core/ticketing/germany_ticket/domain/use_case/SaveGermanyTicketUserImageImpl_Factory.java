/*
 * Constructs SaveGermanyTicketUserImageImpl objects for Dagger from two providers, one for
 * TicketInformationRepository and one for GetUserId. The create overloads accept either
 * javax.inject or dagger providers and bring them to the dagger type. get() resolves both and
 * delegates construction to newInstance.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.data.repository.TicketInformationRepository;

@SuppressWarnings("ALL")
public final class SaveGermanyTicketUserImageImpl_Factory implements Factory<SaveGermanyTicketUserImageImpl> {
  private final Provider<TicketInformationRepository> repositoryProvider;

  private final Provider<GetUserId> getUserIdProvider;

  public SaveGermanyTicketUserImageImpl_Factory(
      Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserIdProvider = getUserIdProvider;
  }

  /**
   * Calls repositoryProvider.get() before getUserIdProvider.get(), following Java's left-to-right
   * argument evaluation, then builds a fresh object.
   */
  @Override
  public SaveGermanyTicketUserImageImpl get() {
    return newInstance(repositoryProvider.get(), getUserIdProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped separately through Providers.asDaggerProvider.
   */
  public static SaveGermanyTicketUserImageImpl_Factory create(
      javax.inject.Provider<TicketInformationRepository> repositoryProvider,
      javax.inject.Provider<GetUserId> getUserIdProvider) {
    return new SaveGermanyTicketUserImageImpl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(getUserIdProvider));
  }

  public static SaveGermanyTicketUserImageImpl_Factory create(
      Provider<TicketInformationRepository> repositoryProvider,
      Provider<GetUserId> getUserIdProvider) {
    return new SaveGermanyTicketUserImageImpl_Factory(repositoryProvider, getUserIdProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can build the use case without any provider.
   */
  public static SaveGermanyTicketUserImageImpl newInstance(TicketInformationRepository repository,
      GetUserId getUserId) {
    return new SaveGermanyTicketUserImageImpl(repository, getUserId);
  }
}
