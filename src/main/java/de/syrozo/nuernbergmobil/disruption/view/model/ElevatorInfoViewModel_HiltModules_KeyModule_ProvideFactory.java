/*
 * Exposes the KeyModule flag for ElevatorInfoViewModel as a Factory of Boolean. create hands back
 * one shared instance, and get and provide forward to KeyModule.provide.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ElevatorInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the flag to Boolean for the Factory interface.
    return provide();
  }

  public static ElevatorInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ElevatorInfoViewModel_HiltModules.KeyModule.provide();
  }

  // Holder-class idiom: INSTANCE is created when this class is first initialized, on the first
  // create call.
  private static final class InstanceHolder {
    static final ElevatorInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ElevatorInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
