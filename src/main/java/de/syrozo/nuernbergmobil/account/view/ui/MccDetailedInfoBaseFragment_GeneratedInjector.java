/*
 * Lets a component inject dependencies into a MccDetailedInfoBaseFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface MccDetailedInfoBaseFragment_GeneratedInjector {
  void injectMccDetailedInfoBaseFragment(
      MccDetailedInfoBaseFragment mccDetailedInfoBaseFragment);
}
