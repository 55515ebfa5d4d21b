/*
 * Creates PushDataRepositoryImpl through its no-argument constructor. Because this factory needs
 * no inputs, one factory object is shared through a holder class that loads lazily.
 */
package de.syrozo.core.push.domain.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushDataRepositoryImpl_Factory implements Factory<PushDataRepositoryImpl> {
  @Override
  public PushDataRepositoryImpl get() {
    // Only the factory is shared, and every get() still builds a new PushDataRepositoryImpl.
    return newInstance();
  }

  public static PushDataRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushDataRepositoryImpl newInstance() {
    return new PushDataRepositoryImpl();
  }

  // The JVM initializes InstanceHolder once, when create() first touches it, so every create()
  // returns the same factory.
  private static final class InstanceHolder {
    static final PushDataRepositoryImpl_Factory INSTANCE = new PushDataRepositoryImpl_Factory();
  }
}
