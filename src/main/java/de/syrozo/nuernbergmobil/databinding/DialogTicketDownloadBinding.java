/*
 * Gives typed access to the dialog_ticket_download layout: a ConstraintLayout root holding a
 * Lottie animation view and a description text. inflate builds the layout and passes its root to
 * bind. bind looks up the animation and then the description by their underscore ids, stores them
 * in camelCase fields, and throws naming the first one it cannot find.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.syrozo.nuernbergmobil.R;

public final class DialogTicketDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView dialogTicketAnimation;

  @NonNull
  public final TextView dialogTicketDescription;

  private DialogTicketDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView dialogTicketAnimation,
      @NonNull TextView dialogTicketDescription) {
    this.rootView = rootView;
    this.dialogTicketAnimation = dialogTicketAnimation;
    this.dialogTicketDescription = dialogTicketDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_ticket_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketDownloadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.dialog_ticket_animation;
      LottieAnimationView dialogTicketAnimation = ViewBindings.findChildViewById(rootView, id);
      // If the animation view is absent, id holds R.id.dialog_ticket_animation here and the
      // description is never searched.
      if (dialogTicketAnimation == null) {
        break missingId;
      }

      id = R.id.dialog_ticket_description;
      TextView dialogTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogTicketDescription == null) {
        break missingId;
      }

      // Reached only with both views found; the root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogTicketDownloadBinding((ConstraintLayout) rootView, dialogTicketAnimation,
          dialogTicketDescription);
    }
    // The int id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
