/*
 * Connects the report-submitted layout to five typed fields: an animation view, a button, two text
 * views and a toolbar. Both inflate overloads build the view tree and hand it to bind, which
 * throws on the first required view it cannot find, so a returned binding never holds a null
 * field.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.syrozo.nuernbergmobil.R;

public final class ReportSubmittedFragmentBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final LottieAnimationView animation;

	public final MaterialButton btnContinue;

	public final TextView description;

	public final TextView title;

	public final Toolbar toolbar;

	private ReportSubmittedFragmentBinding(ConstraintLayout rootView, LottieAnimationView animation,
			MaterialButton btnContinue, TextView description, TextView title, Toolbar toolbar) {
		this.rootView = rootView;
		this.animation = animation;
		this.btnContinue = btnContinue;
		this.description = description;
		this.title = title;
		this.toolbar = toolbar;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ReportSubmittedFragmentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ReportSubmittedFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false keeps the returned root as the layout itself; the
		// optional addView below does the attaching and needs a non-null parent.
		View root = inflater.inflate(R.layout.report_submitted_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ReportSubmittedFragmentBinding.bind(root);
	}

	public static ReportSubmittedFragmentBinding bind(View root) {
		int id;
		// Each lookup assigns id first, so on a break the throw below reports the first missing
		// view in this order: animation, btnContinue, description, title, toolbar.
		missingId: {
			id = R.id.animation;
			LottieAnimationView animation = ViewBindings.findChildViewById(root, id);
			if (animation == null) {
				break missingId;
			}

			id = R.id.btnContinue;
			MaterialButton btnContinue = ViewBindings.findChildViewById(root, id);
			if (btnContinue == null) {
				break missingId;
			}

			id = R.id.description;
			TextView description = ViewBindings.findChildViewById(root, id);
			if (description == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(root, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout only after every view was found; any other root
			// type throws ClassCastException.
			return new ReportSubmittedFragmentBinding((ConstraintLayout) root, animation, btnContinue, description, title, toolbar);
		}
		String missingId = root.getResources().getResourceName(id);
		// The exception carries the full resource name, for example the title id when only title
		// is absent.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
