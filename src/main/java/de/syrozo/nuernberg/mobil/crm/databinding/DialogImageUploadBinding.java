/*
 * Maps the dialog_image_upload layout onto typed fields: an image inside a scroll container, a
 * text input area with its edit text and send button, and a toolbar. bind resolves six child views
 * by id in a fixed order, stops at the first one absent and throws with its resource name.
 * innerConstraintLayout is not looked up; it is the root ConstraintLayout itself, so it and
 * getRoot() return the same object. inflate builds the view tree, optionally attaches it, and
 * delegates to bind.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import de.syrozo.nuernberg.mobil.crm.R;

public final class DialogImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Refers to the root view rather than a separate child, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  @NonNull
  public final NestedScrollView scrollableImageContainer;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ConstraintLayout textInputContainer;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind after all lookups succeed.
   */
  private DialogImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout innerConstraintLayout,
      @NonNull NestedScrollView scrollableImageContainer, @NonNull ImageButton sendButton,
      @NonNull ConstraintLayout textInputContainer, @NonNull TextInputEditText textInputEditText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.innerConstraintLayout = innerConstraintLayout;
    this.scrollableImageContainer = scrollableImageContainer;
    this.sendButton = sendButton;
    this.textInputContainer = textInputContainer;
    this.textInputEditText = textInputEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: imageView, scrollable_image_container, sendButton,
      // textInputContainer, textInputEditText, toolbar. The first one missing in that order is the
      // one reported.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findChildViewById, so no id is checked. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout innerConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.scrollable_image_container;
      NestedScrollView scrollableImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableImageContainer == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textInputContainer;
      ConstraintLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      // textInputEditText sits after its container in the lookup order, so a layout missing both
      // is reported as missing textInputContainer.
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here; the same cast for innerConstraintLayout has already
      // succeeded by this point.
      return new DialogImageUploadBinding((ConstraintLayout) rootView, imageView,
          innerConstraintLayout, scrollableImageContainer, sendButton, textInputContainer,
          textInputEditText, toolbar);
    }
    // For example, if sendButton alone is missing, id still equals R.id.sendButton and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
