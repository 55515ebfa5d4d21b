/*
 * Holds the views of one inflated item_feed_image tree: a ShapeableImageView and a progress bar.
 * inflate() creates the tree and hands the root to bind(). bind() resolves the image first and the
 * progress bar second, and builds the binding only when both exist under that root.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_feed_image, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemFeedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ShapeableImageView from the Material Components library; the view under this id must be that
   * class at runtime.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ProgressBar imageProgressBar;

  private ItemFeedImageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageView, @NonNull ProgressBar imageProgressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageProgressBar = imageProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only types the root's LayoutParams; the returned view is the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_feed_image, parent, false);
    // attachToParent true requires a non-null parent; the root is added after the parent's current
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The image is looked up before the progress bar, so when both are absent only imageView is
    // reported.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageProgressBar;
      ProgressBar imageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBar == null) {
        break missingId;
      }

      // Constructed only after both lookups returned non-null; the root cast comes last.
      return new ItemFeedImageBinding((ConstraintLayout) rootView, imageView, imageProgressBar);
    }
    // Gives package:id/name for the failing id, e.g. ending ":id/imageProgressBar" when only the
    // bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
