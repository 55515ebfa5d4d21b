/*
 * Supplies a RouteMapRender by taking a RouteMapRenderImpl from implProvider and passing it
 * through the module's provideMapContentRender method, so callers receive the interface type. The
 * two create overloads differ only in whether they accept a javax.inject or a Dagger provider. The
 * static provideMapContentRender can be called directly when an impl is already at hand.
 */
package de.torvero.map.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.map.core.ui.render.RouteMapRender;
import de.torvero.map.core.ui.render.RouteMapRenderImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Module_ProvideMapContentRenderFactory implements Factory<RouteMapRender> {
  private final Module module;

  private final Provider<RouteMapRenderImpl> implProvider;

  public Module_ProvideMapContentRenderFactory(Module module,
      Provider<RouteMapRenderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RouteMapRender get() {
    // Nothing is cached here: every call asks implProvider again, so whether instances are shared
    // depends on that provider's scope.
    return provideMapContentRender(module, implProvider.get());
  }

  public static Module_ProvideMapContentRenderFactory create(Module module,
      javax.inject.Provider<RouteMapRenderImpl> implProvider) {
    return new Module_ProvideMapContentRenderFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static Module_ProvideMapContentRenderFactory create(Module module,
      Provider<RouteMapRenderImpl> implProvider) {
    return new Module_ProvideMapContentRenderFactory(module, implProvider);
  }

  public static RouteMapRender provideMapContentRender(Module instance, RouteMapRenderImpl impl) {
    // If the module method returns null, this throws a NullPointerException rather than passing
    // null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMapContentRender(impl));
  }
}
