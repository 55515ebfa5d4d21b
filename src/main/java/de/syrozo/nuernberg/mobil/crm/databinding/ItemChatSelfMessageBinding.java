/*
 * Holds one inflated item_chat_self_message tree and its single LinearLayout container. inflate()
 * builds the tree from the layout resource and passes the root to bind(). bind() requires that
 * container under the root before it creates the binding.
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

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds item_chat_self_message, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class ItemChatSelfMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Takes the root and its one child; only bind() calls it, so the container has already been
   * looked up.
   */
  private ItemChatSelfMessageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to type the root's LayoutParams; the root itself is returned so
    // bind() can search beneath it.
    View root = inflater.inflate(R.layout.item_chat_self_message, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With one child there is a single check: if containerLayout is absent, the exit below reports
    // that id.
    missingId: {
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new ItemChatSelfMessageBinding((ConstraintLayout) rootView, containerLayout);
    }
    // Yields a package:id/name string ending in ":id/containerLayout", the only id this block can
    // fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
