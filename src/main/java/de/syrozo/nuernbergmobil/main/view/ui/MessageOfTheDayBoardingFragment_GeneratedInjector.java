/*
 * Declares the method that puts dependencies into a MessageOfTheDayBoardingFragment instance.
 */
package de.syrozo.nuernbergmobil.main.view.ui;

public interface MessageOfTheDayBoardingFragment_GeneratedInjector {
  void injectMessageOfTheDayBoardingFragment(MessageOfTheDayBoardingFragment messageOfTheDayBoardingFragment);
}
