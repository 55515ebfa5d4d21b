/*
 * Binds the refresh row layout, which holds one image and one text view, to typed fields. The
 * inflate overloads create the layout and then defer to bind. bind finds both children in order
 * and casts the root to ConstraintLayout. If either child is absent, it throws with the name of
 * the first missing id.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.departure.R;

public final class DepartureListRefreshItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final TextView textView;

  private DepartureListRefreshItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView refreshImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.refreshImageView = refreshImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureListRefreshItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureListRefreshItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.departure_list_refresh_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureListRefreshItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is updated before each lookup, so after a break it names the failed view. If
    // refreshImageView is missing, textView is never searched and the message names
    // refreshImageView.
    missingId: {
      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children were found. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new DepartureListRefreshItemBinding((ConstraintLayout) rootView, refreshImageView,
          textView);
    }
    // Converts the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
