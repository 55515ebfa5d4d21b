/*
 * Declares the single method through which a Dagger component performs member injection on an
 * ImageUploadFragment.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui;

public interface ImageUploadFragment_GeneratedInjector {
  void injectImageUploadFragment(ImageUploadFragment imageUploadFragment);
}
