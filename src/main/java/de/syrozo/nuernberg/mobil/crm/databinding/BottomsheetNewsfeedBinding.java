/*
 * Wraps the bottomsheet_newsfeed layout so callers reach its mute, notification and unmute buttons
 * through typed fields instead of view lookups. inflate creates the view tree, optionally attaches
 * it to a parent, and hands the root to bind. bind finds each button under the root and stops at
 * the first one that is absent. It then either returns a binding holding all three buttons or
 * throws with that view's resource name. The root must be a LinearLayout, because bind casts it.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernberg.mobil.crm.R;

public final class BottomsheetNewsfeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton muteButton;

  @NonNull
  public final AppCompatButton notificationButton;

  @NonNull
  public final AppCompatButton unmuteButton;

  /**
   * Private, so instances only come from bind, which makes sure every field is non-null.
   */
  private BottomsheetNewsfeedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton muteButton, @NonNull AppCompatButton notificationButton,
      @NonNull AppCompatButton unmuteButton) {
    this.rootView = rootView;
    this.muteButton = muteButton;
    this.notificationButton = notificationButton;
    this.unmuteButton = unmuteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled separately below, so bind always receives
    // the inflated root and not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_newsfeed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNewsfeedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Buttons are checked in this fixed order, so if both muteButton and unmuteButton are absent
      // the error names muteButton.
      id = R.id.muteButton;
      AppCompatButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      AppCompatButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.unmuteButton;
      AppCompatButton unmuteButton = ViewBindings.findChildViewById(rootView, id);
      if (unmuteButton == null) {
        break missingId;
      }

      return new BottomsheetNewsfeedBinding((LinearLayout) rootView, muteButton, notificationButton,
          unmuteButton);
    }
    // Turns the failing id into its resource name, for example the name of notificationButton when
    // only that view is missing, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
