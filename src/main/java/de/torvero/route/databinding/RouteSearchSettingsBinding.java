/*
 * Wraps the view tree of the route_search_settings layout in one object that holds a typed field
 * for each of its 35 required child views, plus the LinearLayout root. Both inflate methods build
 * the tree from the layout and pass it to bind. bind looks up each child by ID, in alphabetical
 * order of the ID names, and stops at the first miss with a NullPointerException that names that
 * ID. bind calls the private constructor only after every lookup has returned non-null, so the
 * fields are set once and never change afterwards. The included debug settings subtree is wrapped
 * in its own RouteSearchDebugSettingsBinding, and callers reach its views through debugSettings.
 */
package de.torvero.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import de.torvero.route.R;

/**
 * A view binding for the {@code route_search_settings.xml} layout.
 */
@SuppressWarnings({"unused"})
public final class RouteSearchSettingsBinding implements ViewBinding {

    // Convenience overload that delegates with a null parent and attachToParent false. The root
    // therefore gets no layout parameters from a container, and the caller must add getRoot() to
    // the hierarchy itself if it should be shown.
    public static RouteSearchSettingsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    // Inflates route_search_settings and binds it. Passing the parent lets the inflater build
    // layout parameters for the root that suit that parent. attachToParent decides only whether
    // the root is then added to it.
    @NonNull
    public static RouteSearchSettingsBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent. bind needs that root, because it searches the root's descendants and casts the
        // root to LinearLayout.
        View view = inflater.inflate(R.layout.route_search_settings, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The view is added as the parent's last child.
        if (attachToParent) parent.addView(view);
        // Any exception from bind reaches the caller after the view has already been added to
        // parent when attachToParent was true.
        return bind(view);
    }

