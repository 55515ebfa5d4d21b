/*
 * Holds typed references to the views of the account_settings layout, so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves nine child views by id in a fixed order and either builds the binding or
 * throws with the name of the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts to it. The fields are final and set once in the private constructor, so a
 * binding refers to one inflated tree for its whole life.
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

public final class AccountSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView marketing;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Group toggleGroup;

  @NonNull
  public final View wrapper;

  private AccountSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull View divider, @NonNull ImageView icon, @NonNull TextView marketing,
      @NonNull TextView notifications, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Group toggleGroup, @NonNull View wrapper) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.divider = divider;
    this.icon = icon;
    this.marketing = marketing;
    this.notifications = notifications;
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
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_ attributes are not turned into layout params,
    // and the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose. The parent, when given, only supplies layout params for the
    // root, and adding the view separately keeps the returned root the layout's own view rather
    // than the parent.
    View root = inflater.inflate(R.layout.account_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the missing view's id; only a pass that
    // finds every view reaches the return inside it.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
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

      id = R.id.marketing;
      TextView marketing = ViewBindings.findChildViewById(rootView, id);
      if (marketing == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AccountSettingsBinding((ConstraintLayout) rootView, chevron, divider, icon,
          marketing, notifications, subtitle, title, toggleGroup, wrapper);
    }
    // Turns the numeric id into its package:type/name form for the message. For example, if
    // chevron and icon are both missing, chevron is checked first, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
