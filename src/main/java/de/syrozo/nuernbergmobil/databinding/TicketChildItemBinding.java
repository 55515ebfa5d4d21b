/*
 * Binds the ticket_child_item layout: an ImageView, a TextView and a plain View under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass it to bind. bind
 * checks the three IDs in a fixed order and throws on the first one it cannot find.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class TicketChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView childItm;

  /**
   * Typed as View, so any widget class with the separator ID satisfies bind without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Private; only bind creates instances, after every required view has been found.
   */
  private TicketChildItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView childItm, @NonNull View separator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.childItm = childItm;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, the one-argument inflate returns a detached root; with a parent,
    // LayoutParams come from it, and attaching waits for the addView below.
    View root = inflater.inflate(R.layout.ticket_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketChildItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      // A view carrying this ID but of a class other than ImageView throws ClassCastException
      // here, not the missing-view message.
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.childItm;
      TextView childItm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (childItm == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new TicketChildItemBinding((ConstraintLayout) rootView, arrow, childItm, separator);
    }
    // Because of the check order, if both childItm and separator were absent, the message would
    // name childItm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
