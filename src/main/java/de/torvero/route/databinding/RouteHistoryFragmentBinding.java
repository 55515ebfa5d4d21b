/*
 * Binds the route_history_fragment layout: a ConstraintLayout root with an EmptyView, a
 * RecyclerView and a ProgressBar. inflate creates the tree and hands it to bind, which looks up
 * the three children by id in that order. A binding exists only when all three are found.
 * Otherwise a NullPointerException names the first missing id.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.EmptyView;
import de.torvero.route.R;

public final class RouteHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  /**
   * Private, so bind is the only way to build an instance, and no field is ever null.
   */
  private RouteHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView list, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching happens below, if asked.
    View root = inflater.inflate(R.layout.route_history_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteHistoryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // list is checked only after emptyView has been found. A missing emptyView therefore hides
      // whether list exists.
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

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new RouteHistoryFragmentBinding((ConstraintLayout) rootView, emptyView, list, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
