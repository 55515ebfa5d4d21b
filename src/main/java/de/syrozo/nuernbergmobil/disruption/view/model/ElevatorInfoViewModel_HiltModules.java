/*
 * Registers ElevatorInfoViewModel with Hilt's view model lookup in the ActivityRetainedComponent.
 * BindsModule adds the instance to the HiltViewModelMap under its class key. KeyModule adds the
 * same key to the key set with the value true. Private constructors prevent instantiation.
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
    topLevelClass = ElevatorInfoViewModel.class
)
public final class ElevatorInfoViewModel_HiltModules {
  private ElevatorInfoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected instance to ViewModel under a lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ElevatorInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ElevatorInfoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ElevatorInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
