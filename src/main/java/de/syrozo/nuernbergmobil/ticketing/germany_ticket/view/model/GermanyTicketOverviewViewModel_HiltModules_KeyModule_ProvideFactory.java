/*
 * Exposes the boolean that GermanyTicketOverviewViewModel_HiltModules.KeyModule.provide() returns
 * as a Dagger Factory<Boolean>, through one shared instance.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;

public final class GermanyTicketOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide() to satisfy Factory<Boolean>.
    return provide();
  }

  public static GermanyTicketOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GermanyTicketOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first loads this holder, and JVM class initialization keeps it
   * single across threads.
   */
  private static final class InstanceHolder {
    static final GermanyTicketOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GermanyTicketOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
