/*
 * Binds the fragment_channel_push_details layout, whose root is a GradientConstraintLayout from
 * the shared customviews package. It exposes the layout's add button, avatar image, name text,
 * push switch, recycler view and toolbar. inflate creates the tree, attaches it to parent only
 * when asked, and passes the root to bind. bind looks up the six children in declaration order and
 * throws a NullPointerException with the resource name of the first one missing. Otherwise it
 * builds the binding with the root cast to GradientConstraintLayout.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.lorrerel.shared.utils.customviews.GradientConstraintLayout;
import de.syrozo.nuernberg.mobil.crm.R;

public final class FragmentChannelPushDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as the custom layout, so callers can use its members without a
   * cast.
   */
  @NonNull
  private final GradientConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final SwitchMaterial pushSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding exists only once bind has found all six children.
   */
  private FragmentChannelPushDetailsBinding(@NonNull GradientConstraintLayout rootView,
      @NonNull AppCompatButton addButton, @NonNull ShapeableImageView avatarImageView,
      @NonNull TextView nameTextView, @NonNull SwitchMaterial pushSwitch,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.pushSwitch = pushSwitch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public GradientConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPushDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPushDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to addView below, which fails
    // with NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_channel_push_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPushDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The six lookups run in the same order as the fields are declared, so a layout missing both
      // pushSwitch and toolbar is reported as missing pushSwitch.
      id = R.id.addButton;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      // The found view is cast to SwitchMaterial on assignment, so an id that exists with another
      // view type throws ClassCastException here instead of reaching the missing-id branch.
      SwitchMaterial pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six children exist, so every public field is non-null.
      return new FragmentChannelPushDetailsBinding((GradientConstraintLayout) rootView, addButton,
          avatarImageView, nameTextView, pushSwitch, recyclerView, toolbar);
    }
    // Turns the id of the failed lookup into its resource name for the message, for example the
    // name of recyclerView when that is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
