/*
 * Wraps the multi_modal_dashboard layout in typed fields so callers reach its child views without
 * looking up IDs themselves. inflate builds the view tree from the layout resource, attaches it to
 * a parent if asked, and hands the root to bind. bind finds each required child by ID in a fixed
 * order and stops at the first one that is absent. It then either builds a holder whose fields
 * never change or throws an error naming the missing ID. The nested slider layout is wrapped in
 * its own MenuSliderBinding instead of being exposed as a raw view.
 */
package de.torvero.multi_modal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.databinding.MenuSliderBinding;
import de.torvero.multi_modal.QuickLinkButton;
import de.torvero.multi_modal.R;
import de.torvero.multi_modal.ScrollIndicatorsView;

/**
 * Represents the hierarchy of the multi_modal_dashboard layout.
 */
public final class MultiModalDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final QuickLinkButton quickLinkBookmark;

  @NonNull
  public final QuickLinkButton quickLinkDeparture;

  @NonNull
  public final QuickLinkButton quickLinkNextBike;

  @NonNull
  public final QuickLinkButton quickLinkTicket;

  @NonNull
  public final QuickLinkButton quickLinkVoi;

  @NonNull
  public final ConstraintLayout quicklinkContainer;

  @NonNull
  public final ScrollIndicatorsView scrollIndicatorsView;

  @NonNull
  public final TextView search;

  /**
   * Binding for an included layout, built by MenuSliderBinding.bind from the view found under
   * R.id.slider.
   */
  @NonNull
  public final MenuSliderBinding slider;

  /**
   * Private, so instances come only from bind, which passes a view only after checking it is
   * non-null.
   */
  private MultiModalDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull QuickLinkButton quickLinkBookmark, @NonNull QuickLinkButton quickLinkDeparture,
      @NonNull QuickLinkButton quickLinkNextBike, @NonNull QuickLinkButton quickLinkTicket,
      @NonNull QuickLinkButton quickLinkVoi, @NonNull ConstraintLayout quicklinkContainer,
      @NonNull ScrollIndicatorsView scrollIndicatorsView, @NonNull TextView search,
      @NonNull MenuSliderBinding slider) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.quickLinkBookmark = quickLinkBookmark;
    this.quickLinkDeparture = quickLinkDeparture;
    this.quickLinkNextBike = quickLinkNextBike;
    this.quickLinkTicket = quickLinkTicket;
    this.quickLinkVoi = quickLinkVoi;
    this.quicklinkContainer = quicklinkContainer;
    this.scrollIndicatorsView = scrollIndicatorsView;
    this.search = search;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiModalDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiModalDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching happens through the explicit addView below,
    // so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.multi_modal_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiModalDashboardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked; after a break it still names the view that was
    // missing, and the error message reports it.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor call and falls
    // through to the throw. Lookups run in field order and stop at the first absence: if
    // quick_link_ticket is missing, later IDs such as quick_link_voi are never checked.
    missingId: {
      id = R.id.fragmentContainer;
      // findChildViewById searches only the descendants of rootView. Its result is cast to the
      // expected widget type, so a view with the right ID but the wrong class fails with
      // ClassCastException rather than the missing-view error.
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.quick_link_bookmark;
      QuickLinkButton quickLinkBookmark =
          (QuickLinkButton) ViewBindings.findChildViewById(rootView, id);
      if (quickLinkBookmark == null) {
        break missingId;
      }

      id = R.id.quick_link_departure;
      QuickLinkButton quickLinkDeparture =
          (QuickLinkButton) ViewBindings.findChildViewById(rootView, id);
      if (quickLinkDeparture == null) {
        break missingId;
      }

      id = R.id.quick_link_next_bike;
      QuickLinkButton quickLinkNextBike =
          (QuickLinkButton) ViewBindings.findChildViewById(rootView, id);
      if (quickLinkNextBike == null) {
        break missingId;
      }

      id = R.id.quick_link_ticket;
      QuickLinkButton quickLinkTicket =
          (QuickLinkButton) ViewBindings.findChildViewById(rootView, id);
      if (quickLinkTicket == null) {
        break missingId;
      }

      id = R.id.quick_link_voi;
      QuickLinkButton quickLinkVoi =
          (QuickLinkButton) ViewBindings.findChildViewById(rootView, id);
      if (quickLinkVoi == null) {
        break missingId;
      }

      id = R.id.quicklink_container;
      ConstraintLayout quicklinkContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (quicklinkContainer == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorsView;
      ScrollIndicatorsView scrollIndicatorsView =
          (ScrollIndicatorsView) ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicatorsView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.slider;
      // Kept as a plain View and passed to MenuSliderBinding.bind, which wraps the included
      // layout.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      MenuSliderBinding sliderBinding = MenuSliderBinding.bind(slider);

      // Reached only when all eleven lookups returned non-null; the cast of the root is not
      // checked beforehand.
      return new MultiModalDashboardBinding((ConstraintLayout) rootView, fragmentContainer,
          horizontalScrollView, quickLinkBookmark, quickLinkDeparture, quickLinkNextBike,
          quickLinkTicket, quickLinkVoi, quicklinkContainer, scrollIndicatorsView, search,
          sliderBinding);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
