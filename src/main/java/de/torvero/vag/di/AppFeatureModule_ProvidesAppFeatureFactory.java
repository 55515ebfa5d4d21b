/*
 * Supplies the AppFeature binding by calling providesAppFeature on the stored AppFeatureModule
 * instance each time get() runs.
 */
package de.torvero.vag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvero.common.config.AppFeature;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppFeatureModule_ProvidesAppFeatureFactory implements Factory<AppFeature> {
  private final AppFeatureModule module;

  public AppFeatureModule_ProvidesAppFeatureFactory(AppFeatureModule module) {
    this.module = module;
  }

  @Override
  public AppFeature get() {
    return providesAppFeature(module);
  }

  public static AppFeatureModule_ProvidesAppFeatureFactory create(AppFeatureModule module) {
    return new AppFeatureModule_ProvidesAppFeatureFactory(module);
  }

  public static AppFeature providesAppFeature(AppFeatureModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesAppFeature());
  }
}
