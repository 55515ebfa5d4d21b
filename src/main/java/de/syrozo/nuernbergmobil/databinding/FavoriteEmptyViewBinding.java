/*
 * Connects layout favorite_empty_view, a ConstraintLayout with one text view and one image view,
 * to two fields; inflate builds the views, and bind checks that both children exist before it
 * creates the object.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class FavoriteEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteEmpty;

  @NonNull
  public final ImageView favoriteEmptyIcon;

  /**
   * Only bind calls this, with both views already found.
   */
  private FavoriteEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteEmpty, @NonNull ImageView favoriteEmptyIcon) {
    this.rootView = rootView;
    this.favoriteEmpty = favoriteEmpty;
    this.favoriteEmptyIcon = favoriteEmptyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no parent layout params until the caller adds it
    // to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the inflated root and not
    // the parent; a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.favorite_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // favoriteEmpty is looked up before favoriteEmptyIcon, so when both are absent the exception
    // names favoriteEmpty only.
    missingId: {
      id = R.id.favoriteEmpty;
      TextView favoriteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmpty == null) {
        break missingId;
      }

      id = R.id.favoriteEmptyIcon;
      ImageView favoriteEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FavoriteEmptyViewBinding((ConstraintLayout) rootView, favoriteEmpty,
          favoriteEmptyIcon);
    }
    // Resolves the id that was last stored to its resource name, such as
    // package:id/favoriteEmptyIcon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
