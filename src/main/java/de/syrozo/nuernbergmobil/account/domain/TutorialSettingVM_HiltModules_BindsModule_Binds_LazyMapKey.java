/*
 * Pairs the TutorialSettingVM type with the fully qualified name used as its lazy map key.
 */
package de.syrozo.nuernbergmobil.account.domain;

public final class TutorialSettingVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static TutorialSettingVM keepFieldType;

  public static String lazyClassKeyName = "de.syrozo.nuernbergmobil.account.domain.TutorialSettingVM";
}
