/*
 * Produces a TicketManager by passing a TicketManagerProvider, an Android Context and a
 * TicketManagerConfiguration, each from its own provider, to TicketManagerModule's
 * provideTicketManager. The module is reached through its static INSTANCE field, so this factory
 * stores only the three providers and no module object. get() goes through the static
 * provideTicketManager, which adds a null check on the module's result.
 */
package de.syrozo.core.ticketing.eos.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.rendavia.ticketmanager.TicketManager;
import de.rendavia.ticketmanager.TicketManagerConfiguration;
import de.syrozo.core.ticketing.ticket.data.entity.TicketManagerProvider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketManagerModule_ProvideTicketManagerFactory implements Factory<TicketManager> {
  // This field yields the TicketManagerProvider object that becomes the first argument of
  // provideTicketManager, and it is not itself a provider of TicketManager.
  private final Provider<TicketManagerProvider> ticketMangerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TicketManagerConfiguration> configurationProvider;

  public TicketManagerModule_ProvideTicketManagerFactory(
      Provider<TicketManagerProvider> ticketMangerProvider, Provider<Context> contextProvider,
      Provider<TicketManagerConfiguration> configurationProvider) {
    this.ticketMangerProvider = ticketMangerProvider;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  // Arguments are evaluated left to right: ticketMangerProvider first, then contextProvider, then
  // configurationProvider. An exception from an earlier provider means the later ones are never
  // asked.
  @Override
  public TicketManager get() {
    // Asks each provider again on each call. Any reuse of the TicketManager depends on the
    // bindings of those providers.
    return provideTicketManager(ticketMangerProvider.get(), contextProvider.get(), configurationProvider.get());
  }

  public static TicketManagerModule_ProvideTicketManagerFactory create(
      Provider<TicketManagerProvider> ticketMangerProvider, Provider<Context> contextProvider,
      Provider<TicketManagerConfiguration> configurationProvider) {
    return new TicketManagerModule_ProvideTicketManagerFactory(ticketMangerProvider, contextProvider, configurationProvider);
  }

  public static TicketManagerModule_ProvideTicketManagerFactory create(
      javax.inject.Provider<TicketManagerProvider> ticketMangerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TicketManagerConfiguration> configurationProvider) {
    // All three javax.inject providers are wrapped one by one before the constructor, which
    // accepts only dagger.internal.Provider.
    return new TicketManagerModule_ProvideTicketManagerFactory(Providers.asDaggerProvider(ticketMangerProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(configurationProvider));
  }

  public static TicketManager provideTicketManager(TicketManagerProvider ticketMangerProvider,
      Context context, TicketManagerConfiguration configuration) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing the null to callers.
    return Preconditions.checkNotNullFromProvides(TicketManagerModule.INSTANCE.provideTicketManager(ticketMangerProvider, context, configuration));
  }
}
