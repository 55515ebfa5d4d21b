/*
 * Registers LineInfoFavoriteViewModel with Hilt's view model lookup in the
 * ActivityRetainedComponent. BindsModule binds the instance into the HiltViewModelMap under its
 * class key. KeyModule contributes that key to the key set with the value true. The private
 * constructors keep these classes from being instantiated.
 */
package de.syrozo.nuernbergmobil.disruption.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = LineInfoFavoriteViewModel.class
)
public final class LineInfoFavoriteViewModel_HiltModules {
  private LineInfoFavoriteViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to the ViewModel map, keyed lazily by its class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LineInfoFavoriteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LineInfoFavoriteViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only records that the class key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LineInfoFavoriteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
