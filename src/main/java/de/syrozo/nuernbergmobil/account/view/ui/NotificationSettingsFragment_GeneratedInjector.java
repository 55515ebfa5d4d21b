/*
 * Lets a component inject dependencies into a NotificationSettingsFragment through one method.
 */
package de.syrozo.nuernbergmobil.account.view.ui;

public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(
      NotificationSettingsFragment notificationSettingsFragment);
}
