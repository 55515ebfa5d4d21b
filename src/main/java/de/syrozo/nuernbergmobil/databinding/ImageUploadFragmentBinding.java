/*
 * Binds the image_upload_fragment layout: it inflates or wraps the view tree, finds thirteen child
 * views by id and keeps them in final public fields. These include a SwitchMaterial, a
 * ProgressBar, a GradientInfoCircle, the step view and a ConstraintLayout Group. The two inflate
 * overloads funnel into bind, which can also be called directly on a tree that already exists. The
 * private constructor sets the fields once, so a binding stays tied to the single tree it was
 * built from. getRoot returns that tree's ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GermanyTicketStep;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

public final class ImageUploadFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the child views are public fields instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial agreeImageUseToggle;

  @NonNull
  public final ImageView headerAction;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast, unlike the
   * typed neighbours.
   */
  @NonNull
  public final View headerActionAnchor;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView imageInfoTitle;

  @NonNull
  public final TextView imageUploadDesc;

  @NonNull
  public final TextView imageUseDesc;

  @NonNull
  public final GradientInfoCircle infoIV;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final GermanyTicketStep step;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to all the views
   * it references in the layout.
   */
  @NonNull
  public final Group uploadedImgGroup;

  /**
   * Kept private so that instances come only from bind, which has already checked every argument
   * for null.
   */
  private ImageUploadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial agreeImageUseToggle, @NonNull ImageView headerAction,
      @NonNull View headerActionAnchor, @NonNull ImageView headerImage,
      @NonNull TextView imageInfoTitle, @NonNull TextView imageUploadDesc,
      @NonNull TextView imageUseDesc, @NonNull GradientInfoCircle infoIV,
      @NonNull ProgressBar loading, @NonNull MaterialButton next, @NonNull GermanyTicketStep step,
      @NonNull Toolbar toolbar, @NonNull Group uploadedImgGroup) {
    this.rootView = rootView;
    this.agreeImageUseToggle = agreeImageUseToggle;
    this.headerAction = headerAction;
    this.headerActionAnchor = headerActionAnchor;
    this.headerImage = headerImage;
    this.imageInfoTitle = imageInfoTitle;
    this.imageUploadDesc = imageUploadDesc;
    this.imageUseDesc = imageUseDesc;
    this.infoIV = infoIV;
    this.loading = loading;
    this.next = next;
    this.step = step;
    this.toolbar = toolbar;
    this.uploadedImgGroup = uploadedImgGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params from the layout are not applied by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; false keeps the root detached
    // until the addView below.
    View root = inflater.inflate(R.layout.image_upload_fragment, parent, false);
    // A true flag with a null parent fails on the addView call, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the thirteen ids in the listed order and gives up at the first absent one. The cast
   * of rootView to ConstraintLayout happens only after all lookups pass, so a root of another type
   * surfaces as ClassCastException rather than as a missing view.
   */
  @NonNull
  public static ImageUploadFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Breaking out of this block skips the return and reaches the error with id set to the failed
    // lookup.
    missingId: {
      id = R.id.agreeImageUseToggle;
      SwitchMaterial agreeImageUseToggle = ViewBindings.findChildViewById(rootView, id);
      if (agreeImageUseToggle == null) {
        break missingId;
      }

      id = R.id.headerAction;
      ImageView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.headerActionAnchor;
      View headerActionAnchor = ViewBindings.findChildViewById(rootView, id);
      if (headerActionAnchor == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.imageInfoTitle;
      TextView imageInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoTitle == null) {
        break missingId;
      }

      id = R.id.imageUploadDesc;
      TextView imageUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadDesc == null) {
        break missingId;
      }

      id = R.id.imageUseDesc;
      TextView imageUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageUseDesc == null) {
        break missingId;
      }

      id = R.id.infoIV;
      GradientInfoCircle infoIV = ViewBindings.findChildViewById(rootView, id);
      if (infoIV == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.step;
      GermanyTicketStep step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadedImgGroup;
      Group uploadedImgGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImgGroup == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so none of the constructor arguments is null.
      return new ImageUploadFragmentBinding((ConstraintLayout) rootView, agreeImageUseToggle,
          headerAction, headerActionAnchor, headerImage, imageInfoTitle, imageUploadDesc,
          imageUseDesc, infoIV, loading, next, step, toolbar, uploadedImgGroup);
    }
    // For example, if infoIV is absent, the message ends with the full resource name of that id,
    // package:id/infoIV; ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
