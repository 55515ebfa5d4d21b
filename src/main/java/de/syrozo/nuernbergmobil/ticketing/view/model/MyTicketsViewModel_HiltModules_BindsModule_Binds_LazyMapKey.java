/*
 * Stores MyTicketsViewModel's qualified name as its lazy map key; it must follow any rename or
 * move of that class.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model;

public final class MyTicketsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyTicketsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.view.model.MyTicketsViewModel";
}
