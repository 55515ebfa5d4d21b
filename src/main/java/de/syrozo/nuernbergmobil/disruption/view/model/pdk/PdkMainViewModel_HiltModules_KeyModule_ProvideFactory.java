/*
 * Dagger factory for the key-set value of PdkMainViewModel. get and the static provide both return
 * KeyModule.provide(), which is always true, boxed to Boolean in get. create always returns the
 * same instance.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk;

import dagger.internal.Factory;

/**
 * Factory for the {@link java.lang.Boolean} value bound in
 * {@link PdkMainViewModel_HiltModules.KeyModule#provide()}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdkMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PdkMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Implemented in PdkMainViewModel_HiltModules.KeyModule (see PdkMainViewModel_HiltModules.java)
    return PdkMainViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder, and so creates INSTANCE, once, on the first call to create.
  private static final class InstanceHolder {
    static final PdkMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdkMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
