/*
 * Gives typed access to the toolbar, loading bar, filter list and the reset and apply buttons of
 * map_filter_fragment. bind resolves these five children by id in that order from whatever root it
 * is given, so it works on a freshly inflated layout as well as on an existing view; inflate just
 * creates the root and passes it on. A missing child aborts binding with a NullPointerException
 * naming its id.
 */
package de.torvero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.R;

/**
 * Holds the views of map_filter_fragment.
 */
public final class MapFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView mapFilters;

  @NonNull
  public final Button resetFilter;

  @NonNull
  public final Button useFilters;

  private MapFilterFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar loading, @NonNull RecyclerView mapFilters, @NonNull Button resetFilter, @NonNull Button useFilters) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loading = loading;
    this.mapFilters = mapFilters;
    this.resetFilter = resetFilter;
    this.useFilters = useFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so bind sees the
    // LinearLayout itself; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.map_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block jumps to the error path with id left at the failed
    // lookup, for example R.id.map_filters when the list is absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.map_filters;
      RecyclerView mapFilters = ViewBindings.findChildViewById(rootView, id);
      if (mapFilters == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      Button resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.use_filters;
      Button useFilters = ViewBindings.findChildViewById(rootView, id);
      if (useFilters == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for the cast.
      return new MapFilterFragmentBinding((LinearLayout) rootView, toolbar, loading, mapFilters, resetFilter, useFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
