/*
 * Gives typed access to the filter and my-location buttons, the map info icon and the zoom level
 * text of the map_view layout. inflate builds the layout unattached, adds it to the parent only
 * when asked, then calls bind. bind checks the four children in a fixed order and stops at the
 * first one that is missing. On success it wraps the root as a ConstraintLayout together with the
 * found views.
 */
package de.torvero.map.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.RoundedImageButton;
import de.torvero.map.core.R;

public final class MapViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageButton filter;

  public final ImageView mapInfo;

  public final RoundedImageButton myLocation;

  public final TextView zoomLevel;

  private MapViewBinding(ConstraintLayout rootView, RoundedImageButton filter,
      ImageView mapInfo, RoundedImageButton myLocation,
      TextView zoomLevel) {
    this.rootView = rootView;
    this.filter = filter;
    this.mapInfo = mapInfo;
    this.myLocation = myLocation;
    this.zoomLevel = zoomLevel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. Attachment happens
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapViewBinding bind(View rootView) {
    int id;
    // The lookup order filter, map_info, my_location, zoom_level decides which ID is reported when
    // several views are absent. For example, if both filter and zoom_level are missing, only
    // filter is named.
    missingId: {
      id = R.id.filter;
      RoundedImageButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.map_info;
      ImageView mapInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapInfo == null) {
        break missingId;
      }

      id = R.id.my_location;
      RoundedImageButton myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.zoom_level;
      TextView zoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (zoomLevel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new MapViewBinding((ConstraintLayout) rootView, filter, mapInfo, myLocation,
          zoomLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
