/*
 * Binds line_info_list_fragment, a ConstraintLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. Callers either inflate the layout here or pass an existing root to bind.
 * Both paths end in bind, which resolves recycler and then swipeRefreshLayout. It throws a
 * NullPointerException with the resource name of the first view it cannot find.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class LineInfoListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LineInfoListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineInfoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For example, inflate(inflater) is inflate(inflater, null, false), which gives a detached
    // root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineInfoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_info_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineInfoListFragmentBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, and each failed lookup breaks out with id still
    // set. So a missing recycler is the one reported even when swipeRefreshLayout is absent too.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new LineInfoListFragmentBinding((ConstraintLayout) rootView, recycler,
          swipeRefreshLayout);
    }
    // Resolving the name uses the view's Resources, so the message shows the id's resource name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
