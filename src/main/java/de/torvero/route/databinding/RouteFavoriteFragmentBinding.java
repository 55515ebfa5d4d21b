/*
 * Binds the route_favorite_fragment layout: a ConstraintLayout root with twelve children. They are
 * an EmptyView, a RecyclerView, a ProgressBar, a Guideline, and two matching sets of wrapper,
 * icon, title and description views with home and work prefixes. inflate builds the tree and
 * passes it to bind. bind resolves every child in a fixed order and either returns a binding with
 * all fields set or throws for the first id it cannot find.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.ui.EmptyView;
import de.torvero.route.R;

public final class RouteFavoriteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView homeDescription;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeTitle;

  /**
   * Typed only as View, so callers get View methods such as visibility or click listeners, without
   * casting.
   */
  @NonNull
  public final View homeWrapper;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  /**
   * A Guideline draws nothing. Other views are constrained to it, so moving it moves them.
   */
  @NonNull
  public final Guideline staticItemGuide;

  @NonNull
  public final TextView workDescription;

  @NonNull
  public final ImageView workIcon;

  @NonNull
  public final TextView workTitle;

  @NonNull
  public final View workWrapper;

  /**
   * Private, so instances come only from bind after all twelve lookups have succeeded.
   */
  private RouteFavoriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull TextView homeDescription, @NonNull ImageView homeIcon,
      @NonNull TextView homeTitle, @NonNull View homeWrapper, @NonNull RecyclerView list,
      @NonNull ProgressBar loading, @NonNull Guideline staticItemGuide,
      @NonNull TextView workDescription, @NonNull ImageView workIcon, @NonNull TextView workTitle,
      @NonNull View workWrapper) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.homeDescription = homeDescription;
    this.homeIcon = homeIcon;
    this.homeTitle = homeTitle;
    this.homeWrapper = homeWrapper;
    this.list = list;
    this.loading = loading;
    this.staticItemGuide = staticItemGuide;
    this.workDescription = workDescription;
    this.workIcon = workIcon;
    this.workTitle = workTitle;
    this.workWrapper = workWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built. Attachment, if requested, follows
    // through addView.
    View root = inflater.inflate(R.layout.route_favorite_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteFavoriteFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Most ids in this layout are snake_case (home_description, work_icon), while emptyView and
      // list match their field names. Search by the id shown, not by the field.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.home_description;
      TextView homeDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeDescription == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // Both wrappers are plain View and are found by id alone, so any view type with that id
      // satisfies the lookup.
      id = R.id.home_wrapper;
      View homeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (homeWrapper == null) {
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

      id = R.id.static_item_guide;
      Guideline staticItemGuide = ViewBindings.findChildViewById(rootView, id);
      if (staticItemGuide == null) {
        break missingId;
      }

      id = R.id.work_description;
      TextView workDescription = ViewBindings.findChildViewById(rootView, id);
      if (workDescription == null) {
        break missingId;
      }

      id = R.id.work_icon;
      ImageView workIcon = ViewBindings.findChildViewById(rootView, id);
      if (workIcon == null) {
        break missingId;
      }

      id = R.id.work_title;
      TextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      id = R.id.work_wrapper;
      View workWrapper = ViewBindings.findChildViewById(rootView, id);
      if (workWrapper == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Several parameters share a type (TextView,
      // ImageView, View), so a swap between the home and work views would compile but point fields
      // at the wrong children.
      return new RouteFavoriteFragmentBinding((ConstraintLayout) rootView, emptyView,
          homeDescription, homeIcon, homeTitle, homeWrapper, list, loading, staticItemGuide,
          workDescription, workIcon, workTitle, workWrapper);
    }
    // id holds the last id assigned, which is the one whose lookup failed. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
