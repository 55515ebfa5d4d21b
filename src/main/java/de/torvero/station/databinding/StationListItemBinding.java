/*
 * Binds the station_list_item layout to its favorite icon, main icon, loading bar and name text.
 * inflate builds the view tree and passes the root to bind. bind looks up the four children in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The root must
 * be a ConstraintLayout, because bind casts it to that type.
 */
package de.torvero.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.station.R;

public final class StationListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView favorite;

  public final ImageView icon;

  /**
   * A ContentLoadingProgressBar rather than a plain ProgressBar, so the layout element with this
   * id must be that class.
   */
  public final ContentLoadingProgressBar loading;

  public final TextView name;

  private StationListItemBinding(ConstraintLayout rootView, ImageView favorite,
      ImageView icon, ContentLoadingProgressBar loading, TextView name) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.icon = icon;
    this.loading = loading;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StationListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.station_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StationListItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, with
    // favorite and icon present but loading absent, the exception names R.id.loading.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new StationListItemBinding((ConstraintLayout) rootView, favorite, icon, loading, name);
    }
    // getResourceName gives the readable name of the id left by the failed lookup, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
