/*
 * Builds PushServiceDelegateImpl objects for Dagger from a single PushDataRepository provider,
 * which is resolved anew on each get() and passed to newInstance.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import de.syrozo.core.push.domain.repository.PushDataRepository;

public final class PushServiceDelegateImpl_Factory implements Factory<PushServiceDelegateImpl> {
  private final Provider<PushDataRepository> pushDataRepositoryProvider;

  public PushServiceDelegateImpl_Factory(Provider<PushDataRepository> pushDataRepositoryProvider) {
    this.pushDataRepositoryProvider = pushDataRepositoryProvider;
  }

  @Override
  public PushServiceDelegateImpl get() {
    // Returns a new delegate on each call; the repository is whatever the provider returns at that
    // moment.
    return newInstance(pushDataRepositoryProvider.get());
  }

  public static PushServiceDelegateImpl_Factory create(
      javax.inject.Provider<PushDataRepository> pushDataRepositoryProvider) {
    // Wraps a javax.inject provider with Providers.asDaggerProvider to fit the field type.
    return new PushServiceDelegateImpl_Factory(Providers.asDaggerProvider(pushDataRepositoryProvider));
  }

  public static PushServiceDelegateImpl_Factory create(
      Provider<PushDataRepository> pushDataRepositoryProvider) {
    return new PushServiceDelegateImpl_Factory(pushDataRepositoryProvider);
  }

  public static PushServiceDelegateImpl newInstance(PushDataRepository pushDataRepository) {
    // Lets callers build the delegate from a repository directly.
    return new PushServiceDelegateImpl(pushDataRepository);
  }
}
