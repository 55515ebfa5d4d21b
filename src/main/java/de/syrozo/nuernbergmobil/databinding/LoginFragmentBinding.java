/*
 * Binds login_fragment and exposes its ConstraintLayout root and eight child views: the username
 * and password fields, the password's TextInputLayout, the save-password checkbox, the login and
 * forgot-password buttons, a loading bar and a toolbar. inflate creates the layout and passes its
 * root to bind. bind resolves the eight views one by one and builds the binding only after that,
 * so a caller never holds a half-filled instance. If the layout lacks any of them, bind throws a
 * NullPointerException with that view's resource name.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

/** A view binding for the {@link R.layout#login_fragment} layout. */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton forgotPassword;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton login;

  /**
   * passwordET and passwordLayout are separate fields. The edit text and the TextInputLayout are
   * different views, the latter found under the id password_layout.
   */
  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialCheckBox savePassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText usernameET;

  /**
   * The constructor is private, so instances come only from bind, which has checked all eight
   * views first.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton forgotPassword, @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton login, @NonNull TextInputEditText passwordET, @NonNull TextInputLayout passwordLayout, @NonNull MaterialCheckBox savePassword, @NonNull Toolbar toolbar, @NonNull TextInputEditText usernameET) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.loading = loading;
    this.login = login;
    this.passwordET = passwordET;
    this.passwordLayout = passwordLayout;
    this.savePassword = savePassword;
    this.toolbar = toolbar;
    this.usernameET = usernameET;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params, and is added to parent
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // The lookups run in this order: forgot_password, loading, login, passwordET, password_layout,
    // save_password, toolbar, usernameET. If both loading and toolbar are absent, the error names
    // loading, since the first break leaves id at that value.
    int id;
    missingId: {
      id = R.id.forgot_password;
      MaterialButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.passwordET;
      TextInputEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.save_password;
      MaterialCheckBox savePassword = ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usernameET;
      TextInputEditText usernameET = ViewBindings.findChildViewById(rootView, id);
      if (usernameET == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other type throws ClassCastException
      // here instead of the missing-view error.
      return new LoginFragmentBinding((ConstraintLayout) rootView, forgotPassword, loading, login, passwordET, passwordLayout, savePassword, toolbar, usernameET);
    }
    // Reached only by a break. The failure surfaces as a NullPointerException, not as an
    // IllegalArgumentException like the argument readers use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
