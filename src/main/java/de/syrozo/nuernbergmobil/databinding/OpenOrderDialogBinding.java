/*
 * Binds the open_order_dialog layout, a LinearLayout root with two required TextViews. inflate
 * creates the layout and passes its root to bind, which finds both views and builds the holder. If
 * either view is missing, bind throws an exception naming its id.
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

public final class OpenOrderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTicket;

  @NonNull
  public final TextView cancel;

  /**
   * Private, so every instance comes from bind with both views already checked for null.
   */
  private OpenOrderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTicket,
      @NonNull TextView cancel) {
    this.rootView = rootView;
    this.buyTicket = buyTicket;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so the call returns the dialog's root and
    // not parent.
    View root = inflater.inflate(R.layout.open_order_dialog, parent, false);
    // Requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenOrderDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buyTicket;
      TextView buyTicket = ViewBindings.findChildViewById(rootView, id);
      if (buyTicket == null) {
        break missingId;
      }

      // Runs only when buyTicket was found; if both views are missing, the error names buyTicket
      // because it is checked first.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new OpenOrderDialogBinding((LinearLayout) rootView, buyTicket, cancel);
    }
    // id still holds the failed lookup when control reaches here, and getResourceName turns it
    // into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
