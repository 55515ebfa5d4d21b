/*
 * Binds the trip_list_item layout, exposing the favorite and icon images, a
 * ContentLoadingProgressBar named loading, and the nameOrigin and nameDestination texts. inflate
 * builds the tree and passes its root to bind. bind checks the five child IDs in order and either
 * builds the binding or throws on the first one that is missing. The fields are final, so one
 * binding serves one view tree for its whole life.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.route.R;

/**
 * A view binding.
 */
public final class TripListItemBinding implements ViewBinding {
  private TripListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView favorite,
      @NonNull ImageView icon, @NonNull ContentLoadingProgressBar loading,
      @NonNull TextView nameDestination, @NonNull TextView nameOrigin) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.icon = icon;
    this.loading = loading;
    this.nameDestination = nameDestination;
    this.nameOrigin = nameOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView icon;

  /**
   * ContentLoadingProgressBar applies a delay before showing and a minimum display time, so its
   * show and hide calls do not switch visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView nameDestination;

  @NonNull
  public final TextView nameOrigin;

  @NonNull
  public static TripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent; when the parent
    // is a list that adds rows itself, pass attachToParent as false.
    View root = inflater.inflate(R.layout.trip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the first required ID that has no matching child view.
    int id;
    // id is updated before each lookup, so if favorite is present but loading is not, the break
    // leaves id at R.id.loading and the message names loading.
    missingId: {
      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nameDestination;
      TextView nameDestination = ViewBindings.findChildViewById(rootView, id);
      if (nameDestination == null) {
        break missingId;
      }

      id = R.id.nameOrigin;
      TextView nameOrigin = ViewBindings.findChildViewById(rootView, id);
      if (nameOrigin == null) {
        break missingId;
      }

      return new TripListItemBinding((ConstraintLayout) rootView, favorite, icon, loading,
          nameDestination, nameOrigin);
    }
    // The full resource name of the last ID tried goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
