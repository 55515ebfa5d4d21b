/*
 * Binds the registration_profile_fragment layout to typed fields. Either inflate overload builds
 * the tree and forwards it to bind, which resolves eighteen required children under a
 * ConstraintLayout root and only then calls the private constructor. A missing or wrongly typed
 * view stops binding with an exception, so a returned object has every field set. The fields are
 * final and the object keeps no other state, so it is a fixed set of references into one inflated
 * tree.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.syrozo.nuernbergmobil.R;

/**
 * Implements ViewBinding, whose getRoot here is narrowed to return ConstraintLayout.
 */
public final class RegistrationProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountButton and profileButton share the MaterialButton type but come from distinct IDs, so
   * swapping the IDs in the layout would still bind without error.
   */
  @NonNull
  public final MaterialButton accountButton;

  @NonNull
  public final TextView descriptionCard;

  @NonNull
  public final ImageView descriptionDataCircle;

  @NonNull
  public final TextView descriptionDataDescription;

  @NonNull
  public final TextView descriptionDataTitle;

  @NonNull
  public final ImageView descriptionEmailCircle;

  @NonNull
  public final TextView descriptionEmailDescription;

  @NonNull
  public final TextView descriptionEmailTitle;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton profileButton;

  /**
   * Found by its own ID, independently of the three ptNovaCard views below; the lookup does not
   * check that those views sit inside this card.
   */
  @NonNull
  public final MaterialCardView ptNovaCard;

  @NonNull
  public final MaterialButton ptNovaCardConnect;

  @NonNull
  public final TextView ptNovaCardDescription;

  @NonNull
  public final TextView ptNovaCardTitle;

  @NonNull
  public final MaterialCardView registrationCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path in; it stores the references without checking them, relying
   * on bind having rejected nulls.
   */
  private RegistrationProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton accountButton, @NonNull TextView descriptionCard,
      @NonNull ImageView descriptionDataCircle, @NonNull TextView descriptionDataDescription,
      @NonNull TextView descriptionDataTitle, @NonNull ImageView descriptionEmailCircle,
      @NonNull TextView descriptionEmailDescription, @NonNull TextView descriptionEmailTitle,
      @NonNull ImageView descriptionImage, @NonNull ContentLoadingProgressBar loading,
      @NonNull MaterialButton profileButton, @NonNull MaterialCardView ptNovaCard,
      @NonNull MaterialButton ptNovaCardConnect, @NonNull TextView ptNovaCardDescription,
      @NonNull TextView ptNovaCardTitle, @NonNull MaterialCardView registrationCard,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.descriptionCard = descriptionCard;
    this.descriptionDataCircle = descriptionDataCircle;
    this.descriptionDataDescription = descriptionDataDescription;
    this.descriptionDataTitle = descriptionDataTitle;
    this.descriptionEmailCircle = descriptionEmailCircle;
    this.descriptionEmailDescription = descriptionEmailDescription;
    this.descriptionEmailTitle = descriptionEmailTitle;
    this.descriptionImage = descriptionImage;
    this.loading = loading;
    this.profileButton = profileButton;
    this.ptNovaCard = ptNovaCard;
    this.ptNovaCardConnect = ptNovaCardConnect;
    this.ptNovaCardDescription = ptNovaCardDescription;
    this.ptNovaCardTitle = ptNovaCardTitle;
    this.registrationCard = registrationCard;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams are built for the root from the layout's width and height
   * attributes.
   */
  @NonNull
  public static RegistrationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself; the optional
    // attach happens below.
    View root = inflater.inflate(R.layout.registration_profile_fragment, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, provided its root is a ConstraintLayout and all eighteen
   * IDs are present.
   */
  @NonNull
  public static RegistrationProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failing lookup; for example, if accountButton
    // is absent nothing after it is checked and that ID is reported.
    missingId: {
      id = R.id.accountButton;
      // The generic result is cast to MaterialButton at this assignment, so a different view class
      // under this ID throws ClassCastException rather than reaching the missing-view path.
      MaterialButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.descriptionCard;
      TextView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.descriptionDataCircle;
      ImageView descriptionDataCircle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDataCircle == null) {
        break missingId;
      }

      id = R.id.descriptionDataDescription;
      TextView descriptionDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDataDescription == null) {
        break missingId;
      }

      id = R.id.descriptionDataTitle;
      TextView descriptionDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDataTitle == null) {
        break missingId;
      }

      id = R.id.descriptionEmailCircle;
      ImageView descriptionEmailCircle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmailCircle == null) {
        break missingId;
      }

      id = R.id.descriptionEmailDescription;
      TextView descriptionEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmailDescription == null) {
        break missingId;
      }

      id = R.id.descriptionEmailTitle;
      TextView descriptionEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmailTitle == null) {
        break missingId;
      }

      id = R.id.descriptionImage;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.profileButton;
      MaterialButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.ptNovaCard;
      MaterialCardView ptNovaCard = ViewBindings.findChildViewById(rootView, id);
      if (ptNovaCard == null) {
        break missingId;
      }

      id = R.id.ptNovaCardConnect;
      MaterialButton ptNovaCardConnect = ViewBindings.findChildViewById(rootView, id);
      if (ptNovaCardConnect == null) {
        break missingId;
      }

      id = R.id.ptNovaCardDescription;
      TextView ptNovaCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (ptNovaCardDescription == null) {
        break missingId;
      }

      id = R.id.ptNovaCardTitle;
      TextView ptNovaCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptNovaCardTitle == null) {
        break missingId;
      }

      id = R.id.registrationCard;
      MaterialCardView registrationCard = ViewBindings.findChildViewById(rootView, id);
      if (registrationCard == null) {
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

      // The cast of rootView happens only after every lookup has succeeded, so a wrong root class
      // is reported last, as ClassCastException.
      return new RegistrationProfileFragmentBinding((ConstraintLayout) rootView, accountButton,
          descriptionCard, descriptionDataCircle, descriptionDataDescription, descriptionDataTitle,
          descriptionEmailCircle, descriptionEmailDescription, descriptionEmailTitle,
          descriptionImage, loading, profileButton, ptNovaCard, ptNovaCardConnect,
          ptNovaCardDescription, ptNovaCardTitle, registrationCard, title, toolbar);
    }
    // The reported name has the form package:type/entry, e.g.
    // "de.syrozo.nuernbergmobil:id/ptNovaCard" if that card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message, because the lookups stop at the first
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
