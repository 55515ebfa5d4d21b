/*
 * Connects the views of the personal_data_fragment layout to typed fields so callers reach each
 * input, label and control without their own lookups. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up every child by id in a fixed order, then passes them
 * all to the private constructor; a caller who already holds an inflated root can call bind
 * directly. Once built, the object never changes: the fields are final and the root is reached
 * only through getRoot. If any expected child is missing, bind throws instead of returning a
 * partly filled binding.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other field is a direct handle to
 * one child view of the same inflated tree.
 */
public final class PersonalDataFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; outside
   * code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressDivider;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so one
   * call here shows or hides a whole section; which views it covers is set in the layout, not in
   * this class.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final TextView addressTitle;

  /**
   * The edit text holds the typed value, while birthdayLayout is the Material TextInputLayout
   * container where hints and error text are drawn; both are bound separately and neither is
   * derived from the other.
   */
  @NonNull
  public final TextInputEditText birthday;

  @NonNull
  public final TextView birthdayError;

  @NonNull
  public final TextInputLayout birthdayLayout;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  /**
   * Only the Spinner view itself is bound here; nothing in this class gives it items or reads a
   * selection.
   */
  @NonNull
  public final Spinner country;

  @NonNull
  public final TextView countryCodePlus;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputLayout firstnameLayout;

  @NonNull
  public final View identityDivider;

  @NonNull
  public final Group identityGroup;

  @NonNull
  public final TextView identityTitle;

  /**
   * The lookup result is cast to GradientInfoCircle when it is assigned in bind, so if the layout
   * puts a different view class under this id, bind fails with a ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final GradientInfoCircle infoBike;

  @NonNull
  public final GradientInfoCircle infoBikePhoneNumber;

  @NonNull
  public final TextView infoBikePhoneNumberText;

  @NonNull
  public final TextView infoBikeText;

  @NonNull
  public final GradientInfoCircle infoTicket;

  @NonNull
  public final TextView infoTicketText;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  /**
   * ContentLoadingProgressBar delays appearing after show() and, once visible, stays up for a
   * minimum time after hide(), so brief loads don't make it flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView mandatoryField;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final View personalDataDivider;

  @NonNull
  public final Group personalDataGroup;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final TextInputEditText postal;

  @NonNull
  public final TextInputLayout postalLayout;

  @NonNull
  public final Spinner salutation;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputEditText streetNumber;

  @NonNull
  public final TextInputLayout streetNumberLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private PersonalDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressDivider, @NonNull Group addressGroup, @NonNull TextView addressTitle,
      @NonNull TextInputEditText birthday, @NonNull TextView birthdayError,
      @NonNull TextInputLayout birthdayLayout, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull Spinner country,
      @NonNull TextView countryCodePlus, @NonNull TextInputEditText firstname,
      @NonNull TextInputLayout firstnameLayout, @NonNull View identityDivider,
      @NonNull Group identityGroup, @NonNull TextView identityTitle,
      @NonNull GradientInfoCircle infoBike, @NonNull GradientInfoCircle infoBikePhoneNumber,
      @NonNull TextView infoBikePhoneNumberText, @NonNull TextView infoBikeText,
      @NonNull GradientInfoCircle infoTicket, @NonNull TextView infoTicketText,
      @NonNull TextInputEditText lastname, @NonNull TextInputLayout lastnameLayout,
      @NonNull ContentLoadingProgressBar loading, @NonNull TextView mandatoryField,
      @NonNull MaterialButton nextButton, @NonNull View personalDataDivider,
      @NonNull Group personalDataGroup, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull TextView phoneNumberTitle,
      @NonNull TextInputEditText postal, @NonNull TextInputLayout postalLayout,
      @NonNull Spinner salutation, @NonNull TextInputEditText street,
      @NonNull TextInputLayout streetLayout, @NonNull TextInputEditText streetNumber,
      @NonNull TextInputLayout streetNumberLayout, @NonNull Toolbar toolbar) {
    // Each parameter goes into the field of the same name with no checks; the parameter order must
    // match the call in bind, since many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.addressDivider = addressDivider;
    this.addressGroup = addressGroup;
    this.addressTitle = addressTitle;
    this.birthday = birthday;
    this.birthdayError = birthdayError;
    this.birthdayLayout = birthdayLayout;
    this.city = city;
    this.cityLayout = cityLayout;
    this.country = country;
    this.countryCodePlus = countryCodePlus;
    this.firstname = firstname;
    this.firstnameLayout = firstnameLayout;
    this.identityDivider = identityDivider;
    this.identityGroup = identityGroup;
    this.identityTitle = identityTitle;
    this.infoBike = infoBike;
    this.infoBikePhoneNumber = infoBikePhoneNumber;
    this.infoBikePhoneNumberText = infoBikePhoneNumberText;
    this.infoBikeText = infoBikeText;
    this.infoTicket = infoTicket;
    this.infoTicketText = infoTicketText;
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.loading = loading;
    this.mandatoryField = mandatoryField;
    this.nextButton = nextButton;
    this.personalDataDivider = personalDataDivider;
    this.personalDataGroup = personalDataGroup;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTitle = phoneNumberTitle;
    this.postal = postal;
    this.postalLayout = postalLayout;
    this.salutation = salutation;
    this.street = street;
    this.streetLayout = streetLayout;
    this.streetNumber = streetNumber;
    this.streetNumberLayout = streetNumberLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns ConstraintLayout rather than plain View, which the interface allows as a covariant
   * return, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root's layout_ attributes then have no parent to turn them into
   * LayoutParams, so they take effect only once some container adds the view.
   */
  @NonNull
  public static PersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the container is known, so the LayoutParams built from the XML root
   * match that parent's type.
   */
  @NonNull
  public static PersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true, so root stays the
    // inflated layout itself; with true, LayoutInflater would return the parent instead and bind
    // would be handed the wrong view.
    View root = inflater.inflate(R.layout.personal_data_fragment, parent, false);
    if (attachToParent) {
      // Attaches manually after inflation; calling with attachToParent true and a null parent ends
      // in a NullPointerException here, before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout; rootView must be a ConstraintLayout and
   * contain every child id below, or bind throws.
   */
  @NonNull
  public static PersonalDataFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the code after the
    // block, skipping the return; each break comes right after id is set, so id holds the missing
    // one.
    missingId: {
      id = R.id.addressDivider;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.addressGroup;
      Group addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayError;
      TextView birthdayError = ViewBindings.findChildViewById(rootView, id);
      if (birthdayError == null) {
        break missingId;
      }

      id = R.id.birthdayLayout;
      TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.country;
      Spinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryCodePlus;
      TextView countryCodePlus = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePlus == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.firstnameLayout;
      TextInputLayout firstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLayout == null) {
        break missingId;
      }

      id = R.id.identityDivider;
      View identityDivider = ViewBindings.findChildViewById(rootView, id);
      if (identityDivider == null) {
        break missingId;
      }

      id = R.id.identityGroup;
      Group identityGroup = ViewBindings.findChildViewById(rootView, id);
      if (identityGroup == null) {
        break missingId;
      }

      id = R.id.identityTitle;
      TextView identityTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityTitle == null) {
        break missingId;
      }

      id = R.id.infoBike;
      GradientInfoCircle infoBike = ViewBindings.findChildViewById(rootView, id);
      if (infoBike == null) {
        break missingId;
      }

      id = R.id.infoBikePhoneNumber;
      GradientInfoCircle infoBikePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoBikePhoneNumber == null) {
        break missingId;
      }

      id = R.id.infoBikePhoneNumberText;
      TextView infoBikePhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (infoBikePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.infoBikeText;
      TextView infoBikeText = ViewBindings.findChildViewById(rootView, id);
      if (infoBikeText == null) {
        break missingId;
      }

      id = R.id.infoTicket;
      GradientInfoCircle infoTicket = ViewBindings.findChildViewById(rootView, id);
      if (infoTicket == null) {
        break missingId;
      }

      id = R.id.infoTicketText;
      TextView infoTicketText = ViewBindings.findChildViewById(rootView, id);
      if (infoTicketText == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastnameLayout;
      TextInputLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mandatoryField;
      TextView mandatoryField = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryField == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.personalDataDivider;
      View personalDataDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalDataDivider == null) {
        break missingId;
      }

      id = R.id.personalDataGroup;
      Group personalDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalDataGroup == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitle;
      TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      // For example, if postal were absent, the 31 lookups before it succeed, id becomes
      // R.id.postal, the null check breaks out, and the message names that id; later ids such as
      // street are never tried.
      id = R.id.postal;
      TextInputEditText postal = ViewBindings.findChildViewById(rootView, id);
      if (postal == null) {
        break missingId;
      }

      id = R.id.postalLayout;
      TextInputLayout postalLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalLayout == null) {
        break missingId;
      }

      id = R.id.salutation;
      Spinner salutation = ViewBindings.findChildViewById(rootView, id);
      if (salutation == null) {
        break missingId;
      }

      id = R.id.street;
      TextInputEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetLayout;
      TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      id = R.id.streetNumber;
      TextInputEditText streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }

      id = R.id.streetNumberLayout;
      TextInputLayout streetNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberLayout == null) {
        break missingId;
      }

      // Last of the 39 lookups; reaching the return below means every child was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The downcast is checked only at run time: a root that is not a ConstraintLayout fails here
      // with ClassCastException, after all child lookups have passed.
      return new PersonalDataFragmentBinding((ConstraintLayout) rootView, addressDivider,
          addressGroup, addressTitle, birthday, birthdayError, birthdayLayout, city, cityLayout,
          country, countryCodePlus, firstname, firstnameLayout, identityDivider, identityGroup,
          identityTitle, infoBike, infoBikePhoneNumber, infoBikePhoneNumberText, infoBikeText,
          infoTicket, infoTicketText, lastname, lastnameLayout, loading, mandatoryField, nextButton,
          personalDataDivider, personalDataGroup, phoneNumber, phoneNumberLayout, phoneNumberTitle,
          postal, postalLayout, salutation, street, streetLayout, streetNumber, streetNumberLayout,
          toolbar);
    }
    // Turns the numeric id into its full resource name, for example
    // "de.syrozo.nuernbergmobil:id/birthday", so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException at bind time, so no field is ever left
    // null for a later dereference to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
