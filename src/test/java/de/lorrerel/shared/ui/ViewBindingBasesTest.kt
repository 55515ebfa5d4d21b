/*
 * Checks the view-binding base classes through three small subclasses: a fragment, a dialog
 * fragment and a full-screen bottom sheet, each inflating a shared layout binding. Each test hosts
 * one of them in an AppCompatActivity built by Robolectric and moves it through its lifecycle with
 * the support fragment manager. It then inspects nullableBinding, back handling, or the sheet's
 * BottomSheetBehavior. Dialogs are shown with show, and the tests then execute pending
 * transactions and idle the main looper before asserting.
 */
package de.lorrerel.shared.ui

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.lorrerel.shared.databinding.SharedContentSwitcherErrorEmptyStateBinding
import de.lorrerel.shared.databinding.SharedStatusTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class TitleFragment : ViewBindingFragment<SharedStatusTitleBinding>() {
    /**
     * This is the value doOnBackPress returns; a test flips it between two back presses to move
     * back handling from the fragment to the activity.
     */
    var consumesBack = false
    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
        SharedStatusTitleBinding.inflate(inflater, container, false)

    override fun doOnBackPress() = consumesBack
}

class ErrorDialogFragment : ViewBindingDialogFragment<SharedContentSwitcherErrorEmptyStateBinding>() {
    val binding get() = nullableBinding
    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
        SharedContentSwitcherErrorEmptyStateBinding.inflate(inflater, container, false)
}

class ErrorSheetFragment : FullScreenViewBindingBottomSheetDialogFragment<SharedContentSwitcherErrorEmptyStateBinding>() {
    val binding get() = nullableBinding
    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
        SharedContentSwitcherErrorEmptyStateBinding.inflate(inflater, container, false)
}

@RunWith(RobolectricTestRunner::class)
class ViewBindingBasesTest {

    /**
     * Each test gets a new activity that setup() has taken through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs all work queued on the main looper, so posted UI work has happened before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun fragmentInflatesItsBindingAndDropsItWithTheView() {
        val fragment = TitleFragment()
        // commitNow runs the transaction synchronously, so the view and its binding exist on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = fragment.nullableBinding!!
        // The binding's root is the fragment's view itself, not a child of it.
        assertSame(binding.root, fragment.requireView())
        assertNotNull(binding.bmmStatusTitle)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Removing the fragment destroys its view, and the binding must be cleared with it so it
        // does not outlive the view.
        assertNull(fragment.nullableBinding)
    }

    @Test
    fun backIsKeptByTheFragmentOnlyWhenItConsumesIt() {
        val fragment = TitleFragment().apply { consumesBack = true }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // With consumesBack true, the fragment's callback takes the back press and the activity
        // stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        // Not consumed: the callback steps aside and back reaches the activity, which finishes.
        fragment.consumesBack = false
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dialogFragmentInflatesItsBindingWhileShown() {
        val dialog = ErrorDialogFragment()
        dialog.show(activity.supportFragmentManager, "error")
        // show only schedules the transaction; executing it and idling the looper are needed
        // before the dialog shows and its view is bound.
        activity.supportFragmentManager.executePendingTransactions()
        idle()

        assertTrue(dialog.requireDialog().isShowing)
        assertSame(dialog.binding!!.root, dialog.requireView())
        assertNotNull(dialog.binding!!.errorMessage)

        // dismissNow removes the fragment synchronously, so the binding is already cleared on the
        // next line.
        dialog.dismissNow()
        assertNull(dialog.binding)
    }

    @Test
    fun bottomSheetOpensExpandedAtFullWindowHeight() {
        val sheet = ErrorSheetFragment()
        sheet.show(activity.supportFragmentManager, "sheet")
        activity.supportFragmentManager.executePendingTransactions()
        idle()

        assertNotNull(sheet.binding)
        // The Material bottom sheet dialog places the content in the design_bottom_sheet
        // container, whose behavior and layout params carry the full-screen setup.
        val container = sheet.requireDialog().requireViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(container)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        // With skipCollapsed set, the sheet does not stop in a collapsed state between expanded
        // and hidden.
        assertTrue(behavior.skipCollapsed)
        // Full height means the container's layout height equals the display height that the
        // activity's resources report.
        assertEquals(activity.resources.displayMetrics.heightPixels, container.layoutParams.height)
    }
}
