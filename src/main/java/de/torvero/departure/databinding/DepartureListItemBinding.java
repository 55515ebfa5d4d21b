/*
 * Holds typed references to the views of the departure list row so callers can reach them without
 * repeated id lookups. Either inflate builds the layout and passes its root to bind, or a caller
 * hands an already inflated root straight to bind. bind looks up nine child views in a fixed order
 * and builds the instance only when each one is found. The first missing view stops the lookup and
 * raises an exception that names its resource. The root must be a ConstraintLayout, because bind
 * casts it before calling the constructor.
 */
package de.torvero.departure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.departure.R;

public final class DepartureListItemBinding implements ViewBinding {
  /**
   * This is the exact view given to bind and the one getRoot returns. It is placed into a parent
   * only when inflate is called with attachToParent set to true.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessibility;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Barrier arrowRefreshBarrier;

  @NonNull
  public final TextView cancelledTV;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView platform;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  private DepartureListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessibility, @NonNull ImageView arrow,
      @NonNull Barrier arrowRefreshBarrier, @NonNull TextView cancelledTV, @NonNull TextView date,
      @NonNull TextView lineName, @NonNull TextView platform, @NonNull ImageView refresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accessibility = accessibility;
    this.arrow = arrow;
    this.arrowRefreshBarrier = arrowRefreshBarrier;
    this.cancelledTV = cancelledTV;
    this.date = date;
    this.lineName = lineName;
    this.platform = platform;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DepartureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters from the
    // parent but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.departure_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Every lookup sets id before it searches, so a break leaves id at the view that failed. For
    // example, if accessibility and arrow are found but the barrier is not, id is
    // R.id.arrow_refresh_barrier and the later six views are never searched.
    missingId: {
      id = R.id.accessibility;
      ImageView accessibility = ViewBindings.findChildViewById(rootView, id);
      if (accessibility == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_refresh_barrier;
      Barrier arrowRefreshBarrier = ViewBindings.findChildViewById(rootView, id);
      if (arrowRefreshBarrier == null) {
        break missingId;
      }

      id = R.id.cancelledTV;
      TextView cancelledTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTV == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lineName;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DepartureListItemBinding((ConstraintLayout) rootView, accessibility, arrow,
          arrowRefreshBarrier, cancelledTV, date, lineName, platform, refresh, title);
    }
    // Runs only after a break. getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
