/*
 * Wraps the views of the chat layout in typed fields: toolbar, a notice bar with text and close
 * button, the message list with its refresh and scroll controls, and the text input row. Callers
 * get an instance from an inflate overload, which inflates the layout and passes the root to bind,
 * or by calling bind on an existing root. bind casts the root first, then resolves thirteen
 * children in a fixed order. It calls the private constructor only when all are present.
 */
package de.syrozo.nuernberg.mobil.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import de.lorrerel.shared.utils.customviews.KeyboardAwareConstraintLayout;
import de.lorrerel.shared.utils.customviews.emptystateswitcher.EmptyStateContentSwitcher;
import de.syrozo.nuernberg.mobil.crm.R;

/**
 * Binds fragment_chat, whose root is a KeyboardAwareConstraintLayout. Any missing id or wrong type aborts bind().
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as KeyboardAwareConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final KeyboardAwareConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final KeyboardAwareConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout noticeContainer;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final ImageButton noticeCloseButton;

  @NonNull
  public final EmptyStateContentSwitcher switcher;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton scrollFab;

  @NonNull
  public final ConstraintLayout textInputContainer;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final ImageButton imageUploadView;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private FragmentChatBinding(@NonNull KeyboardAwareConstraintLayout rootView, @NonNull KeyboardAwareConstraintLayout rootLayout, @NonNull Toolbar toolbar, @NonNull ConstraintLayout noticeContainer, @NonNull TextView noticeTextView, @NonNull ImageButton noticeCloseButton, @NonNull EmptyStateContentSwitcher switcher, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton scrollFab, @NonNull ConstraintLayout textInputContainer, @NonNull TextInputEditText textInputEditText, @NonNull ImageButton imageUploadView, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.noticeContainer = noticeContainer;
    this.noticeTextView = noticeTextView;
    this.noticeCloseButton = noticeCloseButton;
    this.switcher = switcher;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.scrollFab = scrollFab;
    this.textInputContainer = textInputContainer;
    this.textInputEditText = textInputEditText;
    this.imageUploadView = imageUploadView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public KeyboardAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added below, so bind receives the inflated root
    // in both cases. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Unlike the child lookups, this cast happens first. A root of another type throws
      // ClassCastException before any child is searched for.
      KeyboardAwareConstraintLayout rootLayout = (KeyboardAwareConstraintLayout) rootView;

      // Lookups run in the order written, from toolbar to sendButton, and only the first missing
      // one is reported. A layout lacking both noticeTextView and sendButton fails naming
      // noticeTextView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each lookup starts from rootView and, through findViewById on its children, reaches
      // descendants at any depth.
      id = R.id.noticeContainer;
      ConstraintLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.noticeCloseButton;
      ImageButton noticeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeCloseButton == null) {
        break missingId;
      }

      id = R.id.switcher;
      EmptyStateContentSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollFab;
      // Declared as FloatingActionButton, so a view with this id of another type fails with
      // ClassCastException at the assignment.
      FloatingActionButton scrollFab = ViewBindings.findChildViewById(rootView, id);
      if (scrollFab == null) {
        break missingId;
      }

      id = R.id.textInputContainer;
      ConstraintLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.imageUploadView;
      ImageButton imageUploadView = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one already done above, so it cannot fail here,
      // and rootView and rootLayout are passed as the same reference.
      return new FragmentChatBinding((KeyboardAwareConstraintLayout) rootView, rootLayout, toolbar, noticeContainer, noticeTextView, noticeCloseButton, switcher, swipeRefreshLayout, recyclerView, scrollFab, textInputContainer, textInputEditText, imageUploadView, sendButton);
    }
    // The resource name gives the readable id. For example, if only sendButton is absent, id holds
    // R.id.sendButton and the message ends in :id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
