/*
 * Exposes KeyModule.provide(), which returns true, as a Factory<Boolean>; every create() call
 * returns the same instance.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;

public final class ImageInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean for the Factory contract.
    return provide();
  }

  public static ImageInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImageInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call; JVM class initialization makes INSTANCE single across
   * threads.
   */
  private static final class InstanceHolder {
    static final ImageInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
