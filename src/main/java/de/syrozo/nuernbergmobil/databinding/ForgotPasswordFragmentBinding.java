/*
 * Connects layout forgot_password_fragment to five fields: the email edit text and its text input
 * layout, a button, a progress bar and a toolbar. inflate builds the views and passes the root to
 * bind. bind finds each child by id and builds the object only when all five are present.
 * Otherwise it throws with the name of the first id that failed.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

public final class ForgotPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextInputEditText, so callers can read and set the email text without casting.
   */
  @NonNull
  public final TextInputEditText email;

  /**
   * Found through its own id rather than as a parent of email, so bind fails if this id is absent,
   * even when the edit text is present.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialButton forgotPassword;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is its only caller and every argument is non-null.
   */
  private ForgotPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull MaterialButton forgotPassword, @NonNull ProgressBar loading,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.forgotPassword = forgotPassword;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached, so the caller
    // must add getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so that the inflater returns the inflated root rather than the
    // parent; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.forgot_password_fragment, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null; e.g. if email exists but emailLayout does not, id is
    // R.id.emailLayout when the block exits, and forgotPassword, loading and toolbar are never
    // looked up.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      MaterialButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ForgotPasswordFragmentBinding((ConstraintLayout) rootView, email, emailLayout,
          forgotPassword, loading, toolbar);
    }
    // Converts the stored id to its full resource name, such as package:id/emailLayout, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
