/*
 * Supplies IntermodalViewModel instances to Dagger: create hands out one shared factory, and each
 * get call builds a fresh view model through newInstance, so no view model is kept here.
 */
package de.torvero.common.vehicle.view.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntermodalViewModel_Factory implements Factory<IntermodalViewModel> {
  @Override
  public IntermodalViewModel get() {
    return newInstance();
  }

  public static IntermodalViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntermodalViewModel newInstance() {
    return new IntermodalViewModel();
  }

  // Holder class defers building the shared factory until create first reads INSTANCE, and JVM
  // class initialisation makes that lazy setup thread-safe.
  private static final class InstanceHolder {
    static final IntermodalViewModel_Factory INSTANCE = new IntermodalViewModel_Factory();
  }
}
