/*
 * Gives typed access to the bmm_fragment_request_status layout, whose LoadingStateContentSwitcher
 * root holds a toolbar, a coordinator layout, a recycler view and a scroll button. inflate creates
 * the tree without attaching it, attaches it through addView on request, and passes the root to
 * bind. bind finds the four children by id in order and takes the switcher from the root itself.
 * It then either returns the holder or throws naming the first missing child.
 */
package de.lorrerel.bmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorrerel.bmm.R;
import de.lorrerel.shared.utils.customviews.SharedToolbar;
import de.lorrerel.shared.utils.customviews.loadingswitcher.LoadingStateContentSwitcher;

@SuppressWarnings(value = "all")
public final class BmmFragmentRequestStatusBinding implements ViewBinding {
    @NonNull
    private final LoadingStateContentSwitcher rootView;

    @NonNull
    public final SharedToolbar bmmRequestStatusToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageButton scrollFab;

    /**
     * Refers to the same view as rootView; both come from the one root passed to bind.
     */
    @NonNull
    public final LoadingStateContentSwitcher switcher;

    private BmmFragmentRequestStatusBinding(@NonNull LoadingStateContentSwitcher rootView,
                                            @NonNull SharedToolbar bmmRequestStatusToolbar,
                                            @NonNull CoordinatorLayout coordinatorLayout,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull AppCompatImageButton scrollFab,
                                            @NonNull LoadingStateContentSwitcher switcher) {
        this.rootView = rootView;
        this.bmmRequestStatusToolbar = bmmRequestStatusToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.scrollFab = scrollFab;
        this.switcher = switcher;
    }

    @Override
    @NonNull
    public LoadingStateContentSwitcher getRoot() {
        return rootView;
    }

    @NonNull
    public static BmmFragmentRequestStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BmmFragmentRequestStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attach is always false here, so the returned root is the layout's own switcher. addView
        // below handles attaching and expects a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bmm_fragment_request_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BmmFragmentRequestStatusBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the child being looked for, so breaking out leaves it
        // on that child. For example, with the toolbar and coordinator found but recycler_view
        // absent, scrollFab is never searched and recycler_view is reported.
        missingId:
        {
            id = R.id.bmm_request_status_toolbar;
            SharedToolbar bmmRequestStatusToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bmmRequestStatusToolbar == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollFab;
            AppCompatImageButton scrollFab = ViewBindings.findChildViewById(rootView, id);
            if (scrollFab == null) {
                break missingId;
            }

            // There is no lookup for the switcher: it is the root, cast directly. A root of
            // another type throws ClassCastException.
            LoadingStateContentSwitcher switcher = (LoadingStateContentSwitcher) rootView;

            return new BmmFragmentRequestStatusBinding((LoadingStateContentSwitcher) rootView,
                    bmmRequestStatusToolbar, coordinatorLayout, recyclerView, scrollFab, switcher);
        }
        // Reached only by a break. The id becomes its resource name so the thrown message points
        // at the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
