/*
 * Inflates the account_contact layout and keeps typed references to its ConstraintLayout root and
 * nine child views: a chevron and icon, four labels, a divider, a Group and a wrapper. Both
 * inflate overloads end in bind. bind resolves the nine IDs in a fixed order and builds the
 * binding only if all are present; otherwise it throws an exception naming the first missing ID.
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

public final class AccountContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView customerDialog;

  /**
   * divider and wrapper are plain View fields, so any view class under these IDs is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hotline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Group; setting its visibility affects every view it references.
   */
  @NonNull
  public final Group toggleGroup;

  @NonNull
  public final View wrapper;

  /**
   * Private, so bind is the only way in, and every field it fills is non-null.
   */
  private AccountContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView customerDialog, @NonNull View divider, @NonNull TextView hotline,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Group toggleGroup, @NonNull View wrapper) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.customerDialog = customerDialog;
    this.divider = divider;
    this.hotline = hotline;
    this.icon = icon;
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
  public static AccountContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. That needs a non-null parent whenever attachToParent is
    // true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.account_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id holds the ID of the view that
      // was not found.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.customer_dialog;
      // The generic lookup is cast on assignment. A view of the wrong class under this ID throws
      // ClassCastException rather than reaching the null check.
      TextView customerDialog = ViewBindings.findChildViewById(rootView, id);
      if (customerDialog == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if chevron, customer_dialog and divider are found but hotline is missing, id is
      // R.id.hotline when the block exits, and icon through wrapper are never looked up.
      id = R.id.hotline;
      TextView hotline = ViewBindings.findChildViewById(rootView, id);
      if (hotline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Reached only when all nine views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new AccountContactBinding((ConstraintLayout) rootView, chevron, customerDialog,
          divider, hotline, icon, subtitle, title, toggleGroup, wrapper);
    }
    // Converts the numeric ID of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
