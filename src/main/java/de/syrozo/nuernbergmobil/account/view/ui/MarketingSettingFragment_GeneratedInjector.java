/*
 * Lets a component inject dependencies into a MarketingSettingFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface MarketingSettingFragment_GeneratedInjector {
  void injectMarketingSettingFragment(MarketingSettingFragment marketingSettingFragment);
}
