/*
 * Lets a component inject dependencies into a TutorialSettingFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface TutorialSettingFragment_GeneratedInjector {
  void injectTutorialSettingFragment(TutorialSettingFragment tutorialSettingFragment);
}
