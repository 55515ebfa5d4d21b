/*
 * Ties the station search screen layout to typed references for its nine child views, so callers
 * skip repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * Callers with a root they already inflated can call bind directly. bind checks the required
 * children in a fixed order and stops at the first one missing, so any binding it returns holds a
 * non-null reference for every field. The layout root must be a ConstraintLayout, because bind
 * casts it.
 */
package de.torvero.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.station.R;
import de.torvero.station.ui.view.StationIndicator;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once
 * there.
 */
public final class StationSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final StationIndicator indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private StationSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull TextView emptyView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull StationIndicator indicator,
      @NonNull RecyclerView list, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.emptyView = emptyView;
    this.fragmentContainer = fragmentContainer;
    this.indicator = indicator;
    this.list = list;
    this.loading = loading;
    this.searchLayout = searchLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_ attributes in the XML. The view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static StationSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. That way LayoutInflater
    // returns the layout's own root rather than the parent. A non-null parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.station_search_activity, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView and returns a binding only when all nine are found.
   * Otherwise it throws, so it never returns null.
   */
  @NonNull
  public static StationSearchActivityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, for the error message below.
    int id;
    // The order of the checks decides which id is reported when several views are missing.
    // editText is checked first and toolbar last.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      StationIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a ConstraintLayout.
      return new StationSearchActivityBinding((ConstraintLayout) rootView, editText, emptyView,
          fragmentContainer, indicator, list, loading, searchLayout, title, toolbar);
    }
    // Reached only through a break, when id holds the first missing view's id. getResourceName
    // turns that id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
