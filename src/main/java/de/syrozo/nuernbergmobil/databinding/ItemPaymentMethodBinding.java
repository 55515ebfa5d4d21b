/*
 * Binds the item_payment_method row, a ConstraintLayout holding two ImageViews, an
 * AppCompatImageView, and the title and subtitle texts. inflate creates the row, optionally
 * appends it to a parent and hands it to bind. bind resolves the five children by id and builds
 * the binding through the private constructor. getRoot then returns the row.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView icon;

  /**
   * The view found for this id must be an AppCompatImageView; the assignment in bind otherwise
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView icon, @NonNull AppCompatImageView selected, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.selected = selected;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, the row is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up delete, icon, selected, subtitle and title in that order and stops at the first
   * absent id. The root is cast to ConstraintLayout last, so any other root type fails only after
   * all five ids were found.
   */
  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Breaking out of this block means a lookup returned null; id still names that lookup.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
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

      // Reached only when all five lookups succeeded, so no field of the binding is null.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, delete, icon, selected,
          subtitle, title);
    }
    // For a row missing its subtitle, the message ends with package:id/subtitle; title is then
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
