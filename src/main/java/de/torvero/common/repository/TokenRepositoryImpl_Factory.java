/*
 * Builds a TokenRepositoryImpl from an Android Context supplied by a provider; get requests the
 * Context on each call and passes it to newInstance.
 */
package de.torvero.common.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public TokenRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    // Which Context arrives is decided by the binding behind contextProvider; this factory only
    // forwards whatever that provider returns.
    return newInstance(contextProvider.get());
  }

  public static TokenRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new TokenRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static TokenRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new TokenRepositoryImpl_Factory(contextProvider);
  }

  public static TokenRepositoryImpl newInstance(Context context) {
    return new TokenRepositoryImpl(context);
  }
}
