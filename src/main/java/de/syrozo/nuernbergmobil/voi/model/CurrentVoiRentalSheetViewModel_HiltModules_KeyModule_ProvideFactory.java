/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * held in InstanceHolder, and get boxes the static provide result, which is always true.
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
public final class CurrentVoiRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrentVoiRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrentVoiRentalSheetViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: JVM class initialization builds INSTANCE once, thread-safely, on the first call
  // to create.
  private static final class InstanceHolder {
    static final CurrentVoiRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentVoiRentalSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
