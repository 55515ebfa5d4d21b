/*
 * Registers TicketInfoMiscViewModel in two Hilt maps under the same class key. BindsModule adds
 * the instance as a ViewModel entry, and KeyModule adds a true flag to the key set.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt modules that put {@link TicketInfoMiscViewModel} into the lazily keyed view model map.
 */
public final class TicketInfoMiscViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, since the class only groups the nested modules.
   */
  private TicketInfoMiscViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * With no body, this entry is filled by the injected TicketInfoMiscViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TicketInfoMiscViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TicketInfoMiscViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketInfoMiscViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
       // The value is a constant marker, so the entry's key is what carries meaning.
       return true;
    }
  }
}
