/*
 * Returns the constant true from KeyModule.provide through one lazily created shared factory. get
 * boxes that result, and create always returns the same holder instance.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

import dagger.internal.Factory;

public final class ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProblemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is only initialised when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
