/*
 * Connects the report-problem layout to fourteen typed view fields, so callers can use its child
 * views without looking them up themselves. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required view by id in a fixed order, stops at the first one it
 * cannot find and throws an exception naming that id. Only when every lookup succeeds does bind
 * call the private constructor, so each public field of a returned binding is non-null and never
 * changes afterwards.
 */
package de.syrozo.nuernbergmobil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.syrozo.nuernbergmobil.R;
import de.syrozo.nuernbergmobil.core.util.GradientInfoCircle;
import de.syrozo.nuernbergmobil.nextbike.view.ui.FocusTextInputEditText;

public final class ReportProblemFragmentBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ImageView bannerIcon;

	public final FocusTextInputEditText detail;

	public final TextInputLayout detailLayout;

	public final TextInputEditText email;

	public final TextInputLayout emailLayout;

	public final GradientInfoCircle infoMark;

	public final AppCompatTextView infoMessengerService;

	public final ContentLoadingProgressBar loading;

	public final AppCompatTextView navigateToMessengerService;

	public final NestedScrollView nestedScrollView;

	public final Spinner reason;

	public final MaterialButton send;

	public final Toolbar toolbar;

	public final TextView tvCurrentRide;

	private ReportProblemFragmentBinding(ConstraintLayout rootView, ImageView bannerIcon,
			FocusTextInputEditText detail, TextInputLayout detailLayout, TextInputEditText email,
			TextInputLayout emailLayout, GradientInfoCircle infoMark,
			AppCompatTextView infoMessengerService, ContentLoadingProgressBar loading,
			AppCompatTextView navigateToMessengerService, NestedScrollView nestedScrollView,
			Spinner reason, MaterialButton send, Toolbar toolbar, TextView tvCurrentRide) {
		this.rootView = rootView;
		this.bannerIcon = bannerIcon;
		this.detail = detail;
		this.detailLayout = detailLayout;
		this.email = email;
		this.emailLayout = emailLayout;
		this.infoMark = infoMark;
		this.infoMessengerService = infoMessengerService;
		this.loading = loading;
		this.navigateToMessengerService = navigateToMessengerService;
		this.nestedScrollView = nestedScrollView;
		this.reason = reason;
		this.send = send;
		this.toolbar = toolbar;
		this.tvCurrentRide = tvCurrentRide;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and without attaching, so the root gets no layout params from a
	 * container.
	 */
	public static ReportProblemFragmentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ReportProblemFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false so that inflate returns the inflated root rather than
		// parent; parent only supplies layout params, and attaching is done separately below.
		View root = inflater.inflate(R.layout.report_problem_fragment, parent, false);
		// With attachToParent true, parent must not be null or addView throws; with false, parent
		// may be null.
		if (attachToParent) {
			parent.addView(root);
		}
		return ReportProblemFragmentBinding.bind(root);
	}

	public static ReportProblemFragmentBinding bind(View root) {
		// Set just before each lookup, so after a break it still holds the id of the view that was
		// missing.
		int id;
		// Lookups run in the alphabetical order of the ids, and the first null breaks out of this
		// block and skips the rest; for example, if both email and toolbar were absent, id would
		// hold the email id and only email would be reported.
		missingId: {
			id = R.id.bannerIcon;
			// findChildViewById returns null when no view under root has this id; a view of
			// another type fails the assignment with a ClassCastException instead.
			ImageView bannerIcon = ViewBindings.findChildViewById(root, id);
			if (bannerIcon == null) {
				break missingId;
			}

			id = R.id.detail;
			FocusTextInputEditText detail = ViewBindings.findChildViewById(root, id);
			if (detail == null) {
				break missingId;
			}

			id = R.id.detailLayout;
			TextInputLayout detailLayout = ViewBindings.findChildViewById(root, id);
			if (detailLayout == null) {
				break missingId;
			}

			id = R.id.email;
			TextInputEditText email = ViewBindings.findChildViewById(root, id);
			if (email == null) {
				break missingId;
			}

			id = R.id.emailLayout;
			TextInputLayout emailLayout = ViewBindings.findChildViewById(root, id);
			if (emailLayout == null) {
				break missingId;
			}

			id = R.id.info_mark;
			GradientInfoCircle infoMark = ViewBindings.findChildViewById(root, id);
			if (infoMark == null) {
				break missingId;
			}

			id = R.id.info_messenger_service;
			AppCompatTextView infoMessengerService = ViewBindings.findChildViewById(root, id);
			if (infoMessengerService == null) {
				break missingId;
			}

			id = R.id.loading;
			ContentLoadingProgressBar loading = ViewBindings.findChildViewById(root, id);
			if (loading == null) {
				break missingId;
			}

			id = R.id.navigate_to_messenger_service;
			AppCompatTextView navigateToMessengerService = ViewBindings.findChildViewById(root, id);
			if (navigateToMessengerService == null) {
				break missingId;
			}

			id = R.id.nestedScrollView;
			NestedScrollView nestedScrollView = ViewBindings.findChildViewById(root, id);
			if (nestedScrollView == null) {
				break missingId;
			}

			id = R.id.reason;
			Spinner reason = ViewBindings.findChildViewById(root, id);
			if (reason == null) {
				break missingId;
			}

			id = R.id.send;
			MaterialButton send = ViewBindings.findChildViewById(root, id);
			if (send == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tvCurrentRide;
			TextView tvCurrentRide = ViewBindings.findChildViewById(root, id);
			if (tvCurrentRide == null) {
				break missingId;
			}

			// Reached only after all fourteen lookups succeeded; root itself must be a
			// ConstraintLayout or this cast throws.
			return new ReportProblemFragmentBinding((ConstraintLayout) root, bannerIcon, detail, detailLayout, email, emailLayout, infoMark, infoMessengerService, loading, navigateToMessengerService, nestedScrollView, reason, send, toolbar, tvCurrentRide);
		}
		// getResourceName turns the numeric id into its package:type/entry name for the message.
		String missingId = root.getResources().getResourceName(id);
		// Failing here makes a layout without a required view fail at bind time rather than at a
		// later field access.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
