/*
 * Inflates the account_connect_plus layout and holds typed references to its ConstraintLayout root
 * and twelve child views. Besides labels and images, these include a loading overlay with a
 * progress bar, a Group and two views typed only as View. The private constructor is reached only
 * through bind, which both inflate overloads call. bind resolves all twelve IDs in a fixed order,
 * returns a binding only when every one is found, and otherwise throws an exception naming the
 * first missing view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class AccountConnectPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abo;

  /**
   * The ImageView fields chevron and icon are resolved by bind in the same pass as the labels, in
   * declaration order.
   */
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView companyAccount;

  /**
   * divider and wrapper are typed as plain View, so the lookup accepts any view class for these
   * IDs.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dtAbo;

  @NonNull
  public final ImageView icon;

  /**
   * Kept as a FrameLayout so callers can show or hide the overlay that contains the progress bar.
   */
  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * ContentLoadingProgressBar is used here instead of a plain progress bar.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call can
   * show or hide several children.
   */
  @NonNull
  public final Group toggleGroup;

  @NonNull
  public final View wrapper;

  /**
   * Private, so bind is the only way to obtain a binding and every field is guaranteed non-null.
   */
  private AccountConnectPlusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView abo,
      @NonNull ImageView chevron, @NonNull TextView companyAccount, @NonNull View divider,
      @NonNull TextView dtAbo, @NonNull ImageView icon, @NonNull FrameLayout loadingOverlay,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Group toggleGroup, @NonNull View wrapper) {
    this.rootView = rootView;
    this.abo = abo;
    this.chevron = chevron;
    this.companyAccount = companyAccount;
    this.divider = divider;
    this.dtAbo = dtAbo;
    this.icon = icon;
    this.loadingOverlay = loadingOverlay;
    this.progressBar = progressBar;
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
  public static AccountConnectPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountConnectPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.account_connect_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountConnectPlusBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run from abo through wrapper in this order. Each one assigns id first, so a break
      // leaves id holding the ID of the view that failed.
      id = R.id.abo;
      TextView abo = ViewBindings.findChildViewById(rootView, id);
      if (abo == null) {
        break missingId;
      }

      id = R.id.chevron;
      // findChildViewById is generic, so assigning its result to a typed variable casts it. A view
      // of the wrong class under a known ID throws ClassCastException instead of reaching the null
      // check.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Example: if abo and chevron are found but companyAccount is missing, the block exits with
      // id set to R.id.companyAccount, and the remaining nine lookups are skipped.
      id = R.id.companyAccount;
      TextView companyAccount = ViewBindings.findChildViewById(rootView, id);
      if (companyAccount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dtAbo;
      TextView dtAbo = ViewBindings.findChildViewById(rootView, id);
      if (dtAbo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      // A Group extends View in ConstraintLayout, so it is found by ID like any other child.
      Group toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.wrapper;
      View wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must also be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new AccountConnectPlusBinding((ConstraintLayout) rootView, abo, chevron,
          companyAccount, divider, dtAbo, icon, loadingOverlay, progressBar, subtitle, title,
          toggleGroup, wrapper);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws its
    // own exception if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
