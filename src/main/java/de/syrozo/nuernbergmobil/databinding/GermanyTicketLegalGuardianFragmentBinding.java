/*
 * Binds the germany_ticket_legal_guardian_fragment layout, a form on a ConstraintLayout root. All
 * of its children are required: eight TextInputEditText fields, eight TextInputLayouts, two
 * Spinners, two TextViews, a MaterialButton and a Toolbar. inflate creates the tree and hands it
 * to bind. bind looks up the twenty-two children by id in case-sensitive name order, stops at the
 * first absent one, and throws a NullPointerException with its resource name. After a successful
 * bind, each edit field and its layout are available as separate public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;

public final class GermanyTicketLegalGuardianFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each edit field and its TextInputLayout are found by their own ids, so both must carry ids in
   * the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText birthdayEditText;

  @NonNull
  public final TextInputLayout birthdayLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityLayout;

  /**
   * Only the Spinner view is bound here; no adapter or selection is set, so its entries depend on
   * what the caller supplies.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Note the casing: firstNameLayout and lastNameLayout use a capital N, while firstnameEditText
   * and lastnameEditText do not; references must match these spellings exactly.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText firstnameEditText;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastnameEditText;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextInputEditText postalEditText;

  @NonNull
  public final TextInputLayout postalLayout;

  @NonNull
  public final TextView postalText;

  @NonNull
  public final TextView requiredText;

  @NonNull
  public final TextInputEditText streetEditText;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputEditText streetNumberEditText;

  @NonNull
  public final TextInputLayout streetNumberLayout;

  @NonNull
  public final Spinner titleSpinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private GermanyTicketLegalGuardianFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText birthdayEditText, @NonNull TextInputLayout birthdayLayout,
      @NonNull TextInputEditText cityEditText, @NonNull TextInputLayout cityLayout,
      @NonNull Spinner countrySpinner, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputEditText firstnameEditText, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextInputEditText lastnameEditText, @NonNull MaterialButton next,
      @NonNull TextInputEditText postalEditText, @NonNull TextInputLayout postalLayout,
      @NonNull TextView postalText, @NonNull TextView requiredText,
      @NonNull TextInputEditText streetEditText, @NonNull TextInputLayout streetLayout,
      @NonNull TextInputEditText streetNumberEditText,
      @NonNull TextInputLayout streetNumberLayout, @NonNull Spinner titleSpinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.birthdayEditText = birthdayEditText;
    this.birthdayLayout = birthdayLayout;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.countrySpinner = countrySpinner;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.firstnameEditText = firstnameEditText;
    this.lastNameLayout = lastNameLayout;
    this.lastnameEditText = lastnameEditText;
    this.next = next;
    this.postalEditText = postalEditText;
    this.postalLayout = postalLayout;
    this.postalText = postalText;
    this.requiredText = requiredText;
    this.streetEditText = streetEditText;
    this.streetLayout = streetLayout;
    this.streetNumberEditText = streetNumberEditText;
    this.streetNumberLayout = streetNumberLayout;
    this.titleSpinner = titleSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and does not attach.
   */
  @NonNull
  public static GermanyTicketLegalGuardianFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. Inflating with attach false keeps
   * root as the layout's own root, so bind can look up its children.
   */
  @NonNull
  public static GermanyTicketLegalGuardianFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.germany_ticket_legal_guardian_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GermanyTicketLegalGuardianFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any missing view breaks out here with id still set to it. Example: if every view up to
    // emailEditText exists but emailLayout does not, the break fires with id equal to
    // R.id.emailLayout, and the fifteen later lookups never run.
    missingId: {
      id = R.id.birthdayEditText;
      TextInputEditText birthdayEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.birthdayLayout;
      TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Checked before firstnameEditText because uppercase letters sort before lowercase; if both
      // are missing, firstNameLayout is the one reported.
      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.firstnameEditText;
      TextInputEditText firstnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastnameEditText;
      TextInputEditText lastnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEditText == null) {
        break missingId;
      }

      // Looked up between lastnameEditText and postalEditText, following the name order rather
      // than the on-screen order.
      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.postalEditText;
      TextInputEditText postalEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalEditText == null) {
        break missingId;
      }

      id = R.id.postalLayout;
      TextInputLayout postalLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalLayout == null) {
        break missingId;
      }

      id = R.id.postalText;
      TextView postalText = ViewBindings.findChildViewById(rootView, id);
      if (postalText == null) {
        break missingId;
      }

      id = R.id.requiredText;
      TextView requiredText = ViewBindings.findChildViewById(rootView, id);
      if (requiredText == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      TextInputEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.streetLayout;
      TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetLayout == null) {
        break missingId;
      }

      id = R.id.streetNumberEditText;
      TextInputEditText streetNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberEditText == null) {
        break missingId;
      }

      id = R.id.streetNumberLayout;
      TextInputLayout streetNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberLayout == null) {
        break missingId;
      }

      id = R.id.titleSpinner;
      Spinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root throws ClassCastException here, even
      // though all twenty-two children were found.
      return new GermanyTicketLegalGuardianFragmentBinding((ConstraintLayout) rootView,
          birthdayEditText, birthdayLayout, cityEditText, cityLayout, countrySpinner, emailEditText,
          emailLayout, firstNameLayout, firstnameEditText, lastNameLayout, lastnameEditText, next,
          postalEditText, postalLayout, postalText, requiredText, streetEditText, streetLayout,
          streetNumberEditText, streetNumberLayout, titleSpinner, toolbar);
    }
    // Reached only through a break, so id always holds the failed lookup's id, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
