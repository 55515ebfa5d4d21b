/*
 * Supplies the key-set marker for MyTicketsViewModel through one shared factory instance, whose
 * get() boxes the true that KeyModule.provide() returns.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import dagger.internal.Factory;

public final class MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyTicketsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create() first reads it; JVM class
   * initialisation runs that creation once, even across threads.
   */
  private static final class InstanceHolder {
    static final MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
