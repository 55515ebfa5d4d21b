/*
 * Declares one method that receives a ContainerFragment for member injection.
 */
package de.torvero.vag.navigation.ui.view;

public interface ContainerFragment_GeneratedInjector {
  void injectContainerFragment(ContainerFragment containerFragment);
}
