/*
 * Gives typed access to the single image button of layout_rounded_image_badge_button, inside a
 * FrameLayout root. inflate creates the layout unattached and optionally adds it to a parent; bind
 * then finds the button by id and throws, naming the id, when it is absent.
 */
package de.torvero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.R;

/**
 * Holds the views of layout_rounded_image_badge_button.
 */
public final class LayoutRoundedImageBadgeButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  private LayoutRoundedImageBadgeButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundedImageBadgeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundedImageBadgeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the FrameLayout root; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_rounded_image_badge_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundedImageBadgeButtonBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means image_button was not found, and the message names
    // that id.
    missingId: {
      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root is a FrameLayout.
      return new LayoutRoundedImageBadgeButtonBinding((FrameLayout) rootView, imageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
