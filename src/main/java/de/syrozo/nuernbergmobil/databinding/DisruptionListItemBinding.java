/*
 * Holds the views of one disruption list item: two name TextViews, two direction rows each with a
 * TextView, a RelativeLayout and an ImageView, two RoundedImageButtons, two MaterialCardViews and
 * a nested RecyclerView. inflate reads the layout and hands the root to bind. bind looks up all
 * thirteen children in a fixed order and returns a binding only if every one is present. The first
 * absent view ends the search with a NullPointerException naming its resource ID. Fields are
 * public and final and are set once in the private constructor, so the references never change
 * after bind returns.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.torvero.common.ui.RoundedImageButton;
import de.syrozo.nuernbergmobil.R;

public final class DisruptionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageButton actionAbo;

  @NonNull
  public final RoundedImageButton actionFav;

  @NonNull
  public final TextView directionOne;

  @NonNull
  public final RelativeLayout directionOneRL;

  @NonNull
  public final ImageView directionOneState;

  @NonNull
  public final TextView directionTwo;

  @NonNull
  public final RelativeLayout directionTwoRL;

  @NonNull
  public final ImageView directionTwoState;

  /**
   * A RecyclerView nested inside the item; bind only finds it, so any adapter or layout manager
   * has to be set by whoever holds this binding.
   */
  @NonNull
  public final RecyclerView disruptionRecyclerView;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView lineNameFull;

  @NonNull
  public final MaterialCardView lineinfoCardView;

  @NonNull
  public final MaterialCardView missCardView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DisruptionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageButton actionAbo, @NonNull RoundedImageButton actionFav,
      @NonNull TextView directionOne, @NonNull RelativeLayout directionOneRL,
      @NonNull ImageView directionOneState, @NonNull TextView directionTwo,
      @NonNull RelativeLayout directionTwoRL, @NonNull ImageView directionTwoState,
      @NonNull RecyclerView disruptionRecyclerView, @NonNull TextView lineName,
      @NonNull TextView lineNameFull, @NonNull MaterialCardView lineinfoCardView,
      @NonNull MaterialCardView missCardView) {
    this.rootView = rootView;
    this.actionAbo = actionAbo;
    this.actionFav = actionFav;
    this.directionOne = directionOne;
    this.directionOneRL = directionOneRL;
    this.directionOneState = directionOneState;
    this.directionTwo = directionTwo;
    this.directionTwoRL = directionTwoRL;
    this.directionTwoState = directionTwoState;
    this.disruptionRecyclerView = disruptionRecyclerView;
    this.lineName = lineName;
    this.lineNameFull = lineNameFull;
    this.lineinfoCardView = lineinfoCardView;
    this.missCardView = missCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disruption_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing: with both lineName
    // and missCardView absent, the search stops at lineName because it comes first, and the
    // message names only that one.
    missingId: {
      id = R.id.actionAbo;
      RoundedImageButton actionAbo = ViewBindings.findChildViewById(rootView, id);
      if (actionAbo == null) {
        break missingId;
      }

      id = R.id.actionFav;
      RoundedImageButton actionFav = ViewBindings.findChildViewById(rootView, id);
      if (actionFav == null) {
        break missingId;
      }

      id = R.id.directionOne;
      TextView directionOne = ViewBindings.findChildViewById(rootView, id);
      if (directionOne == null) {
        break missingId;
      }

      id = R.id.directionOneRL;
      RelativeLayout directionOneRL = ViewBindings.findChildViewById(rootView, id);
      if (directionOneRL == null) {
        break missingId;
      }

      id = R.id.directionOneState;
      ImageView directionOneState = ViewBindings.findChildViewById(rootView, id);
      if (directionOneState == null) {
        break missingId;
      }

      id = R.id.directionTwo;
      TextView directionTwo = ViewBindings.findChildViewById(rootView, id);
      if (directionTwo == null) {
        break missingId;
      }

      id = R.id.directionTwoRL;
      RelativeLayout directionTwoRL = ViewBindings.findChildViewById(rootView, id);
      if (directionTwoRL == null) {
        break missingId;
      }

      id = R.id.directionTwoState;
      ImageView directionTwoState = ViewBindings.findChildViewById(rootView, id);
      if (directionTwoState == null) {
        break missingId;
      }

      // findChildViewById returns the declared type through an unchecked cast, so a view of
      // another class under this ID fails with ClassCastException here rather than returning null.
      id = R.id.disruptionRecyclerView;
      RecyclerView disruptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (disruptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.lineName;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.lineNameFull;
      TextView lineNameFull = ViewBindings.findChildViewById(rootView, id);
      if (lineNameFull == null) {
        break missingId;
      }

      id = R.id.lineinfoCardView;
      MaterialCardView lineinfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (lineinfoCardView == null) {
        break missingId;
      }

      id = R.id.missCardView;
      MaterialCardView missCardView = ViewBindings.findChildViewById(rootView, id);
      if (missCardView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast to ConstraintLayout,
      // the type getRoot returns.
      return new DisruptionListItemBinding((ConstraintLayout) rootView, actionAbo, actionFav,
          directionOne, directionOneRL, directionOneState, directionTwo, directionTwoRL,
          directionTwoState, disruptionRecyclerView, lineName, lineNameFull, lineinfoCardView,
          missCardView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // the layout ID rather than a number; an unknown ID would raise Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
