/*
 * Connects the views of layout end_voi_rental_fragment to typed, final fields. Either inflate
 * method builds the view tree and passes its root to bind, which finds each required child by id.
 * bind then hands the children to the private constructor, so an instance exists only when every
 * child was found. Callers read the fields, and use getRoot to get the view to show.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

public final class EndVoiRentalFragmentBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; it must be a ConstraintLayout because bind casts
   * the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final MaterialCheckBox checkDoNotShowAgain;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endRentalTitle;

  @NonNull
  public final ProgressBar loading;

  /**
   * Material button kept under its own type, so callers can use MaterialButton members without
   * casting.
   */
  @NonNull
  public final MaterialButton next;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is its only caller, and every argument has already been checked for null
   * there.
   */
  private EndVoiRentalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull MaterialCheckBox checkDoNotShowAgain,
      @NonNull TextView description, @NonNull TextView endRentalTitle,
      @NonNull ProgressBar loading, @NonNull MaterialButton next, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.checkDoNotShowAgain = checkDoNotShowAgain;
    this.description = description;
    this.endRentalTitle = endRentalTitle;
    this.loading = loading;
    this.next = next;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndVoiRentalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndVoiRentalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is done by hand below,
    // because LayoutInflater with attach set to true returns the parent rather than the inflated
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.end_voi_rental_fragment, parent, false);
    // Passing true with a null parent throws a NullPointerException on the next line, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndVoiRentalFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block; e.g. if bannerIcon is found
    // but checkDoNotShowAgain is not, id still holds R.id.checkDoNotShowAgain and the five later
    // views are never searched.
    missingId: {
      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.checkDoNotShowAgain;
      MaterialCheckBox checkDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endRentalTitle;
      TextView endRentalTitle = ViewBindings.findChildViewById(rootView, id);
      if (endRentalTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Even when all seven children exist, this cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new EndVoiRentalFragmentBinding((ConstraintLayout) rootView, bannerIcon,
          checkDoNotShowAgain, description, endRentalTitle, loading, next, toolbar);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
