/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. create hands back one shared instance
 * from InstanceHolder, built on first access, and get returns the boxed result of provide, which
 * is always true.
 */
package de.syrozo.nuernbergmobil.voi.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VoiHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiHelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiHelpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VoiHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiHelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
