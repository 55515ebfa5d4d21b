/*
 * Inflates or wraps the image_info_fragment layout and keeps one final, typed reference for each
 * view the screen needs: the title, the radio group with its two options and their descriptions,
 * the toolbar, the step view and the next button. Both inflate overloads end in bind, which is
 * also the entry point when the view tree already exists. bind looks every view up once and passes
 * them to the private constructor, so the references never change afterwards. getRoot hands back
 * the ConstraintLayout that contains them all.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GermanyTicketStep;

public final class ImageInfoFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the child views below, which are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageInfoTitle;

  @NonNull
  public final RadioGroup imageUploadRG;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final GermanyTicketStep step;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton withImage;

  @NonNull
  public final TextView withImageDesc;

  @NonNull
  public final RadioButton withoutImage;

  @NonNull
  public final TextView withoutImageDesc;

  private ImageInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imageInfoTitle, @NonNull RadioGroup imageUploadRG,
      @NonNull MaterialButton next, @NonNull GermanyTicketStep step, @NonNull Toolbar toolbar,
      @NonNull RadioButton withImage, @NonNull TextView withImageDesc,
      @NonNull RadioButton withoutImage, @NonNull TextView withoutImageDesc) {
    this.rootView = rootView;
    this.imageInfoTitle = imageInfoTitle;
    this.imageUploadRG = imageUploadRG;
    this.next = next;
    this.step = step;
    this.toolbar = toolbar;
    this.withImage = withImage;
    this.withImageDesc = withImageDesc;
    this.withoutImage = withoutImage;
    this.withoutImageDesc = withoutImageDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static ImageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.image_info_fragment, parent, false);
    // Passing true needs a non-null parent, because addView is called on it; the root is then
    // appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine child views in a fixed order and stops at the first absent id. rootView is
   * cast to ConstraintLayout only after every lookup has succeeded, so a root of another type that
   * still has all the ids ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ImageInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the error, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.imageInfoTitle;
      TextView imageInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoTitle == null) {
        break missingId;
      }

      id = R.id.imageUploadRG;
      RadioGroup imageUploadRG = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadRG == null) {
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

      id = R.id.withImage;
      RadioButton withImage = ViewBindings.findChildViewById(rootView, id);
      if (withImage == null) {
        break missingId;
      }

      id = R.id.withImageDesc;
      TextView withImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (withImageDesc == null) {
        break missingId;
      }

      id = R.id.withoutImage;
      RadioButton withoutImage = ViewBindings.findChildViewById(rootView, id);
      if (withoutImage == null) {
        break missingId;
      }

      id = R.id.withoutImageDesc;
      TextView withoutImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (withoutImageDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every field of the new binding is
      // set.
      return new ImageInfoFragmentBinding((ConstraintLayout) rootView, imageInfoTitle,
          imageUploadRG, next, step, toolbar, withImage, withImageDesc, withoutImage,
          withoutImageDesc);
    }
    // getResourceName turns the failed id into its full name, of the form package:id/withImage
    // when withImage is the one absent; later ids are never checked, so only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
