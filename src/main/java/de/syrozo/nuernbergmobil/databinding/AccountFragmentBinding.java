/*
 * Binds the account screen's layout to typed fields. `inflate` loads `R.layout.account_fragment`
 * and hands its root to `bind`. `bind` finds every required child by id, wraps the seven included
 * sections in their own binding classes, and passes them, with the two buttons, divider, scroll
 * view, refresh layout and toolbar, to the private constructor. Instances come only from `bind`,
 * so every field of an existing instance is set. A missing view stops `bind` at the first gap in
 * lookup order and throws a `NullPointerException` naming that id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

/**
 * Every field is final and assigned once in the constructor, so reading one later costs no further
 * view lookup.
 */
public final class AccountFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through `getRoot`; typed as `ConstraintLayout` because `bind` casts
   * the root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each `account*` field is a child binding over an included layout, so its views are reached
   * through it, e.g. `accountHeader.email`, not directly on this class.
   */
  @NonNull
  public final AccountConnectPlusBinding accountConnectPlus;

  @NonNull
  public final AccountContactBinding accountContact;

  @NonNull
  public final AccountHeaderBinding accountHeader;

  @NonNull
  public final AccountInfoBinding accountInfo;

  @NonNull
  public final AccountLinksBinding accountLinks;

  @NonNull
  public final AccountPersonalDataBinding accountPersonalData;

  @NonNull
  public final AccountSettingsBinding accountSettings;

  @NonNull
  public final MaterialButton deleteAccount;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: `bind` is the only caller, and it calls this only after all thirteen lookups returned
   * non-null views.
   */
  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountConnectPlusBinding accountConnectPlus,
      @NonNull AccountContactBinding accountContact, @NonNull AccountHeaderBinding accountHeader,
      @NonNull AccountInfoBinding accountInfo, @NonNull AccountLinksBinding accountLinks,
      @NonNull AccountPersonalDataBinding accountPersonalData,
      @NonNull AccountSettingsBinding accountSettings, @NonNull MaterialButton deleteAccount,
      @NonNull View divider, @NonNull MaterialButton logout, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountConnectPlus = accountConnectPlus;
    this.accountContact = accountContact;
    this.accountHeader = accountHeader;
    this.accountInfo = accountInfo;
    this.accountLinks = accountLinks;
    this.accountPersonalData = accountPersonalData;
    this.accountSettings = accountSettings;
    this.deleteAccount = deleteAccount;
    this.divider = divider;
    this.logout = logout;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for `inflate(inflater, null, false)`: with no parent the root is not attached, and
   * its layout attributes are not turned into `LayoutParams` by a container.
   */
  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false so the call returns the layout root itself rather than the
    // parent, and the parent only supplies `LayoutParams`; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    // When `attachToParent` is true, `parent` must be non-null because `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` can still throw if the inflated layout lacks a required id, and by then the root has
    // already been added to `parent` when `attachToParent` was true.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, but `rootView` itself must be a
   * `ConstraintLayout` or the cast in the return throws `ClassCastException`.
   */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check uses `break` on this label, skipping the return, so control reaches the
    // throw after the block only when a view is missing; later ids are then never looked up.
    missingId: {
      id = R.id.account_connect_plus;
      // `findChildViewById` searches below `rootView`, not `rootView` itself, and returns null
      // when no view carries the id.
      View accountConnectPlus = ViewBindings.findChildViewById(rootView, id);
      if (accountConnectPlus == null) {
        break missingId;
      }
      // For an include the found view is the included layout's root, and the child binding's
      // `bind` runs at once; if that layout lacks one of its own ids the child throws and this
      // method never returns.
      AccountConnectPlusBinding binding_accountConnectPlus = AccountConnectPlusBinding.bind(accountConnectPlus);

      id = R.id.account_contact;
      View accountContact = ViewBindings.findChildViewById(rootView, id);
      if (accountContact == null) {
        break missingId;
      }
      AccountContactBinding binding_accountContact = AccountContactBinding.bind(accountContact);

      id = R.id.account_header;
      View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }
      AccountHeaderBinding binding_accountHeader = AccountHeaderBinding.bind(accountHeader);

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
      AccountLinksBinding binding_accountLinks = AccountLinksBinding.bind(accountLinks);

      id = R.id.account_personal_data;
      View accountPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (accountPersonalData == null) {
        break missingId;
      }
      AccountPersonalDataBinding binding_accountPersonalData = AccountPersonalDataBinding.bind(accountPersonalData);

      id = R.id.account_settings;
      View accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }
      AccountSettingsBinding binding_accountSettings = AccountSettingsBinding.bind(accountSettings);

      id = R.id.deleteAccount;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // fails with `ClassCastException` here instead of reaching the null check.
      MaterialButton deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      // `R.id.divider` is also required by `AccountInfoBinding` and `AccountPersonalDataBinding`,
      // which search only under the roots they are given.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once every lookup above succeeded; all nested bindings are already built at
      // this point.
      return new AccountFragmentBinding((ConstraintLayout) rootView, binding_accountConnectPlus,
          binding_accountContact, binding_accountHeader, binding_accountInfo, binding_accountLinks,
          binding_accountPersonalData, binding_accountSettings, deleteAccount, divider, logout,
          scrollView, swipeRefreshLayout, toolbar);
    }
    // `getResourceName` turns the int id into its package:type/entry form, e.g. a name ending in
    // `id/logout` when the logout button is absent, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the `@NonNull` promise of `bind`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
