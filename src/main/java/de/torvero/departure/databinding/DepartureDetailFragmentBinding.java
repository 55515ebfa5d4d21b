/*
 * View binding for the departure_detail_fragment layout: a CoordinatorLayout root holding a back
 * RoundedImageButton, a LinearLayout bottom sheet, a CoreMapView and a RecyclerView. Callers
 * either inflate the layout or bind a view tree that already exists; both end in bind, which
 * resolves all four children by id in a fixed order and builds the binding only when each is
 * found. The first missing child stops binding with a NullPointerException whose message gives
 * that id's resource name.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.RoundedImageButton;
import de.torvero.departure.R;
import de.torvero.map.core.ui.CoreMapView;

public final class DepartureDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundedImageButton back;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CoreMapView coreMapView;

  @NonNull
  public final RecyclerView list;

  private DepartureDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundedImageButton back, @NonNull LinearLayout bottomSheet,
      @NonNull CoreMapView coreMapView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.coreMapView = coreMapView;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; without a parent the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching in this method's hands after inflation; a non-null parent still
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.departure_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports exactly the view not found:
    // if back exists but bottomSheet does not, the message names bottomSheet and the map and list
    // lookups never run.
    missingId: {
      id = R.id.back;
      RoundedImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.core_map_view;
      CoreMapView coreMapView = ViewBindings.findChildViewById(rootView, id);
      if (coreMapView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast needs a CoordinatorLayout as the
      // layout's root.
      return new DepartureDetailFragmentBinding((CoordinatorLayout) rootView, back, bottomSheet,
          coreMapView, list);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
