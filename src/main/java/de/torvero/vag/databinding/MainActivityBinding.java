/*
 * MainActivityBinding wraps the main activity layout, whose root is itself the
 * FragmentContainerView that hosts navigation. Both inflate overloads inflate detached, attach
 * only on request, then call bind. bind needs no child lookup: the root and mainNavHost fields
 * refer to the same view.
 */
package de.torvero.vag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import de.torvero.vag.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainNavHost;

  private MainActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView mainNavHost) {
    this.rootView = rootView;
    this.mainNavHost = mainNavHost;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with "rootView" as its message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No lookup by id is made: the root view is taken as the nav host, so both fields hold the
    // same object.
    FragmentContainerView mainNavHost = (FragmentContainerView) rootView;
    return new MainActivityBinding((FragmentContainerView) rootView, mainNavHost);
  }
}
