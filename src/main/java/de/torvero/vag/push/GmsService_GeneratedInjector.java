package de.torvero.vag.push;

/**
 * Lets a component inject the repository fields of an existing GmsService.
 */
public interface GmsService_GeneratedInjector {
  void injectGmsService(GmsService gmsService);
}
