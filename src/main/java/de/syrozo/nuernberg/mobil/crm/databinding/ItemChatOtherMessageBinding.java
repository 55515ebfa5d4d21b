/*
 * Holds the views of one inflated item_chat_other_message tree: a LinearLayout container and a
 * FlexboxLayout. inflate() creates the tree from the layout resource and passes it to bind().
 * bind() checks the container first, then the flexbox, and builds the binding only when both were
 * found under the root.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_chat_other_message, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemChatOtherMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Comes from the com.google.android.flexbox library; the view with this id must be a
   * FlexboxLayout at runtime.
   */
  @NonNull
  public final FlexboxLayout flexBoxLayout;

  private ItemChatOtherMessageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerLayout, @NonNull FlexboxLayout flexBoxLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.flexBoxLayout = flexBoxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-typed LayoutParams while still
    // returning the root itself for bind().
    View root = inflater.inflate(R.layout.item_chat_other_message, parent, false);
    // With attachToParent true the parent must not be null; addView puts the root after any
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // containerLayout is checked before flexBoxLayout, so when both are absent only
    // containerLayout is named.
    missingId: {
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.flexBoxLayout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      return new ItemChatOtherMessageBinding((ConstraintLayout) rootView, containerLayout, flexBoxLayout);
    }
    // Converts the failing id to its package:id/name string, e.g. ending ":id/flexBoxLayout" when
    // only the flexbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
