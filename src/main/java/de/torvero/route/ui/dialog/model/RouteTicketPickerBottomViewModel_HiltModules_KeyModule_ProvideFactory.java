/*
 * Supplies the constant true that KeyModule contributes to the view model key set. The holder
 * class creates one shared instance when create() first runs, and get() boxes the result of
 * provide(), which delegates to KeyModule.
 */
package de.torvero.route.ui.dialog.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouteTicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RouteTicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteTicketPickerBottomViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RouteTicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteTicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