    // Resolves each required child of rootView by ID through a chain of nested null checks, one
    // level per view. It returns a binding only when all 35 lookups succeed. rootView must be the
    // LinearLayout root of this layout, because the constructor call casts it.
    public static RouteSearchSettingsBinding bind(@NonNull final View rootView) {
        // id is declared outside all the branches and reassigned before each lookup, so when a
        // check fails it still holds the ID that was tried last, and the final throw can report
        // it. Example: if bike_speed_slider is absent, the first four lookups succeed, id equals
        // R.id.bike_speed_slider when control falls out of the nesting, and the message names that
        // resource.
        int id;
        id = R.id.bike_distance;
        // findChildViewById searches the children of rootView and their subtrees, not rootView
        // itself. A view that is found but has a different class fails at this cast with a
        // ClassCastException, before the null check runs, so that case never produces the "Missing
        // required view" message.
        final MaterialTextView bikeDistance = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        // Each success opens the next nesting level. A null result skips every later lookup and
        // goes straight to the throw, so when several views are missing only the alphabetically
        // first one is reported.
        if (bikeDistance != null) {
            id = R.id.bike_distance_minutes_picker;
            final MaterialTextView bikeDistanceMinutesPicker = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (bikeDistanceMinutesPicker != null) {
                id = R.id.bike_minutes;
                final MaterialTextView bikeMinutes = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (bikeMinutes != null) {
                    id = R.id.bike_speed;
                    final MaterialTextView bikeSpeed = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (bikeSpeed != null) {
                        id = R.id.bike_speed_slider;
                        final Slider bikeSpeedSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                        if (bikeSpeedSlider != null) {
                            id = R.id.bike_speed_text;
                            final MaterialTextView bikeSpeedText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (bikeSpeedText != null) {
                                id = R.id.cancel;
                                final ImageButton cancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (cancel != null) {
                                    id = R.id.debug_settings;
                                    // The debug_settings view is fetched as a plain View, because
                                    // it is only the root of a nested layout whose own children
                                    // are resolved by the nested binding.
                                    final View debugSettingsView = ViewBindings.findChildViewById(rootView, id);
                                    if (debugSettingsView != null) {
                                        // The nested binding is built here, in the middle of the
                                        // chain. Its bind runs against the subtree under
                                        // debugSettingsView, and its result is kept as the
                                        // debugSettings field instead of the raw view.
                                        final RouteSearchDebugSettingsBinding debugSettings = RouteSearchDebugSettingsBinding.bind(debugSettingsView);
                                        id = R.id.divider_bike;
                                        // The divider lookups use the View type with no cast, so a
                                        // divider can be any view class without breaking bind. A
                                        // missing divider still aborts the whole bind.
                                        final View dividerBike = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerBike != null) {
                                            id = R.id.divider_bike_minutes;
                                            final View dividerBikeMinutes = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerBikeMinutes != null) {
                                                id = R.id.divider_distance_minutes;
                                                final View dividerDistanceMinutes = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerDistanceMinutes != null) {
                                                    id = R.id.divider_distance_switch;
                                                    final View dividerDistanceSwitch = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerDistanceSwitch != null) {
                                                        id = R.id.done;
                                                        // done is cast to MaterialButton, so changing its
                                                        // tag in the layout to a plain Button would make
                                                        // this cast throw.
                                                        final MaterialButton done = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (done != null) {
                                                            id = R.id.fast_bike;
                                                            final ImageView fastBike = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (fastBike != null) {
                                                                id = R.id.fast_walker;
                                                                final ImageView fastWalker = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fastWalker != null) {
                                                                    id = R.id.intermodal_group;
                                                                    // intermodal_group is a ConstraintLayout Group.
                                                                    // Setting its visibility changes the visibility of
                                                                    // all the views it references, so callers can show
                                                                    // or hide that set with one call.
                                                                    final Group intermodalGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                    if (intermodalGroup != null) {
                                                                        id = R.id.left;
                                                                        // Guideline left is a layout helper, but it still
                                                                        // has to be present, because its lookup is part of
                                                                        // the required chain like any other view.
                                                                        final Guideline left = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                        if (left != null) {
                                                                            id = R.id.personal_setting_list;
                                                                            // Both RecyclerViews are only located here. This
                                                                            // class sets no adapter or layout manager on them.
                                                                            final RecyclerView personalSettingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (personalSettingList != null) {
                                                                                id = R.id.reset_settings;
                                                                                final MaterialButton resetSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                if (resetSettings != null) {
                                                                                    id = R.id.save_settings;
                                                                                    final MaterialButton saveSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (saveSettings != null) {
                                                                                        id = R.id.search_option_picker;
                                                                                        // search_option_picker and search_options are
                                                                                        // separate views with separate lookups, even though
                                                                                        // their IDs differ by only a few letters. Each one
                                                                                        // must exist for bind to succeed.
                                                                                        final MaterialTextView searchOptionPicker = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (searchOptionPicker != null) {
                                                                                            id = R.id.search_options;
                                                                                            final MaterialTextView searchOptions = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (searchOptions != null) {
                                                                                                id = R.id.slow_bike;
                                                                                                final ImageView slowBike = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (slowBike != null) {
                                                                                                    id = R.id.slow_walker;
                                                                                                    final ImageView slowWalker = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (slowWalker != null) {
                                                                                                        id = R.id.transportation_list;
                                                                                                        final RecyclerView transportationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (transportationList != null) {
                                                                                                            id = R.id.walking_distance_minutes;
                                                                                                            final MaterialTextView walkingDistanceMinutes = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (walkingDistanceMinutes != null) {
                                                                                                                id = R.id.walking_distance_minutes_picker;
                                                                                                                final MaterialTextView walkingDistanceMinutesPicker = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (walkingDistanceMinutesPicker != null) {
                                                                                                                    id = R.id.walking_distance_switch;
                                                                                                                    // The switch is typed as SwitchMaterial, so the
                                                                                                                    // layout must declare that class or a subclass of
                                                                                                                    // it, or this cast fails.
                                                                                                                    final SwitchMaterial walkingDistanceSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (walkingDistanceSwitch != null) {
                                                                                                                        id = R.id.walking_speed_slider;
                                                                                                                        // walking_speed_slider and bike_speed_slider are
                                                                                                                        // both Material Slider instances, so their values
                                                                                                                        // are floats within the range and steps set in the
                                                                                                                        // layout.
                                                                                                                        final Slider walkingSpeedSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (walkingSpeedSlider != null) {
                                                                                                                            id = R.id.your_choice;
                                                                                                                            // This local is named yourChoices, but it is passed
                                                                                                                            // by position into the constructor's yourChoice
                                                                                                                            // parameter. The field callers use is therefore
                                                                                                                            // yourChoice.
                                                                                                                            final MaterialTextView yourChoices = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (yourChoices != null) {
                                                                                                                                id = R.id.your_personal_choices;
                                                                                                                                final MaterialTextView yourPersonalChoices = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (yourPersonalChoices != null) {
                                                                                                                                    id = R.id.your_transportation;
                                                                                                                                    final MaterialTextView yourTransportation = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (yourTransportation != null) {
                                                                                                                                        id = R.id.your_waling_speed;
                                                                                                                                        // The IDs your_waling_speed and
                                                                                                                                        // your_waling_speed_text are used exactly as
                                                                                                                                        // spelled, and renaming them in the layout would
                                                                                                                                        // require changing both lookups and fields here.
                                                                                                                                        final MaterialTextView yourWalingSpeed = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (yourWalingSpeed != null) {
                                                                                                                                            id = R.id.your_waling_speed_text;
                                                                                                                                            final MaterialTextView yourWalingSpeedText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (yourWalingSpeedText != null) {
                                                                                                                                                id = R.id.your_walking_distance;
                                                                                                                                                final MaterialTextView yourWalkingDistance = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (yourWalkingDistance != null) {
                                                                                                                                                    // Reached only when every lookup returned non-null.
                                                                                                                                                    // rootView is cast to LinearLayout, so a layout
                                                                                                                                                    // whose root has another type fails here with a
                                                                                                                                                    // ClassCastException, even after all children were
                                                                                                                                                    // found. The argument order must match the
                                                                                                                                                    // constructor's parameter order exactly.
                                                                                                                                                    return new RouteSearchSettingsBinding((LinearLayout) rootView,
                                                                                                                                                            bikeDistance,
                                                                                                                                                            bikeDistanceMinutesPicker,
                                                                                                                                                            bikeMinutes,
                                                                                                                                                            bikeSpeed,
                                                                                                                                                            bikeSpeedSlider,
                                                                                                                                                            bikeSpeedText,
                                                                                                                                                            cancel,
                                                                                                                                                            debugSettings,
                                                                                                                                                            dividerBike,
                                                                                                                                                            dividerBikeMinutes,
                                                                                                                                                            dividerDistanceMinutes,
                                                                                                                                                            dividerDistanceSwitch,
                                                                                                                                                            done,
                                                                                                                                                            fastBike,
                                                                                                                                                            fastWalker,
                                                                                                                                                            intermodalGroup,
                                                                                                                                                            left,
                                                                                                                                                            personalSettingList,
                                                                                                                                                            resetSettings,
                                                                                                                                                            saveSettings,
                                                                                                                                                            searchOptionPicker,
                                                                                                                                                            searchOptions,
                                                                                                                                                            slowBike,
                                                                                                                                                            slowWalker,
                                                                                                                                                            transportationList,
                                                                                                                                                            walkingDistanceMinutes,
                                                                                                                                                            walkingDistanceMinutesPicker,
                                                                                                                                                            walkingDistanceSwitch,
                                                                                                                                                            walkingSpeedSlider,
                                                                                                                                                            yourChoices,
                                                                                                                                                            yourPersonalChoices,
                                                                                                                                                            yourTransportation,
                                                                                                                                                            yourWalingSpeed,
                                                                                                                                                            yourWalingSpeedText,
                                                                                                                                                            yourWalkingDistance);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. getResourceName turns the ID into its full
        // package:type/entry resource name for the message. If the ID itself cannot be resolved to
        // a name, that call throws instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The LinearLayout root of the inflated layout, exposed only through getRoot.
    @NonNull
    private final LinearLayout rootView;

    // The public view fields are final and assigned only in the constructor, so each one keeps
    // referring to the same view object for as long as the binding exists.
    @NonNull
    public final MaterialTextView bikeDistance;

    @NonNull
    public final MaterialTextView bikeDistanceMinutesPicker;

    @NonNull
    public final MaterialTextView bikeMinutes;

    @NonNull
    public final MaterialTextView bikeSpeed;

    @NonNull
    public final Slider bikeSpeedSlider;

    @NonNull
    public final MaterialTextView bikeSpeedText;

    @NonNull
    public final ImageButton cancel;

    // This field holds the nested binding, not a view. Its getRoot() is the view that bind found
    // under the ID debug_settings.
    @NonNull
    public final RouteSearchDebugSettingsBinding debugSettings;

    // The four dividers are typed as plain View, so callers can only use View methods on them,
    // such as changing their visibility.
    @NonNull
    public final View dividerBike;

    @NonNull
    public final View dividerBikeMinutes;

    @NonNull
    public final View dividerDistanceMinutes;

    @NonNull
    public final View dividerDistanceSwitch;

    @NonNull
    public final MaterialButton done;

    @NonNull
    public final ImageView fastBike;

    @NonNull
    public final ImageView fastWalker;

    // Changing this Group's visibility also changes the visibility of every view it references.
    // Setting one of those views directly can therefore be undone by a later change to the group.
    @NonNull
    public final Group intermodalGroup;

    // The guideline constrains other views in the layout, so changing its position moves the views
    // anchored to it.
    @NonNull
    public final Guideline left;

    @NonNull
    public final RecyclerView personalSettingList;

    @NonNull
    public final MaterialButton resetSettings;

    @NonNull
    public final MaterialButton saveSettings;

    @NonNull
    public final MaterialTextView searchOptionPicker;

    @NonNull
    public final MaterialTextView searchOptions;

    @NonNull
    public final ImageView slowBike;

    @NonNull
    public final ImageView slowWalker;

    @NonNull
    public final RecyclerView transportationList;

    @NonNull
    public final MaterialTextView walkingDistanceMinutes;

    @NonNull
    public final MaterialTextView walkingDistanceMinutesPicker;

    @NonNull
    public final SwitchMaterial walkingDistanceSwitch;

    @NonNull
    public final Slider walkingSpeedSlider;

    // This field is filled from the your_choice view, which bind holds in a local named
    // yourChoices.
    @NonNull
    public final MaterialTextView yourChoice;

    @NonNull
    public final MaterialTextView yourPersonalChoices;

    @NonNull
    public final MaterialTextView yourTransportation;

    @NonNull
    public final MaterialTextView yourWalingSpeed;

    @NonNull
    public final MaterialTextView yourWalingSpeedText;

    @NonNull
    public final MaterialTextView yourWalkingDistance;

    // Private, so bind is the only way to create an instance. Many adjacent parameters share the
    // MaterialTextView type, so swapping two of them in bind's call would still compile but would
    // silently wire the wrong views.
    private RouteSearchSettingsBinding(@NonNull final LinearLayout rootView,
                                       @NonNull final MaterialTextView bikeDistance,
                                       @NonNull final MaterialTextView bikeDistanceMinutesPicker,
                                       @NonNull final MaterialTextView bikeMinutes,
                                       @NonNull final MaterialTextView bikeSpeed,
                                       @NonNull final Slider bikeSpeedSlider,
                                       @NonNull final MaterialTextView bikeSpeedText,
                                       @NonNull final ImageButton cancel,
                                       @NonNull final RouteSearchDebugSettingsBinding debugSettings,
                                       @NonNull final View dividerBike,
                                       @NonNull final View dividerBikeMinutes,
                                       @NonNull final View dividerDistanceMinutes,
                                       @NonNull final View dividerDistanceSwitch,
                                       @NonNull final MaterialButton done,
                                       @NonNull final ImageView fastBike,
                                       @NonNull final ImageView fastWalker,
                                       @NonNull final Group intermodalGroup,
                                       @NonNull final Guideline left,
                                       @NonNull final RecyclerView personalSettingList,
                                       @NonNull final MaterialButton resetSettings,
                                       @NonNull final MaterialButton saveSettings,
                                       @NonNull final MaterialTextView searchOptionPicker,
                                       @NonNull final MaterialTextView searchOptions,
                                       @NonNull final ImageView slowBike,
                                       @NonNull final ImageView slowWalker,
                                       @NonNull final RecyclerView transportationList,
                                       @NonNull final MaterialTextView walkingDistanceMinutes,
                                       @NonNull final MaterialTextView walkingDistanceMinutesPicker,
                                       @NonNull final SwitchMaterial walkingDistanceSwitch,
                                       @NonNull final Slider walkingSpeedSlider,
                                       @NonNull final MaterialTextView yourChoice,
                                       @NonNull final MaterialTextView yourPersonalChoices,
                                       @NonNull final MaterialTextView yourTransportation,
                                       @NonNull final MaterialTextView yourWalingSpeed,
                                       @NonNull final MaterialTextView yourWalingSpeedText,
                                       @NonNull final MaterialTextView yourWalkingDistance) {
        // Only references are stored. The views stay owned by the view hierarchy, and the binding
        // adds no state of its own.
        this.rootView = rootView;
        this.bikeDistance = bikeDistance;
        this.bikeDistanceMinutesPicker = bikeDistanceMinutesPicker;
        this.bikeMinutes = bikeMinutes;
        this.bikeSpeed = bikeSpeed;
        this.bikeSpeedSlider = bikeSpeedSlider;
        this.bikeSpeedText = bikeSpeedText;
        this.cancel = cancel;
        this.debugSettings = debugSettings;
        this.dividerBike = dividerBike;
        this.dividerBikeMinutes = dividerBikeMinutes;
        this.dividerDistanceMinutes = dividerDistanceMinutes;
        this.dividerDistanceSwitch = dividerDistanceSwitch;
        this.done = done;
        this.fastBike = fastBike;
        this.fastWalker = fastWalker;
        this.intermodalGroup = intermodalGroup;
        this.left = left;
        this.personalSettingList = personalSettingList;
        this.resetSettings = resetSettings;
        this.saveSettings = saveSettings;
        this.searchOptionPicker = searchOptionPicker;
        this.searchOptions = searchOptions;
        this.slowBike = slowBike;
        this.slowWalker = slowWalker;
        this.transportationList = transportationList;
        this.walkingDistanceMinutes = walkingDistanceMinutes;
        this.walkingDistanceMinutesPicker = walkingDistanceMinutesPicker;
        this.walkingDistanceSwitch = walkingDistanceSwitch;
        this.walkingSpeedSlider = walkingSpeedSlider;
        this.yourChoice = yourChoice;
        this.yourPersonalChoices = yourPersonalChoices;
        this.yourTransportation = yourTransportation;
        this.yourWalingSpeed = yourWalingSpeed;
        this.yourWalingSpeedText = yourWalingSpeedText;
        this.yourWalkingDistance = yourWalkingDistance;
    }

    // The return type narrows ViewBinding's View to LinearLayout, so callers get the root's real
    // type without a cast.
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
