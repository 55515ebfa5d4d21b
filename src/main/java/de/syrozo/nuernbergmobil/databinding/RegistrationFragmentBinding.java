/*
 * Gives typed access to the views of the registration_fragment layout. Either inflate overload
 * builds the view tree and hands it to bind, which looks up each required child by ID and then
 * passes the results to the private constructor. The root must be a ConstraintLayout and all
 * twenty-one child views must be present with the expected type, or bind throws before any binding
 * object exists. Once built, the object holds final references, so callers read the public fields
 * directly and use getRoot as the view to display.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.CustomMaterialCheckBox;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the inflated tree
 * through getRoot.
 */
public final class RegistrationFragmentBinding implements ViewBinding {
  /**
   * Private; outside code gets it through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's CustomMaterialCheckBox, unlike savePassword, so the layout element with
   * this ID must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomMaterialCheckBox checkMarketing;

  @NonNull
  public final CustomMaterialCheckBox checkRegisterTerms;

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

  /**
   * The editable field and its surrounding emailLayout are separate lookups, so both IDs must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView passwordCaption;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialCardView registrationCard;

  @NonNull
  public final MaterialCheckBox savePassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor itself performs no checks and just stores the references.
   */
  private RegistrationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialCheckBox checkMarketing,
      @NonNull CustomMaterialCheckBox checkRegisterTerms, @NonNull TextView descriptionCard,
      @NonNull ImageView descriptionDataCircle, @NonNull TextView descriptionDataDescription,
      @NonNull TextView descriptionDataTitle, @NonNull ImageView descriptionEmailCircle,
      @NonNull TextView descriptionEmailDescription, @NonNull TextView descriptionEmailTitle,
      @NonNull ImageView descriptionImage, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull ContentLoadingProgressBar loading,
      @NonNull TextInputEditText password, @NonNull TextView passwordCaption,
      @NonNull TextInputLayout passwordLayout, @NonNull MaterialButton registerButton,
      @NonNull MaterialCardView registrationCard, @NonNull MaterialCheckBox savePassword,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkMarketing = checkMarketing;
    this.checkRegisterTerms = checkRegisterTerms;
    this.descriptionCard = descriptionCard;
    this.descriptionDataCircle = descriptionDataCircle;
    this.descriptionDataDescription = descriptionDataDescription;
    this.descriptionDataTitle = descriptionDataTitle;
    this.descriptionEmailCircle = descriptionEmailCircle;
    this.descriptionEmailDescription = descriptionEmailDescription;
    this.descriptionEmailTitle = descriptionEmailTitle;
    this.descriptionImage = descriptionImage;
    this.email = email;
    this.emailLayout = emailLayout;
    this.loading = loading;
    this.password = password;
    this.passwordCaption = passwordCaption;
    this.passwordLayout = passwordLayout;
    this.registerButton = registerButton;
    this.registrationCard = registrationCard;
    this.savePassword = savePassword;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout width and height attributes are not applied; the caller or a later addView supplies its
   * LayoutParams.
   */
  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies LayoutParams; attaching is done below by hand, which keeps the returned view the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.registration_fragment, parent, false);
    // Passing true together with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as bind's exception, after the inflated tree may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one from inflate, as long as its root is a
   * ConstraintLayout holding every required ID.
   */
  @NonNull
  public static RegistrationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // A break anywhere inside this labeled block skips the return and falls through to the throw,
    // with id still holding the last lookup; lookups run in field order, so if both email and
    // password are absent only email is reported.
    missingId: {
      id = R.id.checkMarketing;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this ID of another class raises ClassCastException here instead of the missing-view
      // exception.
      CustomMaterialCheckBox checkMarketing = ViewBindings.findChildViewById(rootView, id);
      if (checkMarketing == null) {
        break missingId;
      }

      id = R.id.checkRegisterTerms;
      CustomMaterialCheckBox checkRegisterTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkRegisterTerms == null) {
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

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordCaption;
      TextView passwordCaption = ViewBindings.findChildViewById(rootView, id);
      if (passwordCaption == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registrationCard;
      MaterialCardView registrationCard = ViewBindings.findChildViewById(rootView, id);
      if (registrationCard == null) {
        break missingId;
      }

      id = R.id.savePassword;
      MaterialCheckBox savePassword = ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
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

      // The root cast is checked only at this point, so a root that is not a ConstraintLayout
      // fails with ClassCastException after all twenty-one lookups have succeeded.
      return new RegistrationFragmentBinding((ConstraintLayout) rootView, checkMarketing,
          checkRegisterTerms, descriptionCard, descriptionDataCircle, descriptionDataDescription,
          descriptionDataTitle, descriptionEmailCircle, descriptionEmailDescription,
          descriptionEmailTitle, descriptionImage, email, emailLayout, loading, password,
          passwordCaption, passwordLayout, registerButton, registrationCard, savePassword, title,
          toolbar);
    }
    // getResourceName returns the package:type/entry form, for example
    // "de.syrozo.nuernbergmobil:id/email" when the email view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
