/*
 * Binds the legal links section. `inflate` loads `R.layout.account_links`, and `bind` requires the
 * agb, imprint and privacy policy text views under the root. It returns an instance holding them
 * or throws a `NullPointerException` that names the first one missing.
 * `AccountFragmentBinding.bind` applies it to its included `account_links` view.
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

public final class AccountLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agb;

  @NonNull
  public final TextView imprint;

  @NonNull
  public final TextView privacyPolicy;

  private AccountLinksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agb,
      @NonNull TextView imprint, @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.agb = agb;
    this.imprint = imprint;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container `LayoutParams`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.account_links, parent, false);
    if (attachToParent) {
      // Requires a non-null `parent` when `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLinksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked in the order agb, imprint, `privacy_policy`; a null breaks to the throw with `id`
    // still set to that entry.
    missingId: {
      id = R.id.agb;
      TextView agb = ViewBindings.findChildViewById(rootView, id);
      if (agb == null) {
        break missingId;
      }

      id = R.id.imprint;
      TextView imprint = ViewBindings.findChildViewById(rootView, id);
      if (imprint == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The cast fails with `ClassCastException` if the root is not a `ConstraintLayout`.
      return new AccountLinksBinding((ConstraintLayout) rootView, agb, imprint, privacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
