/*
 * Holds the views of one inflated item_feed_voucher tree: a ribbon image and a Material button.
 * inflate() builds the tree and passes it to bind(). bind() resolves the ribbon first and the
 * button second, and only with both in hand creates the binding around the root.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_feed_voucher, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemFeedVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView type, so any ImageView subclass under this id is accepted.
   */
  @NonNull
  public final ImageView ribbonView;

  @NonNull
  public final MaterialButton voucherButton;

  private ItemFeedVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ribbonView, @NonNull MaterialButton voucherButton) {
    this.rootView = rootView;
    this.ribbonView = ribbonView;
    this.voucherButton = voucherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only the LayoutParams type; attaching happens below so bind() gets the
    // layout root itself.
    View root = inflater.inflate(R.layout.item_feed_voucher, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ribbon before button: a layout missing both reports ribbonView.
    missingId: {
      id = R.id.ribbonView;
      ImageView ribbonView = ViewBindings.findChildViewById(rootView, id);
      if (ribbonView == null) {
        break missingId;
      }

      id = R.id.voucherButton;
      MaterialButton voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      // Reached only with both children present; the root cast comes last.
      return new ItemFeedVoucherBinding((ConstraintLayout) rootView, ribbonView, voucherButton);
    }
    // The failing id becomes package:id/name, e.g. ending ":id/voucherButton" when only the button
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
