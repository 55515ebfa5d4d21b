/*
 * Binds the similar_order_dialog layout and holds typed references to its LinearLayout root and
 * its three TextViews. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up every child by ID and either returns a binding or throws an exception naming the first ID it
 * could not find.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class SimilarOrderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTicket;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView showTicket;

  /**
   * Private, so bind is the only way to get an instance; each field is assigned once here and
   * never changes afterwards.
   */
  private SimilarOrderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTicket,
      @NonNull TextView cancel, @NonNull TextView showTicket) {
    this.rootView = rootView;
    this.buyTicket = buyTicket;
    this.cancel = cancel;
    this.showTicket = showTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // so whoever adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets it supply LayoutParams, while the
    // explicit addView attaches only on request. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.similar_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarOrderDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buyTicket;
      TextView buyTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyTicket == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.showTicket;
      TextView showTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showTicket == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new SimilarOrderDialogBinding((LinearLayout) rootView, buyTicket, cancel, showTicket);
    }
    // getResourceName returns the package:type/entry form; for example, if cancel is the first ID
    // not found, the message ends in de.syrozo.nuernbergmobil:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
