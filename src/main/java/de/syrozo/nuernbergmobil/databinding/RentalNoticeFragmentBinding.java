/*
 * Gives typed access to the views of the rental notice layout: an animation, a checkbox, two
 * description texts, a loading indicator, a next button, a placeholder view and a toolbar. inflate
 * builds the layout and bind looks up each child by id in the order the fields are listed. The
 * first missing id ends the lookup with an exception naming it, so a binding that is returned
 * always has every view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

/**
 * Stores final references only; the constructor is private, so bind is where every instance is
 * made.
 */
public final class RentalNoticeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The animation view comes from the Lottie library, so this layout needs that library's view
   * class under this id.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton next;

  /**
   * Declared as plain View, so any view class under place_holder passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final Toolbar toolbar;

  private RentalNoticeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialCheckBox checkbox,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton next,
      @NonNull View placeHolder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animation = animation;
    this.checkbox = checkbox;
    this.description1 = description1;
    this.description2 = description2;
    this.loading = loading;
    this.next = next;
    this.placeHolder = placeHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, serves only to build layout parameters; the root is attached
    // manually afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.rental_notice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalNoticeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labeled block by a break is the only way to reach the throw below, because the
    // success path returns inside it.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The declared type is checked on assignment, so a plain CheckBox in the layout instead of
      // MaterialCheckBox throws a ClassCastException here.
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the root itself must be a ConstraintLayout for
      // the cast to pass.
      return new RentalNoticeFragmentBinding((ConstraintLayout) rootView, animation, checkbox,
          description1, description2, loading, next, placeHolder, toolbar);
    }
    // id keeps the last value assigned; if the first five views exist but next does not, R.id.next
    // is the name resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, which lets a developer find
    // the missing view in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
