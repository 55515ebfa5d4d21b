/*
 * Keeps ReportProblemViewModel's fully qualified class name as the string form of the KeyModule
 * map key, plus a typed field referencing the class.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class ReportProblemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportProblemViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.ReportProblemViewModel";
}
