/*
 * Binds the route_details_map_fragment layout: a CoordinatorLayout root holding two
 * RoundedImageButton views, a CoreMapView and a FragmentContainerView. inflate creates the tree
 * and passes it to bind. bind finds the four children by id in a fixed order and either returns a
 * fully filled binding or throws, naming the first id that is absent.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.RoundedImageButton;
import de.torvero.map.core.ui.CoreMapView;
import de.torvero.route.R;

public final class RouteDetailsMapFragmentBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root to CoordinatorLayout, so a view of any other type
   * fails at that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundedImageButton back;

  @NonNull
  public final CoreMapView coreMapView;

  /**
   * Hosts a fragment inside this layout. It is held here so code can reach the container view
   * directly.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RoundedImageButton scan;

  /**
   * Private, so instances come only from bind, once all four children have been found.
   */
  private RouteDetailsMapFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundedImageButton back, @NonNull CoreMapView coreMapView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RoundedImageButton scan) {
    this.rootView = rootView;
    this.back = back;
    this.coreMapView = coreMapView;
    this.fragmentContainer = fragmentContainer;
    this.scan = scan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailsMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. Attaching, when asked, happens through
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.route_details_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsMapFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.back;
      RoundedImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Here the field name and the layout id differ in style (coreMapView against core_map_view).
      // Search the layout by the id, not by the field name.
      id = R.id.core_map_view;
      CoreMapView coreMapView = ViewBindings.findChildViewById(rootView, id);
      if (coreMapView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scan;
      RoundedImageButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // Both buttons share the RoundedImageButton type, so swapping back and scan in this call
      // would still compile but bind the wrong views.
      return new RouteDetailsMapFragmentBinding((CoordinatorLayout) rootView, back, coreMapView,
          fragmentContainer, scan);
    }
    // id holds the id whose lookup returned null, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
