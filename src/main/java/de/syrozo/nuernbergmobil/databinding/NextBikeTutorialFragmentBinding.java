/*
 * Binds the NextBike tutorial layout, a ConstraintLayout root, to an object that holds its
 * toolbar, four text views and five divider views as fields. The inflate overloads create the
 * layout and pass its root to bind. bind checks ten ids in a fixed order. It either builds the
 * object through the private constructor or throws a NullPointerException naming the first absent
 * id.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syrozo.nuernbergmobil.R;

public final class NextBikeTutorialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstStep;

  /**
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View firstStepDivider;

  @NonNull
  public final View nextBikeContactSupportDivider;

  @NonNull
  public final TextView nextBikeHelp;

  @NonNull
  public final View nextBikeHelpDivider;

  @NonNull
  public final TextView nextBikeHelpTitle;

  @NonNull
  public final View nextBikeManualDivider;

  @NonNull
  public final TextView nextBikeZones;

  @NonNull
  public final View nextBikeZonesDivider;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each final field is set
   * once to a non-null view.
   */
  private NextBikeTutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstStep, @NonNull View firstStepDivider,
      @NonNull View nextBikeContactSupportDivider, @NonNull TextView nextBikeHelp,
      @NonNull View nextBikeHelpDivider, @NonNull TextView nextBikeHelpTitle,
      @NonNull View nextBikeManualDivider, @NonNull TextView nextBikeZones,
      @NonNull View nextBikeZonesDivider, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstStep = firstStep;
    this.firstStepDivider = firstStepDivider;
    this.nextBikeContactSupportDivider = nextBikeContactSupportDivider;
    this.nextBikeHelp = nextBikeHelp;
    this.nextBikeHelpDivider = nextBikeHelpDivider;
    this.nextBikeHelpTitle = nextBikeHelpTitle;
    this.nextBikeManualDivider = nextBikeManualDivider;
    this.nextBikeZones = nextBikeZones;
    this.nextBikeZonesDivider = nextBikeZonesDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextBikeTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextBikeTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent shape the layout params. The
    // root is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.next_bike_tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextBikeTutorialFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaving the block keeps the id of the first missing one.
    int id;
    // The checks run in the order listed, so if both firstStep and toolbar are absent the error
    // names firstStep. Moving a lookup changes which id a broken layout reports.
    missingId: {
      id = R.id.firstStep;
      TextView firstStep = ViewBindings.findChildViewById(rootView, id);
      if (firstStep == null) {
        break missingId;
      }

      id = R.id.firstStepDivider;
      View firstStepDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstStepDivider == null) {
        break missingId;
      }

      // The id is next_bikeContactSupportDivider while the field is nextBikeContactSupportDivider,
      // so a search by one spelling does not find the other.
      id = R.id.next_bikeContactSupportDivider;
      View nextBikeContactSupportDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeContactSupportDivider == null) {
        break missingId;
      }

      id = R.id.nextBikeHelp;
      TextView nextBikeHelp = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeHelp == null) {
        break missingId;
      }

      id = R.id.nextBikeHelpDivider;
      View nextBikeHelpDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeHelpDivider == null) {
        break missingId;
      }

      id = R.id.nextBikeHelpTitle;
      TextView nextBikeHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeHelpTitle == null) {
        break missingId;
      }

      id = R.id.nextBikeManualDivider;
      View nextBikeManualDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeManualDivider == null) {
        break missingId;
      }

      id = R.id.nextBikeZones;
      TextView nextBikeZones = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeZones == null) {
        break missingId;
      }

      id = R.id.nextBikeZonesDivider;
      View nextBikeZonesDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextBikeZonesDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root of another type therefore
      // fails here with a ClassCastException instead of the missing-view error.
      return new NextBikeTutorialFragmentBinding((ConstraintLayout) rootView, firstStep,
          firstStepDivider, nextBikeContactSupportDivider, nextBikeHelp, nextBikeHelpDivider,
          nextBikeHelpTitle, nextBikeManualDivider, nextBikeZones, nextBikeZonesDivider, toolbar);
    }
    // Reached only through a break, because the block otherwise returns; getResourceName turns id
    // into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
