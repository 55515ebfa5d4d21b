/*
 * A Dagger factory for the key set flag of TicketPickerBottomViewModel: get and provide both
 * return what KeyModule.provide returns, and create always returns the same shared instance.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;

public final class TicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketPickerBottomViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE lazily and only once, when InstanceHolder is first
   * used.
   */
  private static final class InstanceHolder {
    static final TicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketPickerBottomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
