/*
 * Lets a component inject dependencies into a RegistrationFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
