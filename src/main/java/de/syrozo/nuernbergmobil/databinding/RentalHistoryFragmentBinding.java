/*
 * Gives typed access to the views of the rental history list screen's layout: a list, a loading
 * indicator, an empty-state icon and text, and a toolbar. inflate builds the layout and passes it
 * to bind, which finds each view by id in a fixed order and throws at the first one that is
 * missing.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

/**
 * Holds final references to the five child views and the root; there is no other state, and
 * instances come only from bind.
 */
public final class RentalHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView noRidesDescription;

  @NonNull
  public final ImageView noRidesIcon;

  @NonNull
  public final Toolbar toolbar;

  private RentalHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ContentLoadingProgressBar loading,
      @NonNull TextView noRidesDescription, @NonNull ImageView noRidesIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.loading = loading;
    this.noRidesDescription = noRidesDescription;
    this.noRidesIcon = noRidesIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; when attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.rental_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Falling out of this labeled block means a lookup failed; a successful run returns from
    // inside it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This id and the next use camel case, unlike the other ids in these layouts, so a rename in
      // the layout must keep this exact spelling.
      id = R.id.noRidesDescription;
      TextView noRidesDescription = ViewBindings.findChildViewById(rootView, id);
      if (noRidesDescription == null) {
        break missingId;
      }

      id = R.id.noRidesIcon;
      ImageView noRidesIcon = ViewBindings.findChildViewById(rootView, id);
      if (noRidesIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new RentalHistoryFragmentBinding((ConstraintLayout) rootView, list, loading,
          noRidesDescription, noRidesIcon, toolbar);
    }
    // If list and loading are found but noRidesDescription is not, id still holds
    // R.id.noRidesDescription here, and its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
