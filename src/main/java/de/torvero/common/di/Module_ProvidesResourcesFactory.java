/*
 * Supplies Android Resources by passing a Context from the context provider to the Module's
 * providesResources method. get() and the static providesResources helper share one path, which
 * adds a non-null check on the module's result.
 */
package de.torvero.common.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Module_ProvidesResourcesFactory implements Factory<Resources> {
  private final Module module;

  private final Provider<Context> contextProvider;

  public Module_ProvidesResourcesFactory(Module module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is fetched on each call rather than at construction, and nothing is cached, so
    // every get() asks the module again.
    return providesResources(module, contextProvider.get());
  }

  public static Module_ProvidesResourcesFactory create(Module module,
      javax.inject.Provider<Context> contextProvider) {
    return new Module_ProvidesResourcesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static Module_ProvidesResourcesFactory create(Module module,
      Provider<Context> contextProvider) {
    return new Module_ProvidesResourcesFactory(module, contextProvider);
  }

  public static Resources providesResources(Module instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesResources(context));
  }
}
