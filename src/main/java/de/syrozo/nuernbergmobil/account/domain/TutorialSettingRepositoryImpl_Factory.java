/*
 * Builds TutorialSettingRepositoryImpl objects for Dagger from a Context and a DispatcherProvider,
 * which it holds as providers. A create overload stores the two providers. get() resolves them and
 * passes the results to newInstance, which calls the constructor. The factory keeps no built
 * object, so every get() call yields a new repository.
 */
package de.syrozo.nuernbergmobil.account.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.torvero.common.util.DispatcherProvider;

public final class TutorialSettingRepositoryImpl_Factory implements Factory<TutorialSettingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TutorialSettingRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TutorialSettingRepositoryImpl get() {
    // Both providers are queried on each call, so any reuse of the Context or DispatcherProvider
    // depends on the providers passed in, not on this factory.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static TutorialSettingRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads end up
    // storing the same Dagger Provider field type.
    return new TutorialSettingRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static TutorialSettingRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TutorialSettingRepositoryImpl_Factory(contextProvider, dispatcherProvider);
  }

  public static TutorialSettingRepositoryImpl newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new TutorialSettingRepositoryImpl(context, dispatcherProvider);
  }
}
