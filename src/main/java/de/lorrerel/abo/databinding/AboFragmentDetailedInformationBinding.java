/*
 * Binds a layout whose root is a GradientConstraintLayout and exposes its SharedToolbar, an image
 * and an info text view. The static inflate and bind methods are the only way to get an instance
 * because the constructor is private. bind requires all three children and turns the first missing
 * one into a NullPointerException carrying that id's resource name.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.abo.R;
import de.lorrerel.shared.utils.customviews.GradientConstraintLayout;
import de.lorrerel.shared.utils.customviews.SharedToolbar;

public final class AboFragmentDetailedInformationBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final SharedToolbar detailedInformationToolbar;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final AppCompatTextView textViewInfo;

  private AboFragmentDetailedInformationBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull SharedToolbar detailedInformationToolbar, @NonNull AppCompatImageView infoImage,
      @NonNull AppCompatTextView textViewInfo) {
    this.rootView = rootView;
    this.detailedInformationToolbar = detailedInformationToolbar;
    this.infoImage = infoImage;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboFragmentDetailedInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboFragmentDetailedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. The explicit addView that follows
    // attaches the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.abo_fragment_detailed_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboFragmentDetailedInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if detailed_information_toolbar is found and info_image is not, the block exits
    // with id equal to R.id.info_image. text_view_info is never searched, and the message names
    // info_image.
    missingId: {
      id = R.id.detailed_information_toolbar;
      SharedToolbar detailedInformationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailedInformationToolbar == null) {
        break missingId;
      }

      id = R.id.info_image;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.text_view_info;
      AppCompatTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // The cast requires the root view to be a GradientConstraintLayout; any other root type
      // throws ClassCastException even though all three children exist.
      return new AboFragmentDetailedInformationBinding((GradientConstraintLayout) rootView,
          detailedInformationToolbar, infoImage, textViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
