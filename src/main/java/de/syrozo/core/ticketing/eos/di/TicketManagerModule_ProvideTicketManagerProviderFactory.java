/*
 * Supplies a TicketManagerProvider from TicketManagerModule.INSTANCE.provideTicketManagerProvider
 * with no inputs. Because there are no inputs, create() hands out one shared factory kept in
 * InstanceHolder.
 */
package de.syrozo.core.ticketing.eos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syrozo.core.ticketing.ticket.data.entity.TicketManagerProvider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketManagerModule_ProvideTicketManagerProviderFactory implements Factory<TicketManagerProvider> {
  @Override
  public TicketManagerProvider get() {
    // The module method runs again on every get(), so any reuse of the result is decided inside
    // that method and not by this factory.
    return provideTicketManagerProvider();
  }

  public static TicketManagerModule_ProvideTicketManagerProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketManagerProvider provideTicketManagerProvider() {
    // A null result triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(TicketManagerModule.INSTANCE.provideTicketManagerProvider());
  }

  private static final class InstanceHolder {
    /**
     * InstanceHolder is initialized once on first use, so every create() returns this same object.
     */
    static final TicketManagerModule_ProvideTicketManagerProviderFactory INSTANCE = new TicketManagerModule_ProvideTicketManagerProviderFactory();
  }
}
