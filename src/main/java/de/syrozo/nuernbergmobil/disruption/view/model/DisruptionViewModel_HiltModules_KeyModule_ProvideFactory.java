/*
 * Supplies the KeyModule flag for DisruptionViewModel as a Factory of Boolean. create returns one
 * shared instance, and both get and provide delegate to KeyModule.provide.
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
public final class DisruptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean result is boxed to Boolean to satisfy Factory.
    return provide();
  }

  public static DisruptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DisruptionViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is created on first use of InstanceHolder, through class initialization, and then
  // reused.
  private static final class InstanceHolder {
    static final DisruptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisruptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
