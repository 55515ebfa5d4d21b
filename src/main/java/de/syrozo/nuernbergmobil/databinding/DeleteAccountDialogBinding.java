/*
 * Gives typed access to the delete_account_dialog layout: a ConstraintLayout root holding a text
 * input and its TextInputLayout, title, label and details texts, a divider, and yes and no texts.
 * inflate builds the layout and passes its root to bind. bind searches for the eight children in
 * the order the fields are declared and stops at the first one it cannot find, throwing an
 * exception that names it. A binding therefore only exists when all eight were found.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText deleteET;

  @NonNull
  public final TextInputLayout deleteLayout;

  @NonNull
  public final TextView details;

  /**
   * Typed as plain View, so whatever view class carries this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private DeleteAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText deleteET, @NonNull TextInputLayout deleteLayout,
      @NonNull TextView details, @NonNull View divider, @NonNull TextView label,
      @NonNull TextView no, @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.deleteET = deleteET;
    this.deleteLayout = deleteLayout;
    this.details = details;
    this.divider = divider;
    this.label = label;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.deleteET;
      // If the view with this id is not a TextInputEditText, the implicit cast on assignment
      // throws ClassCastException instead of reaching the missing-id message.
      TextInputEditText deleteET = ViewBindings.findChildViewById(rootView, id);
      if (deleteET == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      TextInputLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      // Example: if deleteET through label are found but no is absent, id holds R.id.no when the
      // break leaves the block, so title and yes are not searched and the message names no.
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeleteAccountDialogBinding((ConstraintLayout) rootView, deleteET, deleteLayout,
          details, divider, label, no, title, yes);
    }
    // Converts the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
