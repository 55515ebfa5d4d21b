/*
 * Binds the layout of one elevator list entry to nine typed view references. inflate creates the
 * layout and forwards its root to bind. bind resolves the children one by one in declaration order
 * and returns a binding only when all nine are present; the first missing id aborts with its
 * resource name. The references stay fixed for the binding's lifetime, so a holder can keep one
 * instance and update its views many times without searching the tree again.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.syrozo.nuernbergmobil.R;

public final class ElevatorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the AppCompat image button type, so the view in the layout must be this class or a
   * subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final AppCompatImageButton actionAbo;

  /**
   * cardView and missCardView share the MaterialCardView type and differ only by id, so the two
   * must not be swapped when the layout changes.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView elevatorState;

  @NonNull
  public final TextView elevatorStateText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView missCardView;

  @NonNull
  public final TextView placement;

  @NonNull
  public final TextView stationName;

  private ElevatorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton actionAbo, @NonNull MaterialCardView cardView,
      @NonNull TextView date, @NonNull ImageView elevatorState, @NonNull TextView elevatorStateText,
      @NonNull ImageView icon, @NonNull MaterialCardView missCardView, @NonNull TextView placement,
      @NonNull TextView stationName) {
    this.rootView = rootView;
    this.actionAbo = actionAbo;
    this.cardView = cardView;
    this.date = date;
    this.elevatorState = elevatorState;
    this.elevatorStateText = elevatorStateText;
    this.icon = icon;
    this.missCardView = missCardView;
    this.placement = placement;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ width, height and margins are dropped; an adapter that
    // needs them should call the three-argument form with its container and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false keeps the returned view equal to the item root;
    // passing true would return the parent itself, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.elevator_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // id is rewritten before each lookup, so when a break leaves this block it always names the
    // view that was not found.
    missingId: {
      id = R.id.actionAbo;
      // The lookup searches beneath rootView, so an id placed on the root itself is not matched.
      AppCompatImageButton actionAbo = ViewBindings.findChildViewById(rootView, id);
      if (actionAbo == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.elevatorState;
      ImageView elevatorState = ViewBindings.findChildViewById(rootView, id);
      if (elevatorState == null) {
        break missingId;
      }

      id = R.id.elevatorStateText;
      TextView elevatorStateText = ViewBindings.findChildViewById(rootView, id);
      if (elevatorStateText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.missCardView;
      MaterialCardView missCardView = ViewBindings.findChildViewById(rootView, id);
      if (missCardView == null) {
        break missingId;
      }

      id = R.id.placement;
      TextView placement = ViewBindings.findChildViewById(rootView, id);
      if (placement == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the item layout's root is not a ConstraintLayout.
      return new ElevatorListItemBinding((ConstraintLayout) rootView, actionAbo, cardView, date,
          elevatorState, elevatorStateText, icon, missCardView, placement, stationName);
    }
    // Turns the numeric id into a readable name such as package:id/stationName for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
