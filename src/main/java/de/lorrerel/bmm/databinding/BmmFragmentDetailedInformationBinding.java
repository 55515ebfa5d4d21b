/*
 * Connects the bmm_fragment_detailed_information layout to code by resolving its toolbar, info
 * image and info text under a GradientConstraintLayout root. Callers normally go through inflate,
 * which delegates to bind. bind checks the three ids in order and fails fast with the name of the
 * first absent one, so a holder only exists when every field is non-null.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.bmm.R;
import de.lorrerel.shared.utils.customviews.GradientConstraintLayout;
import de.lorrerel.shared.utils.customviews.SharedToolbar;

@SuppressWarnings(value = "all")
public final class BmmFragmentDetailedInformationBinding implements ViewBinding {
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final SharedToolbar detailedInformationToolbar;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final AppCompatTextView textViewInfo;

  private BmmFragmentDetailedInformationBinding(@NonNull GradientConstraintLayout rootView,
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
  public static BmmFragmentDetailedInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmmFragmentDetailedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root keeps its GradientConstraintLayout type for
    // bind's cast. addView then attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bmm_fragment_detailed_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmmFragmentDetailedInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, so the single
    // throw below reports the id being searched. For example, it reports info_image when the
    // toolbar was found but the image was not.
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

      // The root cast assumes the layout's top element is a GradientConstraintLayout. A different
      // root type would throw ClassCastException here.
      return new BmmFragmentDetailedInformationBinding((GradientConstraintLayout) rootView, detailedInformationToolbar, infoImage,
          textViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
