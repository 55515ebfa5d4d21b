/*
 * Inflates the account_app_version layout and exposes its ConstraintLayout root and three labels:
 * routingUrl, versionCode and versionsNas. Both inflate overloads end in bind. bind looks up the
 * three views in a fixed order and stops at the first one that is missing, then turns that view's
 * ID into a resource name for the exception message.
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

public final class AccountAppVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView routingUrl;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView versionsNas;

  private AccountAppVersionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView routingUrl,
      @NonNull TextView versionCode, @NonNull TextView versionsNas) {
    this.rootView = rootView;
    this.routingUrl = routingUrl;
    this.versionCode = versionCode;
    this.versionsNas = versionsNas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountAppVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, and only the first missing view is reported, even if later
      // ones are missing too.
      id = R.id.routingUrl;
      TextView routingUrl = ViewBindings.findChildViewById(rootView, id);
      if (routingUrl == null) {
        break missingId;
      }

      // Example: if routingUrl is found and versionCode is missing, the break leaves id as
      // R.id.versionCode, so versions_nas is never looked up.
      id = R.id.versionCode;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.versions_nas;
      TextView versionsNas = ViewBindings.findChildViewById(rootView, id);
      if (versionsNas == null) {
        break missingId;
      }

      // All three views were found at this point; the cast still requires a ConstraintLayout root,
      // or it throws ClassCastException.
      return new AccountAppVersionBinding((ConstraintLayout) rootView, routingUrl, versionCode,
          versionsNas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
