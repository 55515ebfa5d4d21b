/*
 * Declares one method for injecting dependencies into a given MyTicketsFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui;

public interface MyTicketsFragment_GeneratedInjector {
  void injectMyTicketsFragment(MyTicketsFragment myTicketsFragment);
}
