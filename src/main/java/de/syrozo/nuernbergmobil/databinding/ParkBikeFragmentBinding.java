/*
 * Binds the park_bike_fragment layout, whose ConstraintLayout root holds five required views. The
 * inflate overloads inflate the layout and always finish in bind. bind can also be called alone on
 * an already inflated root. It checks the views in a fixed order and returns a holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

/**
 * Every field is final and set once; the private constructor leaves bind as the only way to create
 * an instance.
 */
public final class ParkBikeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar toolbar;

  private ParkBikeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerIcon,
      @NonNull MaterialButton confirm, @NonNull TextView description, @NonNull ProgressBar loading,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.confirm = confirm;
    this.description = description;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkBikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkBikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params; with false the inflater returns the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.park_bike_fragment, parent, false);
    // If this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkBikeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break from any check below ends this block early, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // For example, if bannerIcon, confirm and description are found but loading is not, the
      // exception names loading and toolbar is never looked up.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all five views were found.
      return new ParkBikeFragmentBinding((ConstraintLayout) rootView, bannerIcon, confirm,
          description, loading, toolbar);
    }
    // Resolves the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
