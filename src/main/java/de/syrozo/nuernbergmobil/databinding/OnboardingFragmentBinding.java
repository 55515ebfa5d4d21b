/*
 * Gives typed access to the twelve required views of the onboarding_fragment layout. The inflate
 * overloads create the layout and delegate to bind, and bind can also wrap a root inflated
 * elsewhere. bind finds the views one by one in a fixed order. It constructs the holder only if
 * none is missing, and otherwise throws with the resource name of the first absent id.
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
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

/**
 * Each instance pairs one inflated root with its child views; the private constructor leaves bind
 * as the only way to create one.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletDot1;

  @NonNull
  public final TextView bulletDot2;

  @NonNull
  public final MaterialButton dismiss;

  @NonNull
  public final GradientInfoCircle gradientIcon;

  /**
   * A ConstraintLayout inside the layout, separate from the root that getRoot returns, even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bulletDot1,
      @NonNull TextView bulletDot2, @NonNull MaterialButton dismiss,
      @NonNull GradientInfoCircle gradientIcon, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageView mainImage, @NonNull MaterialButton register, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bulletDot1 = bulletDot1;
    this.bulletDot2 = bulletDot2;
    this.dismiss = dismiss;
    this.gradientIcon = gradientIcon;
    this.mainContainer = mainContainer;
    this.mainImage = mainImage;
    this.register = register;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is then responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root rather than parent,
    // which keeps the bind call below correct in both cases.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed lookup jumps past the return to the code after this block, where id names the
    // view that was not found.
    missingId: {
      id = R.id.bullet_dot1;
      TextView bulletDot1 = ViewBindings.findChildViewById(rootView, id);
      if (bulletDot1 == null) {
        break missingId;
      }

      id = R.id.bullet_dot2;
      TextView bulletDot2 = ViewBindings.findChildViewById(rootView, id);
      if (bulletDot2 == null) {
        break missingId;
      }

      id = R.id.dismiss;
      MaterialButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gradientIcon;
      GradientInfoCircle gradientIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradientIcon == null) {
        break missingId;
      }

      // Looked up by id among rootView's children like the others; the cast of rootView at the
      // return is a separate step.
      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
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

      // All twelve views were found, so the cast of rootView is the only remaining step that can
      // fail.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, bulletDot1, bulletDot2,
          dismiss, gradientIcon, mainContainer, mainImage, register, text1, text2, text3, title,
          toolbar);
    }
    // Converts the id left by the break into its resource name, for example the name of
    // bullet_dot2 if only bullet_dot1 was found.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout mismatch as a NullPointerException that carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
