/*
 * Connects the seven required children of layout favorite_ticket_child_item, mostly text views
 * plus an arrow image and a separator, to final fields. inflate builds the view tree and passes it
 * to bind. bind finds the children one at a time by id and either builds the object or throws with
 * the name of the first missing id. Because the constructor is private, a bound instance always
 * has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class FavoriteTicketChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView favoriteCity;

  @NonNull
  public final TextView favoriteEndStation;

  @NonNull
  public final TextView favoriteName;

  @NonNull
  public final TextView favoritePriceLevel;

  @NonNull
  public final TextView favoriteStartStation;

  /**
   * Typed as plain View, so bind accepts a view of any class under R.id.separator, and callers get
   * only View members through it.
   */
  @NonNull
  public final View separator;

  /**
   * Receives the views in the same order that bind looks them up. When a view is added, keep both
   * in step, since the five TextView arguments would silently swap if they were misordered.
   */
  private FavoriteTicketChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView favoriteCity,
      @NonNull TextView favoriteEndStation, @NonNull TextView favoriteName,
      @NonNull TextView favoritePriceLevel, @NonNull TextView favoriteStartStation,
      @NonNull View separator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.favoriteCity = favoriteCity;
    this.favoriteEndStation = favoriteEndStation;
    this.favoriteName = favoriteName;
    this.favoritePriceLevel = favoritePriceLevel;
    this.favoriteStartStation = favoriteStartStation;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTicketChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root gets no parent layout params; a caller that uses this
    // inside a list must still add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteTicketChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the parent's layout params,
    // while the returned view stays the item root that bind expects.
    View root = inflater.inflate(R.layout.favorite_ticket_child_item, parent, false);
    // Attaching with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteTicketChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores the id and then searches for it; e.g. if favoriteName is missing, arrow,
    // favoriteCity and favoriteEndStation have already been found, id holds R.id.favoriteName, and
    // the last three lookups are skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.favoriteCity;
      TextView favoriteCity = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCity == null) {
        break missingId;
      }

      id = R.id.favoriteEndStation;
      TextView favoriteEndStation = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEndStation == null) {
        break missingId;
      }

      id = R.id.favoriteName;
      TextView favoriteName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteName == null) {
        break missingId;
      }

      id = R.id.favoritePriceLevel;
      TextView favoritePriceLevel = ViewBindings.findChildViewById(rootView, id);
      if (favoritePriceLevel == null) {
        break missingId;
      }

      id = R.id.favoriteStartStation;
      TextView favoriteStartStation = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStartStation == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even after all
      // seven children were found.
      return new FavoriteTicketChildItemBinding((ConstraintLayout) rootView, arrow, favoriteCity,
          favoriteEndStation, favoriteName, favoritePriceLevel, favoriteStartStation, separator);
    }
    // The resource name has the form package:id/entry, so the message points to the exact view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
