/*
 * Bottom sheet that lets the user mute or unmute push notifications for one group and, for
 * malfunction channels, open that group's push details. The caller must hand over the group and a
 * result callback through init before the view is created, because onViewCreated reads the group
 * to decide which buttons are visible. A mute or unmute tap loads the group's push config through
 * the activity-scoped view model, sets isEnabled, saves it, then reports the chosen state to the
 * callback and closes the sheet.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.BottomsheetNewsfeedBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushDetailsFragment
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushViewModelFactory
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ChannelOptionsBottomSheetFragmentDialog : BottomSheetDialogFragment(), MessengerKoinComponent {
    private val factory by inject<ChannelPushViewModelFactory>()
    /**
     * activityViewModels shares one instance with other fragments of the same activity; the Koin
     * factory is only resolved when the view model is first created.
     */
    private val viewModel by activityViewModels<ChannelPushViewModel> { factory }

    /**
     * Must be set through init before onViewCreated runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupResponse: GroupResponse
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: BottomsheetNewsfeedBinding? = null
    /**
     * Set by the first mute or unmute tap and reset only by the error stream; on success the sheet
     * closes instead.
     */
    private var isChangingStatus = false

    /**
     * Receives the value that was just saved as isEnabled, so true means notifications were turned
     * on.
     */
    var callback: (isUnmuted: Boolean) -> Unit = {}

    /**
     * Initializing the BottomsheetFragmentDialog with all the needed data
     *
     * @param group - the group response
     */
    fun init(group: GroupResponse, callback: (isUnmuted: Boolean) -> Unit) {
        this.groupResponse = group
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore), init was never called: the
        // sheet closes before its view is created.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetNewsfeedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed once; a reported error lets a later tap retry the change.
        viewModel.errorStream().observe(viewLifecycleOwner) { error ->
            isChangingStatus = false
            handleError(error)
        }

        binding?.apply {
            unmuteButton.setOnClickListener(::onUnmuteClick)
            muteButton.setOnClickListener(::onMuteClick)
            notificationButton.setOnClickListener(::onNotificationClick)

            // Only liftmalfunction and linemalfunction groups get the details button; every other
            // type hides it.
            notificationButton.isVisible = when (groupResponse.type) {
                GroupType.liftmalfunction, GroupType.linemalfunction -> true
                else -> false
            }

            // Exactly one of the two toggle buttons is shown: a group with push enabled offers
            // mute, otherwise unmute.
            if (groupResponse.isPushEnabled) {
                muteButton.isVisible = true
                unmuteButton.isVisible = false
            } else {
                muteButton.isVisible = false
                unmuteButton.isVisible = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    private fun onUnmuteClick(v: View) {
        changeNotificationStatus(true)
    }

    private fun onMuteClick(v: View) {
        changeNotificationStatus(false)
    }

    private fun onNotificationClick(v: View) {
        // The navigation runs 200 ms after the tap in the fragment's lifecycleScope, so it is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(200)

            navigateSafe(
                    R.id.action_channelsFragment_showPushDetails,
                    ChannelPushDetailsFragment.params(groupResponse),
            )
        }
    }

    private fun changeNotificationStatus(unmute: Boolean) {
        // Repeated taps are dropped while a change is still pending.
        if (isChangingStatus) return
        isChangingStatus = true
        lifecycleScope.launch {
            delay(200)
            // The config is only changed and saved once init emits a non-null value; a null
            // emission leaves the status untouched.
            viewModel.init(groupResponse.id).observe(viewLifecycleOwner) {
                if (it != null) {
                    viewModel.config.isEnabled = unmute
                    viewModel.saveAsync(groupResponse.id, false).observe(viewLifecycleOwner) {
                        // The callback runs before dismiss, so the caller learns the new state
                        // even though the sheet then closes.
                        lifecycleScope.launch {
                            callback(unmute)
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
