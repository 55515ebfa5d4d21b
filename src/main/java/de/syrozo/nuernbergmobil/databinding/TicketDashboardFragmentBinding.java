/*
 * Binds the ticket_dashboard_fragment layout: a TabLayout, a plain View, a Toolbar and a
 * ViewPager2 inside a ConstraintLayout root. Both inflate overloads inflate the layout and defer
 * to bind. bind resolves the four IDs in the order they are declared and returns a binding only
 * when every one is present; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.syrozo.nuernbergmobil.R;

public final class TicketDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so any widget class under this ID satisfies bind without a cast.
   */
  @NonNull
  public final View tabLayoutIndicatorBackground;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by ID and cast to ViewPager2; a view of another class under this ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the only caller is bind, which passes views it has already checked for null.
   */
  private TicketDashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull View tabLayoutIndicatorBackground,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutIndicatorBackground = tabLayoutIndicatorBackground;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and its layout_ attributes are not applied until a caller adds
    // it with LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies LayoutParams during inflation, but attachment happens only through
    // the addView below, which throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDashboardFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutIndicatorBackground;
      // No cast is needed here because the field is typed as View.
      View tabLayoutIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class fails with
      // ClassCastException.
      return new TicketDashboardFragmentBinding((ConstraintLayout) rootView, tabLayout,
          tabLayoutIndicatorBackground, toolbar, viewPager);
    }
    // Since tabLayout is checked first, if every ID were missing the message would name tabLayout
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
