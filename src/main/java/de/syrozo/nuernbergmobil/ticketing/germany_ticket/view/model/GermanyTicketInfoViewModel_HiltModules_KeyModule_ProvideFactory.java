/*
 * Supplies the constant true contributed by the key module, through one shared factory instance.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

import dagger.internal.Factory;

public final class GermanyTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GermanyTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GermanyTicketInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE on the first call to create(), and JVM class initialization
   * ensures this happens only once, even across threads.
   */
  private static final class InstanceHolder {
    static final GermanyTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GermanyTicketInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
