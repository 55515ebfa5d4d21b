/*
 * Supplies the SystemSettings binding by passing a SystemSettingsImpl from its provider to
 * PdkSingletonModule.provideSystemSettings. The implementation is resolved first, then the module
 * maps it to the interface, and each get call repeats both steps.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettings;
import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettingsImpl;

public final class PdkSingletonModule_ProvideSystemSettingsFactory implements Factory<SystemSettings> {
  private final PdkSingletonModule module;

  /**
   * Yields the concrete implementation that the module method receives and exposes as
   * SystemSettings.
   */
  private final Provider<SystemSettingsImpl> implProvider;

  public PdkSingletonModule_ProvideSystemSettingsFactory(PdkSingletonModule module,
      Provider<SystemSettingsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SystemSettings get() {
    return provideSystemSettings(module, implProvider.get());
  }

  public static PdkSingletonModule_ProvideSystemSettingsFactory create(PdkSingletonModule module,
      javax.inject.Provider<SystemSettingsImpl> implProvider) {
    return new PdkSingletonModule_ProvideSystemSettingsFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static PdkSingletonModule_ProvideSystemSettingsFactory create(PdkSingletonModule module,
      Provider<SystemSettingsImpl> implProvider) {
    return new PdkSingletonModule_ProvideSystemSettingsFactory(module, implProvider);
  }

  /**
   * Wraps the module's result in checkNotNullFromProvides, which throws a NullPointerException
   * when the module returns null.
   */
  public static SystemSettings provideSystemSettings(PdkSingletonModule instance,
      SystemSettingsImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemSettings(impl));
  }
}
