/*
 * Declares the entry point that fills a MainFragment's injected members.
 */
package de.torvero.vag.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
