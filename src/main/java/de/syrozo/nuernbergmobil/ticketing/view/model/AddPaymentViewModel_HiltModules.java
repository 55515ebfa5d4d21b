package de.syrozo.nuernbergmobil.ticketing.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers AddPaymentViewModel in Hilt's ViewModel maps, keyed lazily by class.
 */
public final class AddPaymentViewModel_HiltModules {
  private AddPaymentViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AddPaymentViewModel.class)
    public abstract ViewModel binds(AddPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AddPaymentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
