/*
 * Wraps the child views of the channel list layout in typed final fields, so callers reach them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind, or a caller can call bind on a root that is already inflated. bind resolves each required
 * child in a fixed order and builds nested bindings for the two included sections. Only after that
 * does it call the private constructor. An instance holds nothing but these references.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.shared.utils.customviews.emptystateswitcher.EmptyStateContentSwitcher;
import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds fragment_channels, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class FragmentChannelsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EmptyStateContentSwitcher switcher;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, not a view, so the included section's own children are reached through
   * this object.
   */
  @NonNull
  public final ChannelsComposeExpandableMenuBinding expandableMenu;

  @NonNull
  public final ComposeView floatingActionButton;

  @NonNull
  public final LoadingOverlayBinding loadingOverlay;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private FragmentChannelsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull EmptyStateContentSwitcher switcher, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ChannelsComposeExpandableMenuBinding expandableMenu, @NonNull ComposeView floatingActionButton, @NonNull LoadingOverlayBinding loadingOverlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.switcher = switcher;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.expandableMenu = expandableMenu;
    this.floatingActionButton = floatingActionButton;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually means bind always receives
    // the inflated root itself. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switcher;
      EmptyStateContentSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.expandableMenu;
      // Looked up as a plain View because the field stores a binding, and
      // ChannelsComposeExpandableMenuBinding.bind resolves the included layout's children from it.
      View expandableMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandableMenu == null) {
        break missingId;
      }
      ChannelsComposeExpandableMenuBinding binding_expandableMenu = ChannelsComposeExpandableMenuBinding.bind(expandableMenu);

      id = R.id.floatingActionButton;
      ComposeView floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      LoadingOverlayBinding binding_loadingOverlay = LoadingOverlayBinding.bind(loadingOverlay);

      // The root cast runs only after all seven children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      return new FragmentChannelsBinding((ConstraintLayout) rootView, toolbar, switcher, swipeRefreshLayout, recyclerView, binding_expandableMenu, floatingActionButton, binding_loadingOverlay);
    }
    // Turns the int id into a package:type/entry name. For example, if the switcher lookup
    // returned null, id still holds R.id.switcher and the message ends in :id/switcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
