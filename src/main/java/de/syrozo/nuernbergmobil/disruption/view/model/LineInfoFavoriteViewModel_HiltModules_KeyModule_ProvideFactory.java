/*
 * Dagger factory for the Boolean that the KeyModule of LineInfoFavoriteViewModel_HiltModules
 * contributes to Hilt's view model key set. The instance get method and the static provide both
 * delegate to that module method, and create returns one shared instance.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import dagger.internal.Factory;

/**
 * Factory for the {@link java.lang.Boolean} value bound in
 * {@link de.syrozo.nuernbergmobil.disruption.view.model.LineInfoFavoriteViewModel_HiltModules.KeyModule#provide()}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LineInfoFavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LineInfoFavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Implemented in LineInfoFavoriteViewModel_HiltModules.KeyModule (see LineInfoFavoriteViewModel_HiltModules.java)
    return LineInfoFavoriteViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM builds INSTANCE once, on the first call to create, because class initialization of
  // this holder runs only then.
  private static final class InstanceHolder {
    static final LineInfoFavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LineInfoFavoriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
