/*
 * Binds the trip_clear_list_item layout, a ConstraintLayout root with one required TextView named
 * clear. inflate inflates the layout and defers to bind, which either returns the binding or
 * throws naming the missing ID.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.route.R;

/**
 * A view binding.
 */
public final class TripClearListItemBinding implements ViewBinding {
  private TripClearListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clear) {
    this.rootView = rootView;
    this.clear = clear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public static TripClearListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied; to keep them,
    // pass the containing parent to the three-argument form with false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripClearListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_clear_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripClearListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the first required ID that has no matching child view.
    int id;
    missingId: {
      id = R.id.clear;
      // Returns null when no view under the root has this ID; a view with the ID that is not a
      // TextView makes the assignment throw ClassCastException.
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      return new TripClearListItemBinding((ConstraintLayout) rootView, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
