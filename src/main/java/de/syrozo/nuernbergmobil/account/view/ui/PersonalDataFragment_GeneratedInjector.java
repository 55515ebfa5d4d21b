/*
 * Lets a component inject dependencies into a PersonalDataFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface PersonalDataFragment_GeneratedInjector {
  void injectPersonalDataFragment(PersonalDataFragment personalDataFragment);
}
