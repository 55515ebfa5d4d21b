/*
 * Binds the views of the message_of_the_day_onboarding_fragment layout to typed final fields: a
 * checkbox, two text views, an image, a button and a toolbar. Both inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves each child by id and hands them all to the private constructor. A binding is only
 * created after every child was found, so each public field is non-null for the object's whole
 * life.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

public final class MessageOfTheDayOnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkDoNotShowAgain;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private MessageOfTheDayOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkDoNotShowAgain, @NonNull TextView details,
      @NonNull ImageView infoImage, @NonNull MaterialButton next, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkDoNotShowAgain = checkDoNotShowAgain;
    this.details = details;
    this.infoImage = infoImage;
    this.next = next;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot turn the root's layout attributes into layout params, so
   * the root comes back detached and with default params.
   */
  @NonNull
  public static MessageOfTheDayOnboardingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOfTheDayOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is left to
    // addView below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.message_of_the_day_onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOfTheDayOnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if
    // checkDoNotShowAgain exists but details does not, id still holds R.id.details at the break,
    // so the message names details and the remaining four views are never searched.
    missingId: {
      id = R.id.checkDoNotShowAgain;
      MaterialCheckBox checkDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even though all six children were found.
      return new MessageOfTheDayOnboardingFragmentBinding((ConstraintLayout) rootView,
          checkDoNotShowAgain, details, infoImage, next, title, toolbar);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
