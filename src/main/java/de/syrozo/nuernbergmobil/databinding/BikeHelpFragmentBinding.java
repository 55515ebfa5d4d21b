/*
 * Exposes the seven views of the bike_help_fragment layout, including a Toolbar and two
 * MaterialButtons, as typed final fields on a ConstraintLayout root. The inflate overloads create
 * the view tree and pass it to bind. bind checks image, introText, phoneButton, phoneText,
 * problemButton, title and toolbar in that order, and returns a binding only if every one is
 * found.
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

public final class BikeHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView introText;

  @NonNull
  public final MaterialButton phoneButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final MaterialButton problemButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as the AndroidX Toolbar, so a platform android.widget.Toolbar with this id would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private BikeHelpFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView introText, @NonNull MaterialButton phoneButton,
      @NonNull TextView phoneText, @NonNull MaterialButton problemButton, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.introText = introText;
    this.phoneButton = phoneButton;
    this.phoneText = phoneText;
    this.problemButton = problemButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the layout itself and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.bike_help_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeHelpFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.introText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      MaterialButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.problemButton;
      MaterialButton problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar lookup comes last, so a missing toolbar is only reported once the six earlier
      // views are all present.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new BikeHelpFragmentBinding((ConstraintLayout) rootView, image, introText, phoneButton,
          phoneText, problemButton, title, toolbar);
    }
    // If problemButton and toolbar are both missing, the break happens at problemButton, so the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
