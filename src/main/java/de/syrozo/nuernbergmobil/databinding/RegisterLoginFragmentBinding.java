/*
 * Binds the register_login_fragment layout, whose ConstraintLayout root holds buttons, texts, an
 * image, a scroll view, a toolbar and three included sub-layouts. bind finds each child by id in
 * order. For the three included views it then builds their own binding objects, so callers reach
 * nested views through accountContact, accountInfo and accountLinks rather than through direct
 * fields. Both inflate overloads end in bind, and a missing view at this level raises a
 * NullPointerException naming its id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class RegisterLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for an included layout, not a view; its root is the child found under
   * account_contact, and its inner views are reached through its own fields.
   */
  @NonNull
  public final AccountContactBinding accountContact;

  @NonNull
  public final AccountInfoBinding accountInfo;

  @NonNull
  public final AccountLinksBinding accountLinks;

  @NonNull
  public final MaterialButton actionLogin;

  @NonNull
  public final MaterialButton actionRegister;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private RegisterLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountContactBinding accountContact, @NonNull AccountInfoBinding accountInfo,
      @NonNull AccountLinksBinding accountLinks, @NonNull MaterialButton actionLogin,
      @NonNull MaterialButton actionRegister, @NonNull TextView description, @NonNull View divider,
      @NonNull ImageView image, @NonNull TextView message, @NonNull ScrollView scrollView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountContact = accountContact;
    this.accountInfo = accountInfo;
    this.accountLinks = accountLinks;
    this.actionLogin = actionLogin;
    this.actionRegister = actionRegister;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.message = message;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoginFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.account_contact;
      // The included layout is found first as a plain View, so the null check can run before the
      // view is handed to the nested bind.
      View accountContact = ViewBindings.findChildViewById(rootView, id);
      if (accountContact == null) {
        break missingId;
      }
      // Built right after its root is found and before the next lookup; anything
      // AccountContactBinding.bind throws passes straight out of this method, not through the
      // missingId label.
      AccountContactBinding binding_accountContact = AccountContactBinding.bind(accountContact);

      id = R.id.account_info;
      View accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }
      AccountInfoBinding binding_accountInfo = AccountInfoBinding.bind(accountInfo);

      id = R.id.account_links;
      View accountLinks = ViewBindings.findChildViewById(rootView, id);
      if (accountLinks == null) {
        break missingId;
      }
      // By this point all three nested bindings exist; a failure in any later lookup discards them
      // along with everything else found so far.
      AccountLinksBinding binding_accountLinks = AccountLinksBinding.bind(accountLinks);

      id = R.id.actionLogin;
      MaterialButton actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.actionRegister;
      MaterialButton actionRegister = ViewBindings.findChildViewById(rootView, id);
      if (actionRegister == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first three arguments are the nested binding objects, not the raw included views; the
      // root cast to ConstraintLayout still fails if the layout root is another type.
      return new RegisterLoginFragmentBinding((ConstraintLayout) rootView, binding_accountContact,
          binding_accountInfo, binding_accountLinks, actionLogin, actionRegister, description,
          divider, image, message, scrollView, subtitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so missingId names the first absent id at this level, for
    // example R.id.image when the lookups through divider passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
