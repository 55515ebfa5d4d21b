/*
 * Holds the views of one inflated item_feed_container tree: an image, a title text, a date text
 * and a LinearLayout container. Both inflate overloads end in bind(). bind() looks the four
 * children up in that order under the root and creates the binding only after all are present, so
 * a caller never sees a partly filled instance.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_feed_container, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemFeedContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an AppCompatImageView at runtime, a stricter type than a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * A LinearLayout container exposed so callers can reach it without a further lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private ItemFeedContainerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull TextView titleTextView, @NonNull TextView dateTextView, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.dateTextView = dateTextView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the root's layout_ attributes become the parent's LayoutParams, yet
    // the layout root itself is what comes back for bind().
    View root = inflater.inflate(R.layout.item_feed_container, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Four checks run as image, title, date, container; if image, title and date exist but the
    // container does not, three lookups succeed and the fourth exits with containerLayout.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // All four children are non-null here, which matches the non-null field declarations.
      return new ItemFeedContainerBinding((ConstraintLayout) rootView, imageView, titleTextView, dateTextView, containerLayout);
    }
    // Resolves the failing id to package:id/name, e.g. a message ending ":id/titleTextView" when
    // the title is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
