/*
 * Edits one entry held in an activity-scoped ChannelPushViewModel: a set of weekday numbers, an
 * all-day flag and a list of time slots stored as minutes since midnight. The view model is first
 * initialised from the navigation arguments, and its LiveData streams then fill the slot list and
 * the day checkboxes. User edits go back into the view model, either through addDay/removeDay or
 * by writing into editedEntry directly, and validate() refreshes the error texts after each
 * change. Saving sets wasSaved, which onStop reads to decide whether a new, unsaved entry must be
 * removed again.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.lorrerel.shared.ui.ViewBindingFragment
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChannelPushOptionsBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.util.extensions.announceForAccessibility
import de.syrozo.nuernberg.mobil.crm.util.extensions.dialogContext
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import org.koin.core.component.inject
import java.util.Calendar

/**
 * Implementing the adapter's Contract lets each slot row call back into this fragment for delete,
 * start-time and end-time taps.
 */
class ChannelPushOptionsFragment : ViewBindingFragment<FragmentChannelPushOptionsBinding>(),
  ChannelPushOptionsAdapter.Contract, MessengerKoinComponent {
  private val factory: ChannelPushViewModelFactory by inject()
  /**
   * Scoped to the activity, so the edited entry is shared with other fragments of the same
   * activity and outlives this screen.
   */
  private val viewModel: ChannelPushViewModel by activityViewModels { factory }
  /**
   * Read from the live binding on every access, so this is only usable while the view exists;
   * without a view, checkNotNull throws.
   */
  private val adapter: ChannelPushOptionsAdapter
    get() = checkNotNull(nullableBinding?.recyclerView?.adapter) as ChannelPushOptionsAdapter

  private val args: ChannelPushOptionsFragmentArgs by navArgs()
  private val position by lazy { args.position }
  private val isNew by lazy { args.isNew }
  private val groupId by lazy { args.groupId }

  /**
   * Set only in trySave, just before navigating up, so that onStop can tell a save apart from a
   * discard.
   */
  private var wasSaved = false
  /**
   * Kept in a field so onStop can dismiss an open picker instead of leaving its window attached to
   * a stopped fragment.
   */
  private var pickerDialog: TimePickerDialog? = null

  private val dialogContext: ContextThemeWrapper
    get() = ContextThemeWrapper(requireContext(), R.style.PickerDialogTheme)

  override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
    FragmentChannelPushOptionsBinding.inflate(inflater, container, false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Sends the system back button through the same unsaved-changes check as the toolbar arrow;
    // the callback is tied to this fragment's lifecycle.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      tryBackButton()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    withBinding {
      with(toolbar) {
        setup(getString(R.string.title_push_options))
        inflateMenu(R.menu.channel_push_options_menu)
        setOnMenuItemClickListener { onMenuClick(it) }
        setNavigationOnClickListener {
          tryBackButton()
        }
      }

      with(recyclerView) {
        layoutManager = LinearLayoutManager(context)
        adapter = ChannelPushOptionsAdapter(this@ChannelPushOptionsFragment)
      }

      addButton.setOnClickListener {
        viewModel.addTimeSlot()
        validate()
      }

      fun getDayString(isEnabled: Boolean) = requireContext().getString(if (isEnabled) R.string.talkback_day_state_on else R.string.talkback_day_state_off)

      viewModel.run {
        timeSlotStream().observe(viewLifecycleOwner) {
          adapter.changeData(it)
        }

        dayStream().observe(viewLifecycleOwner) {
          monday.isChecked = it.contains(1)
          tuesday.isChecked = it.contains(2)
          wednesday.isChecked = it.contains(3)
          thursday.isChecked = it.contains(4)
          friday.isChecked = it.contains(5)
          saturday.isChecked = it.contains(6)
          sunday.isChecked = it.contains(0)
          validate()
        }

        // Must run before the lines below, because they read editedEntry.
        init(position, isNew, groupId)

        // The switch state is set before its listener is attached, so this initial value writes
        // nothing back to the entry.
        allDaySwitch.isChecked = editedEntry.allDay
        allDaySwitch.contentDescription = getString(R.string.all_day) + " " + getDayString(editedEntry.allDay)
        recyclerView.isVisible = !editedEntry.allDay
        addButton.isVisible = !editedEntry.allDay
        validate()
        allDaySwitch.setOnCheckedChangeListener { _, isChecked ->
          editedEntry.allDay = isChecked
          allDaySwitch.contentDescription = getString(R.string.all_day) + " " + getDayString(isChecked)
          recyclerView.isVisible = !isChecked
          addButton.isVisible = !isChecked
          validate()
        }

        // Day numbers follow the mapping used in the dayStream observer, with Sunday as 0 and
        // Monday to Saturday as 1 to 6.
        monday.setOnCheckedChangeListener { _, isChecked ->
          if (isChecked) addDay(1) else removeDay(1)
        }
        tuesday.setOnCheckedChangeListener { _, isChecked ->
          if (isChecked) addDay(2) else removeDay(2)
        }
        wednesday.setOnCheckedChangeListener { _, isChecked ->
          if (isChecked) addDay(3) else removeDay(3)
        }
        thursday.setOnCheckedChangeListener { _, isChecked ->
          if (isChecked) addDay(4) else removeDay(4)
        }
        friday.setOnCheckedChangeListener { _, isChecked ->
          if (isChecked) addDay(5) else removeDay(5)
        }
        saturday.setOnCheckedChangeListener { _, isChecked ->
          if (isChecked) addDay(6) else removeDay(6)
        }
        sunday.setOnCheckedChangeListener { _, isChecked ->
          if (isChecked) addDay(0) else removeDay(0)
        }
      }
    }
  }

  override fun onStop() {
    pickerDialog?.dismiss()
    // The entry is dropped only when it was created for this screen, was never saved and the
    // fragment is really leaving. If the user merely backgrounds the app, isRemoving is false and
    // the draft stays.
    if (!wasSaved && isNew && isRemoving) {
      viewModel.removeEntry(position)
    }
    super.onStop()
  }

  override fun onTrashClick(index: Int) {
    viewModel.removeTimeSlot(index)
    validate()
  }

  override fun onDateStartClick(index: Int) {
    // The duration is taken before the picker opens. If stop lies before start, it is negative and
    // the stop time is left untouched.
    val duration = viewModel.editedEntry.timeSlots[index].stop - viewModel.editedEntry.timeSlots[index].start
    val mCurrentTime = Calendar.getInstance().apply {
      timeInMillis = System.currentTimeMillis()
    }

    pickerDialog = TimePickerDialog(
      dialogContext,
      { _, hour, minute ->
        viewModel.editedEntry.timeSlots[index].start = (hour * 60 + minute)
        if (duration >= 0) {
          // keep the previous duration, but never past the last minute of the day
          val stop = (hour * 60 + minute) + duration
          // Example: a slot of 480 to 570 (08:00 to 09:30) has a duration of 90. Picking 23:00
          // gives start 1380 and stop 1470, which is clamped to 1439 (23:59).
          viewModel.editedEntry.timeSlots[index].stop = if (stop > (60 * 24) - 1) (60 * 24) - 1 else stop
        }
        // The slot object was changed in place, so the list is pushed to the adapter again to
        // redraw it.
        adapter.changeData(viewModel.editedEntry.timeSlots)
      },
      mCurrentTime[Calendar.HOUR_OF_DAY],
      mCurrentTime[Calendar.MINUTE],
      true
    )
    pickerDialog?.show()
  }

  override fun onDateEndClick(index: Int) {
    val mCurrentTime = Calendar.getInstance().apply {
      timeInMillis = System.currentTimeMillis()
    }

    pickerDialog = TimePickerDialog(
      dialogContext,
      { _, hour, minute ->
        viewModel.editedEntry.timeSlots[index].stop = (hour * 60 + minute)
        adapter.changeData(viewModel.editedEntry.timeSlots)
      },
      mCurrentTime[Calendar.HOUR_OF_DAY],
      mCurrentTime[Calendar.MINUTE],
      true
    )
    pickerDialog?.show()
  }

  private fun onMenuClick(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.save -> {
        trySave()
        true
      }
      else -> false
    }
  }

  private fun tryBackButton() {
    // If the entry is unchanged, the view model is cleared and the screen leaves at once.
    // Otherwise the user chooses between saving and leaving.
    if (viewModel.isEntryChanged) {
      AlertDialog.Builder(requireContext().dialogContext, R.style.Shared_FloatingDialogTheme).apply {
        setTitle(R.string.dialog_save_title)
        setPositiveButton(R.string.dialog_save_ok) { _, _ -> trySave() }
        // Leaving without saving keeps wasSaved false, so a new entry is then removed again in
        // onStop.
        setNegativeButton(R.string.dialog_save_cancel) { _, _ -> findNavController().navigateUp() }
        show()
      }
    } else {
      viewModel.clear()
      findNavController().navigateUp()
    }
  }

  private fun trySave() = withBinding {
    if (viewModel.isEntryValid) {
      // Set before navigating, so the onStop triggered by navigateUp already sees the save.
      wasSaved = true
      viewModel.save(position)
      Snackbar.make(requireView(), R.string.saved, 1_000).show()
      findNavController().navigateUp()
    } else {
      // Only one message is shown, checked in order: missing days first, then no time slots, then
      // malformed slots (only when not all-day), and otherwise the general error text.
      if (!viewModel.hasDays) {
        Snackbar.make(requireView(), dayErrorTextView.text.toString(), Snackbar.LENGTH_LONG).show()
      } else if (!viewModel.hasTimeslots) {
        Snackbar.make(requireView(), errorTextView.text.toString(), Snackbar.LENGTH_LONG).show()
      } else if (!viewModel.editedEntry.allDay && !viewModel.areTimeslotsCorrect) {
        Snackbar.make(requireView(), R.string.timeslots_not_valid, Snackbar.LENGTH_LONG).show()
      } else {
        Snackbar.make(requireView(), errorTextView.text.toString(), Snackbar.LENGTH_LONG).show()
      }
      // Scrolls to the bottom, where the error texts sit.
      scrollView.smoothScrollTo(0, Integer.MAX_VALUE)
    }
  }

  private fun validate() = withBinding {
    // Both errors are hidden first and then shown again independently, so the day error and the
    // slot error can appear together, each announced for accessibility.
    dayErrorTextView.isVisible = false
    errorTextView.isVisible = false
    if (!viewModel.isEntryValid) {
      if (!viewModel.areTimeslotsCorrect) {
        errorTextView.isVisible = true
        announceForAccessibility(errorTextView.text.toString())
      }
      if (!viewModel.hasDays) {
        dayErrorTextView.isVisible = true
        announceForAccessibility(dayErrorTextView.text.toString())
      }
    }
  }
}
