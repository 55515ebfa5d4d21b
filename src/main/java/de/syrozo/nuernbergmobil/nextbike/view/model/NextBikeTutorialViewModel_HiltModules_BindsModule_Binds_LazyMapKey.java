/*
 * Lazy class key for the binds entry; the string must equal NextBikeTutorialViewModel's fully
 * qualified name, and keepFieldType is never assigned.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model;

public final class NextBikeTutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static NextBikeTutorialViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeTutorialViewModel";
}
