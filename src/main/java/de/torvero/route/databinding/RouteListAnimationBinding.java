/*
 * Binds the route_list_animation layout: a ConstraintLayout root holding a Lottie animation view
 * and a TextView. bind resolves the two children by id, animation first, and throws with the id's
 * resource name if either is absent. inflate creates the tree and routes it through bind.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.torvero.route.R;

public final class RouteListAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held with its Lottie type, so callers can control playback without casting.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingTv;

  /**
   * Private, so bind is the only place an instance is built, after both lookups have succeeded.
   */
  private RouteListAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.route_list_animation, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListAnimationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Checked second: if both views are missing, the error names loading_animation.
      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      return new RouteListAnimationBinding((ConstraintLayout) rootView, loadingAnimation,
          loadingTv);
    }
    // id holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
