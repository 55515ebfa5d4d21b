/*
 * Binds the item_rental_history row, a ConstraintLayout with four ImageViews and four TextViews:
 * duration, price, service fees and title. inflate creates the row, optionally appends it to a
 * parent and passes it to bind. bind finds the eight children by id, in alphabetical order, and
 * builds the binding through the private constructor, so the references are fixed for the life of
 * the binding. getRoot returns the row itself.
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

public final class ItemRentalHistoryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the eight children below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView refundedPartially;

  @NonNull
  public final TextView serviceFees;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waiting;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ItemRentalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull TextView duration, @NonNull ImageView icon,
      @NonNull TextView price, @NonNull ImageView refundedPartially,
      @NonNull TextView serviceFees, @NonNull TextView title, @NonNull ImageView waiting) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.duration = duration;
    this.icon = icon;
    this.price = price;
    this.refundedPartially = refundedPartially;
    this.serviceFees = serviceFees;
    this.title = title;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater applies none of the root's own layout params; the
    // three-argument form is needed to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater can build layout params for the row, while false defers
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.item_rental_history, parent, false);
    // A true flag with a null parent fails on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight ids in the listed order and stops at the first one that is absent. rootView
   * is cast to ConstraintLayout only after all of them succeed, so a wrong root type with every id
   * present ends in ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ItemRentalHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the error, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.refundedPartially;
      ImageView refundedPartially = ViewBindings.findChildViewById(rootView, id);
      if (refundedPartially == null) {
        break missingId;
      }

      id = R.id.serviceFees;
      TextView serviceFees = ViewBindings.findChildViewById(rootView, id);
      if (serviceFees == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waiting;
      ImageView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so none of the eight fields is null.
      return new ItemRentalHistoryBinding((ConstraintLayout) rootView, chevronRight, duration, icon,
          price, refundedPartially, serviceFees, title, waiting);
    }
    // If, say, refundedPartially is absent, the message ends with package:id/refundedPartially and
    // serviceFees, title and waiting are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
