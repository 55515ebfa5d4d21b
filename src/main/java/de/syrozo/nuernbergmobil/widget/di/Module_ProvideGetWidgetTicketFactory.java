/*
 * Supplies GetWidgetTicket by passing a GetWidgetTicketImpl from implProvider to the module's
 * provideGetWidgetTicket method, which decides the returned object. The static
 * provideGetWidgetTicket wraps that call in Preconditions.checkNotNullFromProvides, so a null
 * result throws instead of reaching consumers. Each get() makes a new request to both implProvider
 * and the module.
 */
package de.syrozo.nuernbergmobil.widget.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.widget.GetWidgetTicket;
import de.syrozo.nuernbergmobil.widget.GetWidgetTicketImpl;

public final class Module_ProvideGetWidgetTicketFactory implements Factory<GetWidgetTicket> {
  /**
   * The module instance whose provideGetWidgetTicket method is called on every get(); it is held
   * for the factory's lifetime.
   */
  private final Module module;

  private final Provider<GetWidgetTicketImpl> implProvider;

  public Module_ProvideGetWidgetTicketFactory(Module module,
      Provider<GetWidgetTicketImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetWidgetTicket get() {
    return provideGetWidgetTicket(module, implProvider.get());
  }

  public static Module_ProvideGetWidgetTicketFactory create(Module module,
      javax.inject.Provider<GetWidgetTicketImpl> implProvider) {
    return new Module_ProvideGetWidgetTicketFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static Module_ProvideGetWidgetTicketFactory create(Module module,
      Provider<GetWidgetTicketImpl> implProvider) {
    return new Module_ProvideGetWidgetTicketFactory(module, implProvider);
  }

  public static GetWidgetTicket provideGetWidgetTicket(Module instance, GetWidgetTicketImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetWidgetTicket(impl));
  }
}
