/*
 * Binds the next_bike_onboarding_fragment layout to twelve typed fields. The inflate overloads
 * produce a root view, and bind resolves each child by id, failing fast with the name of the first
 * id it cannot find. Only after every lookup succeeds does bind call the private constructor,
 * which stores the references. The root stays private and is reached through getRoot. This lets
 * callers hold the whole view tree in one object whose fields are all non-null.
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

public final class NextBikeOnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton next;

  /**
   * point1 to point4 are GradientTextCircle views; each is paired with a TextView field of the
   * same number plus the suffix Text, and bind looks up each pair circle first, then text.
   */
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

  /**
   * Reachable only from bind, so no instance can carry a null view; the constructor performs no
   * checks of its own.
   */
  private NextBikeOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static NextBikeOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever attachToParent says. The attach happens in the
    // addView call instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.next_bike_onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeOnboardingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces a chain of nested ifs. Any null lookup breaks out to the
    // exception code after the block, while success returns from inside it.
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

      // The unchecked cast requires the root of the bound view to be a ConstraintLayout.
      return new NextBikeOnboardingFragmentBinding((ConstraintLayout) rootView, image, next, point1,
          point1Text, point2, point2Text, point3, point3Text, point4, point4Text, title, toolbar);
    }
    // Example: if image, next, point1, point1Text and point2 are found but point2Text is absent,
    // id holds R.id.point2Text. The NullPointerException message then ends with that id's resource
    // name, for instance package:id/point2Text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
