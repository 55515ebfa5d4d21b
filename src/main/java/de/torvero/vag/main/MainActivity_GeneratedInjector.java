/*
 * Declares the entry point that fills a MainActivity's injected members.
 */
package de.torvero.vag.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
