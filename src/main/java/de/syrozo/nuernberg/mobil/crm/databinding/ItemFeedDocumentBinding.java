/*
 * Holds the views of one inflated item_feed_document tree: a Material button and a progress bar.
 * Unlike most item layouts here, its root is a FrameLayout, so getRoot() and the constructor use
 * that type. bind() looks up the button and then the progress bar, and only when both exist does
 * it build the binding.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_feed_document, whose root is a FrameLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemFeedDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A MaterialButton from the Material Components library; a plain Button under this id would not
   * match.
   */
  @NonNull
  public final MaterialButton documentButton;

  @NonNull
  public final ProgressBar documentProgressBar;

  private ItemFeedDocumentBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton documentButton, @NonNull ProgressBar documentProgressBar) {
    this.rootView = rootView;
    this.documentButton = documentButton;
    this.documentProgressBar = documentProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens afterwards so bind() receives the
    // FrameLayout root itself.
    View root = inflater.inflate(R.layout.item_feed_document, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Button first, progress bar second; if both are missing, the message names documentButton.
    missingId: {
      id = R.id.documentButton;
      MaterialButton documentButton = ViewBindings.findChildViewById(rootView, id);
      if (documentButton == null) {
        break missingId;
      }

      id = R.id.documentProgressBar;
      ProgressBar documentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (documentProgressBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after both children are resolved.
      return new ItemFeedDocumentBinding((FrameLayout) rootView, documentButton, documentProgressBar);
    }
    // Converts the id to package:id/name, e.g. ending ":id/documentProgressBar" when only the
    // progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
