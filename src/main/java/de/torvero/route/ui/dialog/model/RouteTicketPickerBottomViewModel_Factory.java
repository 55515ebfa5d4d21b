/*
 * Builds RouteTicketPickerBottomViewModel instances from a single RouteRepository provider. get()
 * resolves the repository and passes it to newInstance, which calls the constructor, so each call
 * yields a new view model. The create overloads accept either a Dagger provider as it is or a
 * javax.inject provider wrapped with Providers.asDaggerProvider.
 */
package de.torvero.route.ui.dialog.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.route.data.repository.RouteRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouteTicketPickerBottomViewModel_Factory implements Factory<RouteTicketPickerBottomViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public RouteTicketPickerBottomViewModel_Factory(
      Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public RouteTicketPickerBottomViewModel get() {
    return newInstance(routeRepositoryProvider.get());
  }

  public static RouteTicketPickerBottomViewModel_Factory create(
      javax.inject.Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteTicketPickerBottomViewModel_Factory(Providers.asDaggerProvider(routeRepositoryProvider));
  }

  public static RouteTicketPickerBottomViewModel_Factory create(
      Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteTicketPickerBottomViewModel_Factory(routeRepositoryProvider);
  }

  // Lets callers that already have a repository build the view model without any provider.
  public static RouteTicketPickerBottomViewModel newInstance(RouteRepository routeRepository) {
    return new RouteTicketPickerBottomViewModel(routeRepository);
  }
}
