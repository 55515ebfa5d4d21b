/*
 * Wraps the quick_link layout in typed fields. inflate builds the tree from the layout resource
 * and delegates to bind. bind finds each of seven child views by ID and returns a holder whose
 * fields never change, or throws an error naming the first ID it could not find.
 */
package de.torvero.multi_modal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.multi_modal.R;

/**
 * Represents the hierarchy of the quick_link layout.
 */
public final class QuickLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView active;

  /**
   * Typed as a plain View, so bind performs no cast and accepts a view of any class with this ID.
   */
  @NonNull
  public final View bookmark;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconFL;

  @NonNull
  public final TextView reserved;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is its only caller and passes only views it has checked are non-null.
   */
  private QuickLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView active,
      @NonNull View bookmark, @NonNull TextView count, @NonNull ImageView icon,
      @NonNull FrameLayout iconFL, @NonNull TextView reserved, @NonNull TextView title) {
    this.rootView = rootView;
    this.active = active;
    this.bookmark = bookmark;
    this.count = count;
    this.icon = icon;
    this.iconFL = iconFL;
    this.reserved = reserved;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root with addView only when asked; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the throw below with id still
    // holding that view's ID. For example, a missing count is reported as count even if icon is
    // also absent.
    missingId: {
      id = R.id.active;
      TextView active = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.bookmark;
      View bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconFL;
      FrameLayout iconFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconFL == null) {
        break missingId;
      }

      id = R.id.reserved;
      TextView reserved = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reserved == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root, so a root view that is not a ConstraintLayout throws ClassCastException
      // here.
      return new QuickLinkBinding((ConstraintLayout) rootView, active, bookmark, count, icon,
          iconFL, reserved, title);
    }
    // Resource name of the first missing ID, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
