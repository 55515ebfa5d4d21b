package de.syrozo.core.ticketing.eos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.syrozo.core.ticketing.ticket.data.entity.TicketManagerProvider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketManagerModule_ProvideTicketManagerFactory implements Factory<TicketManager> {
  private final Provider<TicketManagerProvider> ticketMangerProvider;

  public TicketManagerModule_ProvideTicketManagerFactory(
      Provider<TicketManagerProvider> ticketMangerProvider) {
    this.ticketMangerProvider = ticketMangerProvider;
  }

  @Override
  public TicketManager get() {
    // Asks the TicketManagerProvider provider again on each call. Any reuse of the TicketManager
    // depends on that provider's binding.
    return provideTicketManager(ticketMangerProvider.get());
  }

  public static TicketManagerModule_ProvideTicketManagerFactory create(
      Provider<TicketManagerProvider> ticketMangerProvider) {
    return new TicketManagerModule_ProvideTicketManagerFactory(ticketMangerProvider);
  }

  public static TicketManagerModule_ProvideTicketManagerFactory create(
      javax.inject.Provider<TicketManagerProvider> ticketMangerProvider) {
    return new TicketManagerModule_ProvideTicketManagerFactory(Providers.asDaggerProvider(ticketMangerProvider));
  }

  // Throws NullPointerException if the module returns null, so a missing TicketManager fails at
  // injection time.
  public static TicketManager provideTicketManager(TicketManagerProvider ticketMangerProvider) {
    return Preconditions.checkNotNullFromProvides(TicketManagerModule.INSTANCE.provideTicketManager(ticketMangerProvider));
  }
}
