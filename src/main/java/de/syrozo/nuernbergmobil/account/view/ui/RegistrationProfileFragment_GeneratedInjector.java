/*
 * Lets a component inject dependencies into a RegistrationProfileFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface RegistrationProfileFragment_GeneratedInjector {
  void injectRegistrationProfileFragment(RegistrationProfileFragment registrationProfileFragment);
}
