/*
 * Gives typed access to the item_partial_route_text layout: a divider image, a text view and a
 * warning image under a ConstraintLayout root. bind is the one place that resolves these children,
 * and both inflate overloads end in it. A missing id surfaces as a NullPointerException that
 * carries that id's resource name.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.route.R;

public final class ItemPartialRouteTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatImageView warning;

  private ItemPartialRouteTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView divider, @NonNull TextView text,
      @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.divider = divider;
    this.text = text;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartialRouteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialRouteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view joins the parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_partial_route_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartialRouteTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The checks run divider, text, warning; the first missing view ends the block and is the one
    // reported.
    missingId: {
      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The same root object is cast to ConstraintLayout here and later returned by getRoot.
      return new ItemPartialRouteTextBinding((ConstraintLayout) rootView, divider, text, warning);
    }
    // The resource name is looked up only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
