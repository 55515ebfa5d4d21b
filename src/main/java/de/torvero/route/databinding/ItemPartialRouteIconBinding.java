/*
 * Binds the item_partial_route_icon layout to fields for two image views, divider and icon, and
 * the minutes text view. Both inflate overloads go through bind. bind finds each child by id
 * beneath the ConstraintLayout root and throws a NullPointerException naming the first id that is
 * absent.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.torvero.route.R;

public final class ItemPartialRouteIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView minutes;

  private ItemPartialRouteIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView minutes) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.minutes = minutes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartialRouteIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialRouteIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means bind receives the item's own root.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_partial_route_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartialRouteIconBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The divider, icon and minutes lookups share one id variable, so after a break it names
    // whichever lookup returned null. With divider present and icon absent, the message names
    // icon.
    missingId: {
      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.minutes;
      MaterialTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws instead of returning a binding.
      return new ItemPartialRouteIconBinding((ConstraintLayout) rootView, divider, icon, minutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
