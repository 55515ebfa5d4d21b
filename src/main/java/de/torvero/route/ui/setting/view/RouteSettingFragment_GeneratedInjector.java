/*
 * Declares the one method a dependency-injection component calls to fill a RouteSettingFragment's
 * injectable fields.
 */
package de.torvero.route.ui.setting.view;

public interface RouteSettingFragment_GeneratedInjector {
  void injectRouteSettingFragment(RouteSettingFragment routeSettingFragment);
}
