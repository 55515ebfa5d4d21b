/*
 * Binds the bmm_request_status_image layout, whose root is the AppCompatImageView itself, so
 * bmmStatusImage and getRoot refer to the same view. inflate builds the layout unattached,
 * optionally adds it to the parent, then passes it to bind, which only checks for null and casts.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.lorrerel.bmm.R;

public final class BmmRequestStatusImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView bmmStatusImage;

  private BmmRequestStatusImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView bmmStatusImage) {
    this.rootView = rootView;
    this.bmmStatusImage = bmmStatusImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BmmRequestStatusImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmRequestStatusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bmm_request_status_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmRequestStatusImageBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast silently, since casting null never fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatImageView bmmStatusImage = (AppCompatImageView) rootView;

    return new BmmRequestStatusImageBinding((AppCompatImageView) rootView, bmmStatusImage);
  }
}
