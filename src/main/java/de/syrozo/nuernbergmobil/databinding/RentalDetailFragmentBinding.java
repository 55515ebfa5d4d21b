/*
 * Binds rental_detail_fragment to typed fields, combining plain child views with three nested
 * bindings for included layouts. Either inflate overload builds the tree and calls bind; bind
 * looks up each ID under a ConstraintLayout root and, for an include, immediately binds the found
 * view with that layout's own binding class before moving on. A failure at this level ends in the
 * NullPointerException below, and no object is returned.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.syrozo.nuernbergmobil.R;

public final class RentalDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's binding rather than a View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final BikeRentalDetailHeaderBinding bikeHeader;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView expressPaymentGroupTitle;

  @NonNull
  public final TextView freeMinutes;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * Bound from the view with ID payment_error, not paymentError, so the layout ID and this field
   * name differ.
   */
  @NonNull
  public final WidgetPaymentErrorBinding paymentError;

  @NonNull
  public final RecyclerView paymentProvider;

  @NonNull
  public final MaterialCheckBox pushSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VoiRentalDetailHeaderBinding voiHeader;

  /**
   * Private; bind is the only caller and passes nested bindings already built from the include
   * roots.
   */
  private RentalDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BikeRentalDetailHeaderBinding bikeHeader, @NonNull Space bottomSpace,
      @NonNull TextView expressPaymentGroupTitle, @NonNull TextView freeMinutes,
      @NonNull ContentLoadingProgressBar loading, @NonNull MaterialButton nextBtn,
      @NonNull WidgetPaymentErrorBinding paymentError, @NonNull RecyclerView paymentProvider,
      @NonNull MaterialCheckBox pushSetting, @NonNull Toolbar toolbar,
      @NonNull VoiRentalDetailHeaderBinding voiHeader) {
    this.rootView = rootView;
    this.bikeHeader = bikeHeader;
    this.bottomSpace = bottomSpace;
    this.expressPaymentGroupTitle = expressPaymentGroupTitle;
    this.freeMinutes = freeMinutes;
    this.loading = loading;
    this.nextBtn = nextBtn;
    this.paymentError = paymentError;
    this.paymentProvider = paymentProvider;
    this.pushSetting = pushSetting;
    this.toolbar = toolbar;
    this.voiHeader = voiHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the layout root; attaching is done by hand, and
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static RentalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rental_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The ID is the include's name, bike_header, not the field name, so a failure message names
      // "de.syrozo.nuernbergmobil:id/bike_header".
      id = R.id.bike_header;
      // Kept as a plain View because it is only passed on to the include's own bind, which applies
      // its own types.
      View bikeHeader = ViewBindings.findChildViewById(rootView, id);
      if (bikeHeader == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws surfaces before the
      // remaining top-level IDs are checked, and it is not caught here.
      BikeRentalDetailHeaderBinding binding_bikeHeader = BikeRentalDetailHeaderBinding.bind(bikeHeader);

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.expressPaymentGroupTitle;
      TextView expressPaymentGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (expressPaymentGroupTitle == null) {
        break missingId;
      }

      id = R.id.freeMinutes;
      TextView freeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (freeMinutes == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.payment_error;
      View paymentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }
      // Runs between the nextBtn and paymentProvider lookups, so a failure inside this include
      // pre-empts any later missing top-level view.
      WidgetPaymentErrorBinding binding_paymentError = WidgetPaymentErrorBinding.bind(paymentError);

      id = R.id.paymentProvider;
      RecyclerView paymentProvider = ViewBindings.findChildViewById(rootView, id);
      if (paymentProvider == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      MaterialCheckBox pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voi_header;
      View voiHeader = ViewBindings.findChildViewById(rootView, id);
      if (voiHeader == null) {
        break missingId;
      }
      VoiRentalDetailHeaderBinding binding_voiHeader = VoiRentalDetailHeaderBinding.bind(voiHeader);

      // The root is cast only here, after all lookups and nested binds succeeded; a
      // non-ConstraintLayout root throws ClassCastException.
      return new RentalDetailFragmentBinding((ConstraintLayout) rootView, binding_bikeHeader,
          bottomSpace, expressPaymentGroupTitle, freeMinutes, loading, nextBtn, binding_paymentError,
          paymentProvider, pushSetting, toolbar, binding_voiHeader);
    }
    // Reached only after a break; id then names the missing view, e.g.
    // "de.syrozo.nuernbergmobil:id/payment_error".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so the message names exactly one ID even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
