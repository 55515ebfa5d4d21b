/*
 * Lets a component inject dependencies into a CompanyAccountFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface CompanyAccountFragment_GeneratedInjector {
  void injectCompanyAccountFragment(CompanyAccountFragment companyAccountFragment);
}
