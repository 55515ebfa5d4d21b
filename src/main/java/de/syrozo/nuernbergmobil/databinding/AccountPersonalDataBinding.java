/*
 * Binds the personal data section. `inflate` loads `R.layout.account_personal_data`, and `bind`
 * finds the email and password rows, the personal title and its three description texts, the
 * payment title, list and loading bar, and the icon, chevron, title, subtitle, divider, wrapper
 * and toggle `Group`. It creates no child bindings, so every field is a view. `bind` returns an
 * instance only when all eighteen ids resolve and otherwise throws a `NullPointerException` naming
 * the first missing one. `AccountFragmentBinding.bind` calls it on its included
 * `account_personal_data` view.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/**
 * All fields are final and set once; the class does nothing beyond holding the looked-up views.
 */
public final class AccountPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView dataEmailTitle;

  @NonNull
  public final TextView dataEmailValue;

  @NonNull
  public final TextView dataPasswordTitle;

  @NonNull
  public final TextView dataPasswordValue;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * A `ContentLoadingProgressBar` applies a minimum delay before showing and a minimum display
   * time before hiding, so its visibility can lag a `show` or `hide` call.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingPayment;

  /**
   * Only looked up here; `bind` sets no adapter or other configuration on the list.
   */
  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView personalAddressDescription;

  @NonNull
  public final TextView personalPhoneDescription;

  @NonNull
  public final TextView personalSelfDescription;

  @NonNull
  public final TextView personalSelfTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Changing this `Group`'s visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group toggleGroup;

  @NonNull
  public final View wrapper;

  private AccountPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView dataEmailTitle,
      @NonNull TextView dataEmailValue, @NonNull TextView dataPasswordTitle,
      @NonNull TextView dataPasswordValue, @NonNull View divider, @NonNull ImageView icon,
      @NonNull ContentLoadingProgressBar loadingPayment, @NonNull RecyclerView paymentList,
      @NonNull TextView paymentTitle, @NonNull TextView personalAddressDescription,
      @NonNull TextView personalPhoneDescription, @NonNull TextView personalSelfDescription,
      @NonNull TextView personalSelfTitle, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Group toggleGroup, @NonNull View wrapper) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.dataEmailTitle = dataEmailTitle;
    this.dataEmailValue = dataEmailValue;
    this.dataPasswordTitle = dataPasswordTitle;
    this.dataPasswordValue = dataPasswordValue;
    this.divider = divider;
    this.icon = icon;
    this.loadingPayment = loadingPayment;
    this.paymentList = paymentList;
    this.paymentTitle = paymentTitle;
    this.personalAddressDescription = personalAddressDescription;
    this.personalPhoneDescription = personalPhoneDescription;
    this.personalSelfDescription = personalSelfDescription;
    this.personalSelfTitle = personalSelfTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.toggleGroup = toggleGroup;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given `LayoutParams` by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` false keeps the returned view the layout root; attaching is explicit below.
    View root = inflater.inflate(R.layout.account_personal_data, parent, false);
    if (attachToParent) {
      // `parent` must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPersonalDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with `id` naming it; nothing after it is
    // looked up.
    missingId: {
      id = R.id.chevron;
      // The same id names appear in `AccountInfoBinding`; each `bind` searches only under the root
      // it is given.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dataEmailTitle;
      TextView dataEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataEmailTitle == null) {
        break missingId;
      }

      id = R.id.dataEmailValue;
      TextView dataEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (dataEmailValue == null) {
        break missingId;
      }

      id = R.id.dataPasswordTitle;
      TextView dataPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataPasswordTitle == null) {
        break missingId;
      }

      id = R.id.dataPasswordValue;
      TextView dataPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (dataPasswordValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingPayment;
      // Assigning the generic result casts it, so a view of another class under this id throws
      // `ClassCastException` before the null check.
      ContentLoadingProgressBar loadingPayment = ViewBindings.findChildViewById(rootView, id);
      if (loadingPayment == null) {
        break missingId;
      }

      id = R.id.paymentList;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.personalAddressDescription;
      TextView personalAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressDescription == null) {
        break missingId;
      }

      id = R.id.personalPhoneDescription;
      TextView personalPhoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (personalPhoneDescription == null) {
        break missingId;
      }

      id = R.id.personalSelfDescription;
      TextView personalSelfDescription = ViewBindings.findChildViewById(rootView, id);
      if (personalSelfDescription == null) {
        break missingId;
      }

      id = R.id.personalSelfTitle;
      TextView personalSelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalSelfTitle == null) {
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

      id = R.id.wrapper;
      View wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast needs a `ConstraintLayout`
      // root.
      return new AccountPersonalDataBinding((ConstraintLayout) rootView, chevron, dataEmailTitle,
          dataEmailValue, dataPasswordTitle, dataPasswordValue, divider, icon, loadingPayment,
          paymentList, paymentTitle, personalAddressDescription, personalPhoneDescription,
          personalSelfDescription, personalSelfTitle, subtitle, title, toggleGroup, wrapper);
    }
    // Resolves the id to its resource name, e.g. one ending in `id/paymentList`, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the `@NonNull` result of `bind`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
