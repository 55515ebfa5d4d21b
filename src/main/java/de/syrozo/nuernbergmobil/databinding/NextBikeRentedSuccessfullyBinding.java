/*
 * Binds the next_bike_rented_successfully layout to seven child view fields plus its
 * ConstraintLayout root. inflate builds the tree from that layout and passes the root to bind.
 * bind resolves bannerIcon, checkbox, loading, next, openLock, openLockTitle and toolbar in that
 * order. The first id that does not resolve ends the search with a NullPointerException naming it;
 * otherwise bind calls the private constructor.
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
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

public final class NextBikeRentedSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton next;

  /**
   * openLock has the VehicleImageButton type from the vehicle view package, so the layout must
   * declare that exact class under R.id.openLock for the lookup's result to fit this field.
   */
  @NonNull
  public final VehicleImageButton openLock;

  @NonNull
  public final TextView openLockTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers obtain instances only through bind or inflate, and every view reference
   * stored here has been checked for null.
   */
  private NextBikeRentedSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull MaterialCheckBox checkbox,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton next,
      @NonNull VehicleImageButton openLock, @NonNull TextView openLockTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.checkbox = checkbox;
    this.loading = loading;
    this.next = next;
    this.openLock = openLock;
    this.openLockTitle = openLockTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeRentedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeRentedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; attaching is done by the addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.next_bike_rented_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeRentedSuccessfullyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing each id into id before its lookup is what lets the code after the block report the
    // exact missing view.
    missingId: {
      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.openLock;
      VehicleImageButton openLock = ViewBindings.findChildViewById(rootView, id);
      if (openLock == null) {
        break missingId;
      }

      id = R.id.openLockTitle;
      TextView openLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (openLockTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NextBikeRentedSuccessfullyBinding((ConstraintLayout) rootView, bannerIcon,
          checkbox, loading, next, openLock, openLockTitle, toolbar);
    }
    // Example: if bannerIcon, checkbox and loading resolve but next does not, id equals R.id.next,
    // and the message names that id's resource, such as package:id/next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
