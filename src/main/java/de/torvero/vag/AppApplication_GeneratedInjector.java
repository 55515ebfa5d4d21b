package de.torvero.vag;

public interface AppApplication_GeneratedInjector {
  /**
   * Injects the members of the given AppApplication.
   */
  void injectAppApplication(AppApplication appApplication);
}
