/*
 * Builds TicketPickerBottomViewModel for Dagger from a provider of the GetGenericProducts use
 * case. Each get call fetches the use case and passes it to newInstance, which calls the
 * constructor directly. The create overloads differ only in provider type, and the javax.inject
 * variant is adapted through Providers.asDaggerProvider.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.ticketing.product.domain.use_case.GetGenericProducts;

public final class TicketPickerBottomViewModel_Factory implements Factory<TicketPickerBottomViewModel> {
  private final Provider<GetGenericProducts> getGenericProductsProvider;

  public TicketPickerBottomViewModel_Factory(
      Provider<GetGenericProducts> getGenericProductsProvider) {
    this.getGenericProductsProvider = getGenericProductsProvider;
  }

  @Override
  public TicketPickerBottomViewModel get() {
    // The provider is read on every call, so each view model gets whatever instance the provider
    // returns at that moment.
    return newInstance(getGenericProductsProvider.get());
  }

  public static TicketPickerBottomViewModel_Factory create(
      javax.inject.Provider<GetGenericProducts> getGenericProductsProvider) {
    return new TicketPickerBottomViewModel_Factory(Providers.asDaggerProvider(getGenericProductsProvider));
  }

  public static TicketPickerBottomViewModel_Factory create(
      Provider<GetGenericProducts> getGenericProductsProvider) {
    return new TicketPickerBottomViewModel_Factory(getGenericProductsProvider);
  }

  public static TicketPickerBottomViewModel newInstance(GetGenericProducts getGenericProducts) {
    return new TicketPickerBottomViewModel(getGenericProducts);
  }
}
