/*
 * Declares the single method through which a Dagger component performs member injection on an
 * ImageInfoFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

public interface ImageInfoFragment_GeneratedInjector {
  void injectImageInfoFragment(ImageInfoFragment imageInfoFragment);
}
