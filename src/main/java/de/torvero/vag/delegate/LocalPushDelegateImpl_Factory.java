/*
 * Builds LocalPushDelegateImpl objects, which take no dependencies; get() returns a new one on
 * each call.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;

public final class LocalPushDelegateImpl_Factory implements Factory<LocalPushDelegateImpl> {
  @Override
  public LocalPushDelegateImpl get() {
    return newInstance();
  }

  public static LocalPushDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalPushDelegateImpl newInstance() {
    return new LocalPushDelegateImpl();
  }

  /**
   * Holder class: INSTANCE is created lazily, once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final LocalPushDelegateImpl_Factory INSTANCE = new LocalPushDelegateImpl_Factory();
  }
}
