/*
 * Gives typed access to the image, the missing text and the open-settings text of the empty_view
 * layout. bind looks them up by id in that order and stops at the first one absent, reporting it
 * by resource name; inflate only creates the layout and feeds its root to bind.
 */
package de.torvero.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.R;

/**
 * Holds the views of empty_view.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView missing;

  @NonNull
  public final TextView openSettings;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView missing, @NonNull TextView openSettings) {
    this.rootView = rootView;
    this.image = image;
    this.missing = missing;
    this.openSettings = openSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the LinearLayout itself; it is added to
    // parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set, so a missing open_settings leaves id at
    // R.id.open_settings for the message below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.missing;
      TextView missing = ViewBindings.findChildViewById(rootView, id);
      if (missing == null) {
        break missingId;
      }

      id = R.id.open_settings;
      TextView openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a LinearLayout.
      return new EmptyViewBinding((LinearLayout) rootView, image, missing, openSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
