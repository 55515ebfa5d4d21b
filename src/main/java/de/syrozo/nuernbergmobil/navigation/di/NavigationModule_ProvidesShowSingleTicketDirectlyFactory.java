/*
 * Yields the ShowSingleTicketDirectly use case. It obtains a ShowSingleTicketDirectlyImpl from its
 * provider and lets NavigationModule.providesShowSingleTicketDirectly expose it as the interface.
 * After one of the create overloads builds the factory, each get() repeats the lookup and the
 * module call. The static provides method is usable on its own when an implementation already
 * exists.
 */
package de.syrozo.nuernbergmobil.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectly;
import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectlyImpl;

public final class NavigationModule_ProvidesShowSingleTicketDirectlyFactory implements Factory<ShowSingleTicketDirectly> {
  private final NavigationModule module;

  private final Provider<ShowSingleTicketDirectlyImpl> implProvider;

  public NavigationModule_ProvidesShowSingleTicketDirectlyFactory(NavigationModule module,
      Provider<ShowSingleTicketDirectlyImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * No caching happens here: implProvider.get() runs on every call, so scoping is decided by the
   * provider passed in.
   */
  @Override
  public ShowSingleTicketDirectly get() {
    return providesShowSingleTicketDirectly(module, implProvider.get());
  }

  /**
   * Converts the javax.inject.Provider into a Dagger Provider before construction.
   */
  public static NavigationModule_ProvidesShowSingleTicketDirectlyFactory create(
      NavigationModule module,
      javax.inject.Provider<ShowSingleTicketDirectlyImpl> implProvider) {
    return new NavigationModule_ProvidesShowSingleTicketDirectlyFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static NavigationModule_ProvidesShowSingleTicketDirectlyFactory create(
      NavigationModule module,
      Provider<ShowSingleTicketDirectlyImpl> implProvider) {
    return new NavigationModule_ProvidesShowSingleTicketDirectlyFactory(module, implProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException.
   */
  public static ShowSingleTicketDirectly providesShowSingleTicketDirectly(NavigationModule instance,
      ShowSingleTicketDirectlyImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesShowSingleTicketDirectly(impl));
  }
}
