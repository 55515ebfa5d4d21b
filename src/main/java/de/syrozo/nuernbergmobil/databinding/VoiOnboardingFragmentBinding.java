/*
 * Holds typed references to the views of the voi_onboarding_fragment layout, so callers can reach
 * them without repeated id lookups. An instance comes from one of the two inflate methods, which
 * build the hierarchy and pass it to bind, or from bind called on a hierarchy the caller already
 * has. bind resolves all twelve required children in a fixed order and only then calls the private
 * constructor, so an instance exists with every field filled or is never created. The fields are
 * final and set once, so the references stay the same for the life of the binding.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientTextCircle;

public final class VoiOnboardingFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is private and reachable only through getRoot, so callers
   * cannot swap it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final GradientTextCircle point1;

  @NonNull
  public final TextView point1Text;

  @NonNull
  public final GradientTextCircle point2;

  @NonNull
  public final TextView point2Text;

  @NonNull
  public final GradientTextCircle point3;

  @NonNull
  public final TextView point3Text;

  @NonNull
  public final GradientTextCircle point4;

  @NonNull
  public final TextView point4Text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private VoiOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MaterialButton next, @NonNull GradientTextCircle point1,
      @NonNull TextView point1Text, @NonNull GradientTextCircle point2,
      @NonNull TextView point2Text, @NonNull GradientTextCircle point3,
      @NonNull TextView point3Text, @NonNull GradientTextCircle point4,
      @NonNull TextView point4Text, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.point1 = point1;
    this.point1Text = point1Text;
    this.point2 = point2;
    this.point2Text = point2Text;
    this.point3 = point3;
    this.point3Text = point3Text;
    this.point4 = point4;
    this.point4Text = point4Text;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from the parent, while attaching stays under this method's own flag.
    View root = inflater.inflate(R.layout.voi_onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiOnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.point1;
      GradientTextCircle point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point1Text;
      TextView point1Text = ViewBindings.findChildViewById(rootView, id);
      if (point1Text == null) {
        break missingId;
      }

      id = R.id.point2;
      GradientTextCircle point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point2Text;
      TextView point2Text = ViewBindings.findChildViewById(rootView, id);
      if (point2Text == null) {
        break missingId;
      }

      id = R.id.point3;
      GradientTextCircle point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point3Text;
      TextView point3Text = ViewBindings.findChildViewById(rootView, id);
      if (point3Text == null) {
        break missingId;
      }

      id = R.id.point4;
      GradientTextCircle point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point4Text;
      TextView point4Text = ViewBindings.findChildViewById(rootView, id);
      if (point4Text == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new VoiOnboardingFragmentBinding((ConstraintLayout) rootView, image, next, point1,
          point1Text, point2, point2Text, point3, point3Text, point4, point4Text, title, toolbar);
    }
    // Example: if the layout lacks a view with id next, the block is left after the second lookup,
    // getResourceName turns R.id.next into its full name of the form package:id/next, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
