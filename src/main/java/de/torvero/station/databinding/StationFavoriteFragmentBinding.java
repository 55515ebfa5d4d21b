/*
 * Binds the station_favorite_fragment layout to its empty view, list and loading indicator.
 * inflate builds the view tree and hands the root to bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first one it cannot find. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package de.torvero.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.EmptyView;
import de.torvero.station.R;

public final class StationFavoriteFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Uses the app's own EmptyView type, so the layout element with this id must be that class for
   * the lookup to type-check at runtime.
   */
  public final EmptyView emptyView;

  public final RecyclerView list;

  public final ProgressBar loading;

  private StationFavoriteFragmentBinding(ConstraintLayout rootView,
      EmptyView emptyView, RecyclerView list, ProgressBar loading) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.loading = loading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StationFavoriteFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StationFavoriteFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added manually only if attachToParent is true; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.station_favorite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StationFavoriteFragmentBinding bind(View rootView) {
    int id;
    // The labeled block keeps the id of the failed lookup. For example, if list is missing,
    // emptyView is found first, then the break leaves id as R.id.list.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Builds the binding only after all three views are found; the root cast requires a
      // ConstraintLayout.
      return new StationFavoriteFragmentBinding((ConstraintLayout) rootView, emptyView, list,
          loading);
    }
    // Resolves the id to its resource name so the exception message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
