/*
 * View binding for the departure_list_fragment layout: a ConstraintLayout root with a ChipGroup,
 * an EmptyView, an included header, a RecyclerView, a SwipeRefreshLayout and a Toolbar. bind looks
 * up each child by id in that order; the header is found as a plain View and handed to
 * DepartureHeaderBinding.bind, so this binding holds a nested header binding instead of the header
 * view itself. Any missing child stops binding with a NullPointerException naming its id.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.torvero.common.ui.EmptyView;
import de.torvero.departure.R;

public final class DepartureListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Nested binding over the included header; the header's own root view is reachable through
   * header.getRoot().
   */
  @NonNull
  public final DepartureHeaderBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private DepartureListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull EmptyView emptyView,
      @NonNull DepartureHeaderBinding header, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.emptyView = emptyView;
    this.header = header;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the fragment root's XML layout params are ignored and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below attaches only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.departure_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as View because only its children are used here; DepartureHeaderBinding.bind checks
      // those children and casts the view to ConstraintLayout.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If a header child is missing, this call throws with that inner id before list,
      // swipeRefreshLayout or toolbar are checked.
      DepartureHeaderBinding headerBinding = DepartureHeaderBinding.bind(header);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded; the header is stored as its binding, and the root must be a
      // ConstraintLayout for the cast.
      return new DepartureListFragmentBinding((ConstraintLayout) rootView, chipGroup, emptyView,
          headerBinding, list, swipeRefreshLayout, toolbar);
    }
    // The error names the first missing id of this layout by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
