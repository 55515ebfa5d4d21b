/*
 * Builds SystemSettingsImpl objects from a Context. get pulls a context from the provider and
 * constructs a new object through newInstance on each call. The javax create overload first adapts
 * its provider.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SystemSettingsImpl_Factory implements Factory<SystemSettingsImpl> {
  private final Provider<Context> contextProvider;

  public SystemSettingsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemSettingsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SystemSettingsImpl_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new SystemSettingsImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SystemSettingsImpl_Factory create(Provider<Context> contextProvider) {
    return new SystemSettingsImpl_Factory(contextProvider);
  }

  /**
   * Static so code that already holds a Context can construct the implementation without a factory
   * instance.
   */
  public static SystemSettingsImpl newInstance(Context context) {
    return new SystemSettingsImpl(context);
  }
}
