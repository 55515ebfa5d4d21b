/*
 * Binds a card layout rooted in a MaterialCardView to seventeen typed children: eight text views,
 * two ConstraintLayout Groups, six Guidelines and one ShapeableImageView. The constructor is
 * private, so every instance goes through bind, which both inflate overloads call after inflating.
 * bind resolves the children one by one in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Once built, the public final fields cannot be reassigned, though
 * the views they point to can still change.
 */
package de.lorrerel.abo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.lorrerel.abo.R;

public final class AboCardDelegateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView birthDate;

  /**
   * This field is a plain TextView while the other text fields are AppCompatTextView. bind assigns
   * the generic lookup result to this type, so a view of an incompatible class under card_number
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final AppCompatTextView customerNumber;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references in one
   * call; the layout sets which views those are, not this class.
   */
  @NonNull
  public final Group customerNumberGroup;

  /**
   * Guidelines draw nothing, yet each is still a required child: if any of the six is absent from
   * the layout, bind throws before it returns.
   */
  @NonNull
  public final Guideline detailsGuidelineEnd;

  @NonNull
  public final Guideline detailsGuidelineStart;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatTextView hintIban;

  @NonNull
  public final Group ibanGroup;

  @NonNull
  public final AppCompatTextView ibanSuffix;

  @NonNull
  public final ShapeableImageView imageBackground;

  @NonNull
  public final AppCompatTextView titleBirthDate;

  @NonNull
  public final AppCompatTextView titleCustomerNumber;

  @NonNull
  public final AppCompatTextView titleIban;

  /**
   * Stores the arguments unchanged; because it is private, it is reached only after bind has
   * checked each view for null.
   */
  private AboCardDelegateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView birthDate, @NonNull TextView cardNumber,
      @NonNull AppCompatTextView customerNumber, @NonNull Group customerNumberGroup,
      @NonNull Guideline detailsGuidelineEnd, @NonNull Guideline detailsGuidelineStart,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatTextView hintIban, @NonNull Group ibanGroup,
      @NonNull AppCompatTextView ibanSuffix, @NonNull ShapeableImageView imageBackground,
      @NonNull AppCompatTextView titleBirthDate, @NonNull AppCompatTextView titleCustomerNumber,
      @NonNull AppCompatTextView titleIban) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.cardNumber = cardNumber;
    this.customerNumber = customerNumber;
    this.customerNumberGroup = customerNumberGroup;
    this.detailsGuidelineEnd = detailsGuidelineEnd;
    this.detailsGuidelineStart = detailsGuidelineStart;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.hintIban = hintIban;
    this.ibanGroup = ibanGroup;
    this.ibanSuffix = ibanSuffix;
    this.imageBackground = imageBackground;
    this.titleBirthDate = titleBirthDate;
    this.titleCustomerNumber = titleCustomerNumber;
    this.titleIban = titleIban;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attachment is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.abo_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboCardDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before it searches, so at a break id holds the view that failed. For
    // example, if birth_date is found but card_number is missing, the block exits at the second
    // check with id equal to R.id.card_number, and the fifteen lookups after it never run.
    missingId: {
      id = R.id.birth_date;
      // findChildViewById calls findViewById on each direct child of rootView in turn. It
      // therefore reaches any descendant but never matches rootView itself, and it returns null
      // when rootView is not a ViewGroup.
      AppCompatTextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.customer_number;
      AppCompatTextView customerNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.customer_number_group;
      Group customerNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberGroup == null) {
        break missingId;
      }

      id = R.id.details_guideline_end;
      Guideline detailsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (detailsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.details_guideline_start;
      Guideline detailsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (detailsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.hint_iban;
      AppCompatTextView hintIban = ViewBindings.findChildViewById(rootView, id);
      if (hintIban == null) {
        break missingId;
      }

      id = R.id.iban_group;
      Group ibanGroup = ViewBindings.findChildViewById(rootView, id);
      if (ibanGroup == null) {
        break missingId;
      }

      id = R.id.iban_suffix;
      AppCompatTextView ibanSuffix = ViewBindings.findChildViewById(rootView, id);
      if (ibanSuffix == null) {
        break missingId;
      }

      id = R.id.image_background;
      ShapeableImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.title_birth_date;
      AppCompatTextView titleBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (titleBirthDate == null) {
        break missingId;
      }

      id = R.id.title_customer_number;
      AppCompatTextView titleCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomerNumber == null) {
        break missingId;
      }

      id = R.id.title_iban;
      AppCompatTextView titleIban = ViewBindings.findChildViewById(rootView, id);
      if (titleIban == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast still assumes the root itself is a
      // MaterialCardView and throws ClassCastException otherwise.
      return new AboCardDelegateBinding((MaterialCardView) rootView, birthDate, cardNumber,
          customerNumber, customerNumberGroup, detailsGuidelineEnd, detailsGuidelineStart,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, hintIban, ibanGroup,
          ibanSuffix, imageBackground, titleBirthDate, titleCustomerNumber, titleIban);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view, for example ending in id/card_number, instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
