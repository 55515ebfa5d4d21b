/*
 * Holds typed references to the views of the push-options layout: a toolbar, a scroll view, seven
 * day check boxes with an error text, an all-day switch, a list, a second error text and an add
 * button. inflate creates the layout and hands its root to bind. bind looks up each view by id in
 * a fixed order and only then builds the binding through the private constructor. The first id
 * that is not found is turned into its resource name and reported in a NullPointerException, so
 * the layout and the binding must keep the same ids.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds fragment_channel_push_options, whose root is a ConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class FragmentChannelPushOptionsBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; bind casts the view it is given to ConstraintLayout for
   * this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The seven day check boxes are separate fields in week order, Monday first.
   */
  @NonNull
  public final CheckBox monday;

  @NonNull
  public final CheckBox tuesday;

  @NonNull
  public final CheckBox wednesday;

  @NonNull
  public final CheckBox thursday;

  @NonNull
  public final CheckBox friday;

  @NonNull
  public final CheckBox saturday;

  @NonNull
  public final CheckBox sunday;

  @NonNull
  public final TextView dayErrorTextView;

  @NonNull
  public final SwitchMaterial allDaySwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final AppCompatButton addButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentChannelPushOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull NestedScrollView scrollView, @NonNull CheckBox monday, @NonNull CheckBox tuesday, @NonNull CheckBox wednesday, @NonNull CheckBox thursday, @NonNull CheckBox friday, @NonNull CheckBox saturday, @NonNull CheckBox sunday, @NonNull TextView dayErrorTextView, @NonNull SwitchMaterial allDaySwitch, @NonNull RecyclerView recyclerView, @NonNull TextView errorTextView, @NonNull AppCompatButton addButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.monday = monday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.thursday = thursday;
    this.friday = friday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.dayErrorTextView = dayErrorTextView;
    this.allDaySwitch = allDaySwitch;
    this.recyclerView = recyclerView;
    this.errorTextView = errorTextView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPushOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPushOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so its layout parameters apply, but does not attach; the root is
    // added by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_channel_push_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPushOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looks up the id among the descendants of rootView. The result is cast to the declared
      // type, so a view of another class throws ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.monday;
      CheckBox monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CheckBox tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      CheckBox wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.thursday;
      CheckBox thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.friday;
      CheckBox friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.saturday;
      CheckBox saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      CheckBox sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.dayErrorTextView;
      TextView dayErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayErrorTextView == null) {
        break missingId;
      }

      id = R.id.allDaySwitch;
      SwitchMaterial allDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.addButton;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentChannelPushOptionsBinding((ConstraintLayout) rootView, toolbar, scrollView, monday, tuesday, wednesday, thursday, friday, saturday, sunday, dayErrorTextView, allDaySwitch, recyclerView, errorTextView, addButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
