/*
 * Gives typed access to the views of the rental history detail screen's layout. The static inflate
 * methods build the layout, and bind looks up each required child view by id and returns one
 * binding that holds them all. bind checks the ids in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id. The binding keeps references only and has
 * no other state, so a caller reads or changes the views through these fields after creating it
 * once.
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

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleImageButton;

/**
 * Every field is final and set once in the private constructor, so bind (directly or through
 * inflate) is the only way to get an instance.
 */
public final class RentalHistoryDetailFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout because bind casts the view it receives to
   * that class; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final MaterialButton downloadPdf;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final ImageView minutesIcon;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView partiallyCancelled;

  @NonNull
  public final TextView period;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final TextView price;

  /**
   * Unlike the other fields, this view uses a class from the app's vehicle view package, so bind
   * fails with a ClassCastException if the view under that id is a different class.
   */
  @NonNull
  public final VehicleImageButton problem;

  @NonNull
  public final TextView serviceFees;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView voiLogo;

  /**
   * The arguments come in the same order bind passes them, and there are no null checks here
   * because bind reaches this call only after every lookup has returned a view.
   */
  private RentalHistoryDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull TextView date, @NonNull ImageView dateIcon,
      @NonNull MaterialButton downloadPdf, @NonNull TextView duration,
      @NonNull ImageView durationIcon, @NonNull ContentLoadingProgressBar loading,
      @NonNull TextView minutes, @NonNull ImageView minutesIcon, @NonNull TextView number,
      @NonNull TextView numberTitle, @NonNull TextView orderNumber,
      @NonNull TextView partiallyCancelled, @NonNull TextView period, @NonNull ImageView periodIcon,
      @NonNull TextView price, @NonNull VehicleImageButton problem, @NonNull TextView serviceFees,
      @NonNull Toolbar toolbar, @NonNull ImageView voiLogo) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.date = date;
    this.dateIcon = dateIcon;
    this.downloadPdf = downloadPdf;
    this.duration = duration;
    this.durationIcon = durationIcon;
    this.loading = loading;
    this.minutes = minutes;
    this.minutesIcon = minutesIcon;
    this.number = number;
    this.numberTitle = numberTitle;
    this.orderNumber = orderNumber;
    this.partiallyCancelled = partiallyCancelled;
    this.period = period;
    this.periodIcon = periodIcon;
    this.price = price;
    this.problem = problem;
    this.serviceFees = serviceFees;
    this.toolbar = toolbar;
    this.voiLogo = voiLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, so a caller that displays or attaches it uses
    // the view these fields point into.
    return rootView;
  }

  @NonNull
  public static RentalHistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout parameters against,
    // and the new view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalHistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent is used only to build layout
    // parameters; attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.rental_history_detail_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it; the
    // root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search beneath the new root itself, so they find the same views whether or not
    // it was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static RentalHistoryDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, and a full success returns from inside
    // it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.banner_icon;
      // findChildViewById returns a generic type, so the cast to the declared local type happens
      // on this assignment and fails with a ClassCastException if the id belongs to another kind
      // of view.
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.download_pdf;
      MaterialButton downloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_icon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_icon;
      ImageView minutesIcon = ViewBindings.findChildViewById(rootView, id);
      if (minutesIcon == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.partially_cancelled;
      TextView partiallyCancelled = ViewBindings.findChildViewById(rootView, id);
      if (partiallyCancelled == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period_icon;
      ImageView periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.problem;
      VehicleImageButton problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.service_fees;
      TextView serviceFees = ViewBindings.findChildViewById(rootView, id);
      if (serviceFees == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voi_logo;
      ImageView voiLogo = ViewBindings.findChildViewById(rootView, id);
      if (voiLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and all twenty child references
      // passed here are known to be non-null.
      return new RentalHistoryDetailFragmentBinding((ConstraintLayout) rootView, bannerIcon, date,
          dateIcon, downloadPdf, duration, durationIcon, loading, minutes, minutesIcon, number,
          numberTitle, orderNumber, partiallyCancelled, period, periodIcon, price, problem,
          serviceFees, toolbar, voiLogo);
    }
    // id still holds the value set before the failed lookup; if banner_icon and date are found but
    // date_icon is not, this resolves R.id.date_icon to a name such as "package:id/date_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a broken layout and reported as a NullPointerException whose
    // message ends with the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
