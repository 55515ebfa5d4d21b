/*
 * Inflates the account_app_info layout and exposes its ConstraintLayout root, the demandedBy image
 * and the infoText label. Both inflate overloads finish in bind. bind resolves the two views in
 * order and returns a binding only when both are present; otherwise it throws an exception that
 * names the first missing ID.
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

public final class AccountAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView demandedBy;

  @NonNull
  public final TextView infoText;

  private AccountAppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView demandedBy,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.demandedBy = demandedBy;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; it needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.account_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountAppInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.demanded_by;
      ImageView demandedBy = ViewBindings.findChildViewById(rootView, id);
      if (demandedBy == null) {
        break missingId;
      }

      // Example: if demanded_by is found but infoText is not, id holds R.id.infoText when the
      // block is left, so the message names infoText.
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new AccountAppInfoBinding((ConstraintLayout) rootView, demandedBy, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
