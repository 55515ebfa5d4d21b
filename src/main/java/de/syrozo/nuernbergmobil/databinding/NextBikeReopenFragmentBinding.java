/*
 * Maps the next_bike_reopen_fragment layout onto six typed child view fields and a private
 * ConstraintLayout root. Creation goes inflate, then bind, then the constructor, and bind is the
 * only caller of the constructor. bind checks bannerIcon, bikeProblemStaysText, loading,
 * openLockInfoText, reopenBikeButton and toolbar in that order. The first id that does not resolve
 * ends the search with a NullPointerException naming it, so an instance never holds a null view.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class NextBikeReopenFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bikeProblemStaysText;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView openLockInfoText;

  @NonNull
  public final MaterialButton reopenBikeButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind can call this, and only after all six lookups succeed, so the fields need no null
   * checks later.
   */
  private NextBikeReopenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull TextView bikeProblemStaysText,
      @NonNull ContentLoadingProgressBar loading, @NonNull TextView openLockInfoText,
      @NonNull MaterialButton reopenBikeButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.bikeProblemStaysText = bikeProblemStaysText;
    this.loading = loading;
    this.openLockInfoText = openLockInfoText;
    this.reopenBikeButton = reopenBikeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeReopenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeReopenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.next_bike_reopen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeReopenFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the id just searched. Success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.bikeProblemStaysText;
      TextView bikeProblemStaysText = ViewBindings.findChildViewById(rootView, id);
      if (bikeProblemStaysText == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.openLockInfoText;
      TextView openLockInfoText = ViewBindings.findChildViewById(rootView, id);
      if (openLockInfoText == null) {
        break missingId;
      }

      id = R.id.reopenBikeButton;
      MaterialButton reopenBikeButton = ViewBindings.findChildViewById(rootView, id);
      if (reopenBikeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException
      // follows.
      return new NextBikeReopenFragmentBinding((ConstraintLayout) rootView, bannerIcon,
          bikeProblemStaysText, loading, openLockInfoText, reopenBikeButton, toolbar);
    }
    // Example: if bannerIcon, bikeProblemStaysText and loading are found but openLockInfoText is
    // not, the message ends with the resource name for R.id.openLockInfoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
