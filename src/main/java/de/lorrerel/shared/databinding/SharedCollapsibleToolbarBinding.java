package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.lorrerel.shared.R;

/**
 * A view binding class for the {@code de.lorrerel.shared:shared_collapsible_toolbar} layout.
 */
@SuppressWarnings("ALL")
public final class SharedCollapsibleToolbarBinding implements ViewBinding {
  private final View rootView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatImageView iconStart;

  public final Toolbar scrollableToolbar;

  private SharedCollapsibleToolbarBinding(View rootView,
      CollapsingToolbarLayout collapsingToolbar, AppCompatImageView iconStart,
      Toolbar scrollableToolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.iconStart = iconStart;
    this.scrollableToolbar = scrollableToolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into the given group and binds it.
   *
   * @param inflater the layout inflater
   * @param group the view group to inflate into
   * @return the view binding for the inflated layout
   */
  public static SharedCollapsibleToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup group) {
    // A null group is rejected before inflating. The layout's views are added straight into group,
    // and group then serves as the root.
    if (group == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views directly to
    // group. They are then looked up inside group, and getRoot() returns group.
    inflater.inflate(R.layout.shared_collapsible_toolbar, group);
    return bind(group);
  }

  /**
   * Binds the view from an existing rootView.
   *
   * @param rootView the root view to bind
   * @return the view binding
   */
  public static SharedCollapsibleToolbarBinding bind(View rootView) {
    // Lookups run in the order collapsingToolbar, iconStart, scrollableToolbar. The first one
    // missing stops the search and its id is named in the exception. rootView is kept uncast, so
    // any View may serve as the root.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.icon_start;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.scrollable_toolbar;
      Toolbar scrollableToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollableToolbar == null) {
        break missingId;
      }

      return new SharedCollapsibleToolbarBinding(rootView, collapsingToolbar, iconStart,
          scrollableToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
