/*
 * Binds the end-ride screen's layout to ten typed references: a banner icon, description and info
 * texts, a progress bar, a next button, a return text, a ConstraintLayout Group and two
 * VehicleImageButtons, plus a toolbar. inflate creates the layout and forwards its root to bind.
 * bind checks every required id in a fixed order and throws NullPointerException naming the first
 * one that is absent. Otherwise it passes all the references to the private constructor, giving a
 * holder whose fields never change and whose getRoot returns the ConstraintLayout root.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

public final class EndRideFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView returnButton;

  /**
   * A Group only controls the visibility of the views it references and draws nothing itself;
   * setting its visibility overrides the visibility set on each of its members.
   */
  @NonNull
  public final Group returnGroup;

  @NonNull
  public final TextView returnInfo;

  /**
   * returnToStation and returnWithMap share the VehicleImageButton type and differ only by id, so
   * a renamed id in the layout moves the reference without any compile error.
   */
  @NonNull
  public final VehicleImageButton returnToStation;

  @NonNull
  public final VehicleImageButton returnWithMap;

  /**
   * The androidx AppCompat Toolbar type; the layout must use this class for the typed lookup to
   * pass.
   */
  @NonNull
  public final Toolbar toolbar;

  private EndRideFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull TextView description, @NonNull ProgressBar loading,
      @NonNull MaterialButton next, @NonNull TextView returnButton, @NonNull Group returnGroup,
      @NonNull TextView returnInfo, @NonNull VehicleImageButton returnToStation,
      @NonNull VehicleImageButton returnWithMap, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.description = description;
    this.loading = loading;
    this.next = next;
    this.returnButton = returnButton;
    this.returnGroup = returnGroup;
    this.returnInfo = returnInfo;
    this.returnToStation = returnToStation;
    this.returnWithMap = returnWithMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndRideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards null and false, so the inflated root has no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndRideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build LayoutParams from the root's layout_ attributes, while false
    // keeps the returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.end_ride_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndRideFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A labeled block stands in for a chain of nested ifs: every failed lookup jumps straight to
    // the error path with id still set.
    missingId: {
      id = R.id.bannerIcon;
      // The lookup searches only the descendants of rootView; an id on the root itself returns
      // null here.
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.returnButton;
      TextView returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.returnGroup;
      // The generic lookup casts to Group, so a different view class with this id throws
      // ClassCastException instead of taking the break.
      Group returnGroup = ViewBindings.findChildViewById(rootView, id);
      if (returnGroup == null) {
        break missingId;
      }

      id = R.id.returnInfo;
      TextView returnInfo = ViewBindings.findChildViewById(rootView, id);
      if (returnInfo == null) {
        break missingId;
      }

      id = R.id.returnToStation;
      VehicleImageButton returnToStation = ViewBindings.findChildViewById(rootView, id);
      if (returnToStation == null) {
        break missingId;
      }

      id = R.id.returnWithMap;
      VehicleImageButton returnWithMap = ViewBindings.findChildViewById(rootView, id);
      if (returnWithMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten references are non-null at this point; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new EndRideFragmentBinding((ConstraintLayout) rootView, bannerIcon, description,
          loading, next, returnButton, returnGroup, returnInfo, returnToStation, returnWithMap,
          toolbar);
    }
    // Turns the failing numeric id into a name such as package:id/toolbar, so the exception names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
