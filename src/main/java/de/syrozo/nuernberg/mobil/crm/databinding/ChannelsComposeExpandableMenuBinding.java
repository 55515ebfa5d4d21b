/*
 * Binds the channels_compose_expandable_menu layout, whose root is a single ComposeView. There are
 * no child lookups: bind checks the root for null and exposes that same view both as the root and
 * as composeMenu, so both references point to one object.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import de.syrozo.nuernberg.mobil.crm.R;

public final class ChannelsComposeExpandableMenuBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeMenu;

  private ChannelsComposeExpandableMenuBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeMenu) {
    this.rootView = rootView;
    this.composeMenu = composeMenu;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsComposeExpandableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelsComposeExpandableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching, if requested, is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.channels_compose_expandable_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsComposeExpandableMenuBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop a null at run time, so this explicit check does,
    // with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the menu view; a root of any other type fails here with
    // ClassCastException.
    ComposeView composeMenu = (ComposeView) rootView;

    return new ChannelsComposeExpandableMenuBinding((ComposeView) rootView, composeMenu);
  }
}
