/*
 * Exposes KeyModule's constant true as a Factory<Boolean>; create() hands out one shared instance,
 * since the factory holds no state.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating the {@code boolean} binding for
 * {@code @IntoMap @LazyClassKey NextBikeRentedSuccessfullyViewModel}.
 */
public final class NextBikeRentedSuccessfullyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NextBikeRentedSuccessfullyViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The instance is built when InstanceHolder is first initialized, on the first create() call,
    // and class initialization makes that happen once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NextBikeRentedSuccessfullyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NextBikeRentedSuccessfullyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NextBikeRentedSuccessfullyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
