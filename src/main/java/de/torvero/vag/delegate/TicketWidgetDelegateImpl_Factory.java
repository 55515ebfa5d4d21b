/*
 * Builds TicketWidgetDelegateImpl objects, which need no dependencies; create() returns one shared
 * factory and get() returns a new delegate per call.
 */
package de.torvero.vag.delegate;

import dagger.internal.Factory;

public final class TicketWidgetDelegateImpl_Factory implements Factory<TicketWidgetDelegateImpl> {
  @Override
  public TicketWidgetDelegateImpl get() {
    return newInstance();
  }

  public static TicketWidgetDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketWidgetDelegateImpl newInstance() {
    return new TicketWidgetDelegateImpl();
  }

  /**
   * INSTANCE is built lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    static final TicketWidgetDelegateImpl_Factory INSTANCE = new TicketWidgetDelegateImpl_Factory();
  }
}
