/*
 * Wraps a layout whose root is a single MaterialButton, exposing it both as the root and as
 * buttonUnlink. Both inflate overloads end in bind, which only checks and casts the given view.
 */
package de.lorrerel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.lorrerel.shared.R;

public final class SharedUnlinkButtonDelegateBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonUnlink;

  private SharedUnlinkButtonDelegateBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonUnlink) {
    this.rootView = rootView;
    this.buttonUnlink = buttonUnlink;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedUnlinkButtonDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedUnlinkButtonDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attaching then happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shared_unlink_button_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedUnlinkButtonDelegateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so both fields refer to the same object; a root of another
    // type fails this cast with a ClassCastException.
    MaterialButton buttonUnlink = (MaterialButton) rootView;

    return new SharedUnlinkButtonDelegateBinding((MaterialButton) rootView, buttonUnlink);
  }
}
