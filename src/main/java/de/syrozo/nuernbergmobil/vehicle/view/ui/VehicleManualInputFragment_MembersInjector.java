/*
 * Injects a VehicleManualInputFragment with an Optional push service delegate and a CompileConfig.
 * injectMembers first sets the inherited push service field through
 * BaseModalFragment_MembersInjector. It then sets the fragment's own compileConfig field through
 * the static setter. The two create overloads differ only in whether they wrap javax.inject
 * providers into Dagger providers.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.config.CompileConfig;
import de.torvero.common.push.delegate.PushServiceDelegate;
import de.torvero.common.ui.BaseModalFragment_MembersInjector;

import java.util.Optional;

public final class VehicleManualInputFragment_MembersInjector implements MembersInjector<VehicleManualInputFragment> {
  private final Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider;

  /**
   * Unlike the push service provider, this one yields a plain CompileConfig rather than an
   * Optional, so a binding for it must exist.
   */
  private final Provider<CompileConfig> compileConfigProvider;

  public VehicleManualInputFragment_MembersInjector(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<CompileConfig> compileConfigProvider) {
    this.pushServiceDelegateProvider = pushServiceDelegateProvider;
    this.compileConfigProvider = compileConfigProvider;
  }

  public static MembersInjector<VehicleManualInputFragment> create(
      Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      Provider<CompileConfig> compileConfigProvider) {
    return new VehicleManualInputFragment_MembersInjector(pushServiceDelegateProvider, compileConfigProvider);
  }

  public static MembersInjector<VehicleManualInputFragment> create(
      javax.inject.Provider<Optional<PushServiceDelegate>> pushServiceDelegateProvider,
      javax.inject.Provider<CompileConfig> compileConfigProvider) {
    return new VehicleManualInputFragment_MembersInjector(Providers.asDaggerProvider(pushServiceDelegateProvider), Providers.asDaggerProvider(compileConfigProvider));
  }

  @Override
  public void injectMembers(VehicleManualInputFragment instance) {
    BaseModalFragment_MembersInjector.injectPushServiceDelegate(instance, pushServiceDelegateProvider.get());
    // Both providers are asked again on each call, so repeated injection may assign different
    // instances unless the bindings are shared.
    injectCompileConfig(instance, compileConfigProvider.get());
  }

  public static void injectCompileConfig(VehicleManualInputFragment instance,
      CompileConfig compileConfig) {
    instance.compileConfig = compileConfig;
  }
}
