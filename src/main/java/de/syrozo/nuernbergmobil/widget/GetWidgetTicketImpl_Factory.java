/*
 * Builds GetWidgetTicketImpl objects from a Context and a TicketsWithAbos, each supplied by its
 * own provider. get() pulls one value from each provider on every call and passes both to
 * newInstance, so each call returns a new object; nothing is cached here. The javax.inject
 * overload of create adapts both providers before construction, while the other keeps them
 * unchanged.
 */
package de.syrozo.nuernbergmobil.widget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos;

public final class GetWidgetTicketImpl_Factory implements Factory<GetWidgetTicketImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<TicketsWithAbos> ticketsWithAbosProvider;

  public GetWidgetTicketImpl_Factory(Provider<Context> contextProvider,
      Provider<TicketsWithAbos> ticketsWithAbosProvider) {
    this.contextProvider = contextProvider;
    this.ticketsWithAbosProvider = ticketsWithAbosProvider;
  }

  @Override
  public GetWidgetTicketImpl get() {
    // The context provider is queried first, then the tickets provider; if the first throws, the
    // second is never asked.
    return newInstance(contextProvider.get(), ticketsWithAbosProvider.get());
  }

  public static GetWidgetTicketImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<TicketsWithAbos> ticketsWithAbosProvider) {
    return new GetWidgetTicketImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(ticketsWithAbosProvider));
  }

  public static GetWidgetTicketImpl_Factory create(Provider<Context> contextProvider,
      Provider<TicketsWithAbos> ticketsWithAbosProvider) {
    return new GetWidgetTicketImpl_Factory(contextProvider, ticketsWithAbosProvider);
  }

  public static GetWidgetTicketImpl newInstance(Context context, TicketsWithAbos ticketsWithAbos) {
    return new GetWidgetTicketImpl(context, ticketsWithAbos);
  }
}
