/*
 * Binds the elevator list screen's layout to typed view references, so callers can reach its seven
 * views without repeated id lookups. Each inflate overload builds the layout and passes its root
 * to bind. bind looks up every required child in a fixed order, throws with the resource name of
 * the first id it cannot find, and otherwise hands all references to the private constructor. The
 * finished object never changes: each field is final and set once, and getRoot returns the same
 * ConstraintLayout that a fragment would hand back as its view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class ElevatorListFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as ConstraintLayout to match the cast
   * made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies one visibility to every view it references, so the
   * empty-state pieces can be shown or hidden with a single call.
   */
  @NonNull
  public final Group elevatorEmptyGroup;

  @NonNull
  public final ImageView elevatorEmptyIcon;

  @NonNull
  public final TextView elevatorEmptyNoDisturbance;

  @NonNull
  public final MaterialButton elevatorSubscribe;

  @NonNull
  public final TextView elevatorSubscribeText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ElevatorListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group elevatorEmptyGroup, @NonNull ImageView elevatorEmptyIcon,
      @NonNull TextView elevatorEmptyNoDisturbance, @NonNull MaterialButton elevatorSubscribe,
      @NonNull TextView elevatorSubscribeText, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.elevatorEmptyGroup = elevatorEmptyGroup;
    this.elevatorEmptyIcon = elevatorEmptyIcon;
    this.elevatorEmptyNoDisturbance = elevatorEmptyNoDisturbance;
    this.elevatorSubscribe = elevatorSubscribe;
    this.elevatorSubscribeText = elevatorSubscribeText;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams, while
    // LayoutInflater still returns the layout's own root rather than the parent, which is what
    // bind must search and cast.
    View root = inflater.inflate(R.layout.elevator_list_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the failing resource,
    // so if several views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.elevator_empty_group;
      // findChildViewById is generic, so the declared variable type fixes the cast: a view with
      // this id but of another class throws ClassCastException instead of yielding null.
      Group elevatorEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (elevatorEmptyGroup == null) {
        break missingId;
      }

      id = R.id.elevator_empty_icon;
      ImageView elevatorEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (elevatorEmptyIcon == null) {
        break missingId;
      }

      id = R.id.elevator_empty_no_disturbance;
      TextView elevatorEmptyNoDisturbance = ViewBindings.findChildViewById(rootView, id);
      if (elevatorEmptyNoDisturbance == null) {
        break missingId;
      }

      id = R.id.elevator_subscribe;
      MaterialButton elevatorSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (elevatorSubscribe == null) {
        break missingId;
      }

      id = R.id.elevator_subscribe_text;
      TextView elevatorSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (elevatorSubscribeText == null) {
        break missingId;
      }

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

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ElevatorListFragmentBinding((ConstraintLayout) rootView, elevatorEmptyGroup,
          elevatorEmptyIcon, elevatorEmptyNoDisturbance, elevatorSubscribe, elevatorSubscribeText,
          recycler, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry form, for example package:id/recycler, so
    // the message names the exact missing id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
