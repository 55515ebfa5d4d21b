/*
 * Gives typed access to the views of the rental list layout: close and reload icons, a heading, a
 * divider, a list, a progress bar and a nested slider section. bind finds each child by id in a
 * fixed order and stops with an exception at the first one that is missing. The slider is wrapped
 * in its own binding by handing the found view to MenuSliderBinding.bind, so this binding contains
 * another binding rather than a plain view.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvero.common.databinding.MenuSliderBinding;
import de.syrozo.nuernbergmobil.R;

/**
 * Every field is final and assigned once through the private constructor, which bind calls only
 * after all lookups succeed.
 */
public final class RentalListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as plain View, so any view class under this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView reload;

  /**
   * A nested binding, not a view; its own child views are reached through this object.
   */
  @NonNull
  public final MenuSliderBinding slider;

  private RentalListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull View divider, @NonNull TextView heading, @NonNull RecyclerView list,
      @NonNull ProgressBar loading, @NonNull ImageView reload, @NonNull MenuSliderBinding slider) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.heading = heading;
    this.list = list;
    this.loading = loading;
    this.reload = reload;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout parameters are used here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rental_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.slider;
      // The slider is looked up as a plain View first because this layout only checks that the id
      // exists; its own content is checked by the nested bind on the next step.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight through, so a fault inside the
      // slider's layout is not reported by the handler below.
      MenuSliderBinding binding_slider = MenuSliderBinding.bind(slider);

      // The root is cast to ConstraintLayout, which throws a ClassCastException for any other root
      // class.
      return new RentalListFragmentBinding((ConstraintLayout) rootView, close, divider, heading,
          list, loading, reload, binding_slider);
    }
    // Reached only from a break, with id naming the first missing view; for example, a layout
    // without reload but with the earlier six ids reports R.id.reload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
