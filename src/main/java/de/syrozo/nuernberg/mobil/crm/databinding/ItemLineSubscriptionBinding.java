/*
 * Wraps the views of the item_line_subscription layout: a ConstraintLayout root holding an avatar
 * ShapeableImageView and a title TextView. Both inflate overloads end in bind, which finds each
 * child by id and builds the binding. Callers then reach the views through the public fields and
 * the root through getRoot.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.syrozo.nuernberg.mobil.crm.R;

public final class ItemLineSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemLineSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, so that LayoutInflater returns the inflated
   * root rather than the parent; the parent still supplies layout params. When attachToParent is
   * true the root is added by hand, so parent must not be null in that case.
   */
  @NonNull
  public static ItemLineSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineSubscriptionBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control falls
    // through to the error path with id still holding the id of the child that was not found.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the root of the bound view to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemLineSubscriptionBinding((ConstraintLayout) rootView, avatarImageView,
          titleTextView);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // exception message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
