/*
 * Binds the password_picker_dialog layout: a ConstraintLayout root with two required TextViews.
 * Both inflate paths create the layout and pass its root to bind. bind looks up enterPassword and
 * then suggestedPassword. It returns a holder only when both exist, and otherwise throws with the
 * name of the first missing id.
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

import de.syrozo.nuernbergmobil.R;

public final class PasswordPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enterPassword;

  @NonNull
  public final TextView suggestedPassword;

  /**
   * Called only by bind, after both views have been checked for null.
   */
  private PasswordPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enterPassword, @NonNull TextView suggestedPassword) {
    this.rootView = rootView;
    this.enterPassword = enterPassword;
    this.suggestedPassword = suggestedPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the dialog's own root, so bind receives the right view
    // whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.password_picker_dialog, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordPickerDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.enterPassword;
      TextView enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      // Reached only if enterPassword was found, so when both views are missing the error names
      // enterPassword.
      id = R.id.suggestedPassword;
      TextView suggestedPassword = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPassword == null) {
        break missingId;
      }

      return new PasswordPickerDialogBinding((ConstraintLayout) rootView, enterPassword,
          suggestedPassword);
    }
    // id holds the lookup that failed, and getResourceName gives its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
