/*
 * Declares one method that injects dependencies into a given BikeTicketWebFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface BikeTicketWebFragment_GeneratedInjector {
  void injectBikeTicketWebFragment(BikeTicketWebFragment bikeTicketWebFragment);
}
