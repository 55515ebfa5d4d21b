/*
 * Connects the return-bike map layout to three typed fields: a CoreMapView, a next button and a
 * toolbar. bind looks them up in that order and throws on the first one missing, so a returned
 * binding has all three non-null.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.torvero.map.core.ui.CoreMapView;
import de.syrozo.nuernbergmobil.R;

public final class ReturnBikeMapBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final CoreMapView coreMapView;

	public final MaterialButton next;

	public final Toolbar toolbar;

	private ReturnBikeMapBinding(ConstraintLayout rootView, CoreMapView coreMapView,
			MaterialButton next, Toolbar toolbar) {
		this.rootView = rootView;
		this.coreMapView = coreMapView;
		this.next = next;
		this.toolbar = toolbar;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ReturnBikeMapBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ReturnBikeMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so that the inflated layout itself is returned; attaching, when
		// asked for, happens below and needs a non-null parent.
		View root = inflater.inflate(R.layout.return_bike_map, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ReturnBikeMapBinding.bind(root);
	}

	public static ReturnBikeMapBinding bind(View root) {
		int id;
		missingId: {
			// Only the id changes between lookups; it is declared outside the block so that the
			// throw can name whichever view broke out first.
			id = R.id.core_map_view;
			CoreMapView coreMapView = ViewBindings.findChildViewById(root, id);
			if (coreMapView == null) {
				break missingId;
			}

			id = R.id.next;
			MaterialButton next = ViewBindings.findChildViewById(root, id);
			if (next == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar == null) {
				break missingId;
			}

			// Reached only when all three views exist; root must itself be a ConstraintLayout or
			// this cast throws.
			return new ReturnBikeMapBinding((ConstraintLayout) root, coreMapView, next, toolbar);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
