/*
 * Binds the account information section. `inflate` loads `R.layout.account_info`, and `bind` finds
 * its text rows, icons, divider, wrapper and constraint `Group`, plus two included layouts wrapped
 * in `AccountAppInfoBinding` and `AccountAppVersionBinding`. `bind` walks the ids in a fixed order
 * and either returns an instance with every field set or throws a `NullPointerException` naming
 * the first missing id. `AccountFragmentBinding.bind` calls `bind` on its included `account_info`
 * view, so a failure in this layout, or in either nested include, propagates up through that call.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/**
 * All fields are final and set once; the two nested bindings give access to the views of the
 * included layouts.
 */
public final class AccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessibility;

  /**
   * `appInfo` and `appVersion` hold the child bindings created from the included views, not the
   * views themselves.
   */
  @NonNull
  public final AccountAppInfoBinding appInfo;

  @NonNull
  public final AccountAppVersionBinding appVersion;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView publicTransport;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout `Group`: changing its visibility applies to the views it references in the
   * layout, so it is looked up like any other required view.
   */
  @NonNull
  public final Group toggleGroup;

  @NonNull
  public final TextView tutorial;

  @NonNull
  public final View wrapper;

  private AccountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accessibility,
      @NonNull AccountAppInfoBinding appInfo, @NonNull AccountAppVersionBinding appVersion,
      @NonNull ImageView chevron, @NonNull View divider, @NonNull TextView faq,
      @NonNull ImageView icon, @NonNull TextView publicTransport, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Group toggleGroup, @NonNull TextView tutorial,
      @NonNull View wrapper) {
    this.rootView = rootView;
    this.accessibility = accessibility;
    this.appInfo = appInfo;
    this.appVersion = appVersion;
    this.chevron = chevron;
    this.divider = divider;
    this.faq = faq;
    this.icon = icon;
    this.publicTransport = publicTransport;
    this.subtitle = subtitle;
    this.title = title;
    this.toggleGroup = toggleGroup;
    this.tutorial = tutorial;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given `LayoutParams` from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps `inflate` returning the layout root; attachment, when wanted, follows
    // explicitly.
    View root = inflater.inflate(R.layout.account_info, parent, false);
    if (attachToParent) {
      // `parent` must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below; the first null breaks out, so later ids are not checked and
    // `id` names the one that failed.
    missingId: {
      id = R.id.accessibility;
      TextView accessibility = ViewBindings.findChildViewById(rootView, id);
      if (accessibility == null) {
        break missingId;
      }

      id = R.id.app_info;
      // The include's root is found as a plain `View` and only then handed to the child binding,
      // whose own `bind` may throw for ids inside the included layout.
      View appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }
      AccountAppInfoBinding binding_appInfo = AccountAppInfoBinding.bind(appInfo);

      id = R.id.app_version;
      View appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }
      AccountAppVersionBinding binding_appVersion = AccountAppVersionBinding.bind(appVersion);

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // `divider` and `wrapper` are typed `View`, so any view class satisfies them, while typed
      // fields such as `chevron` need a view of that class or the assignment cast fails.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.public_transport;
      TextView publicTransport = ViewBindings.findChildViewById(rootView, id);
      if (publicTransport == null) {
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

      id = R.id.toggleGroup;
      Group toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.tutorial;
      TextView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.wrapper;
      View wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeeded; the cast needs a `ConstraintLayout`
      // root.
      return new AccountInfoBinding((ConstraintLayout) rootView, accessibility, binding_appInfo,
          binding_appVersion, chevron, divider, faq, icon, publicTransport, subtitle, title,
          toggleGroup, tutorial, wrapper);
    }
    // For example, a layout without the faq row yields a name ending in `id/faq` in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
