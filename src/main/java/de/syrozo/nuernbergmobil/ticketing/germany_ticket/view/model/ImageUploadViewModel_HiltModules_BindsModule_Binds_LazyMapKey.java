/*
 * String key naming ImageUploadViewModel for the BindsModule map entry, with a field typed as that
 * class.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model;

public final class ImageUploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ImageUploadViewModel keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageUploadViewModel";
}
