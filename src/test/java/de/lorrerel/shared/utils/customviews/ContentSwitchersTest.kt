/*
 * Checks LoadingStateContentSwitcher and EmptyStateContentSwitcher as laid-out views. Each
 * switcher gets one TextView as its content child, is finished as if inflated, and becomes the
 * activity's content view. The tests call the show methods in sequence and read child visibility
 * and the texts of the error, empty-state and overlay views. They also find the Snackbar that a
 * snackbar error puts into the activity. CountingRetry records how often the retry button or the
 * Snackbar action calls a listener.
 */
package de.lorrerel.shared.utils.customviews

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.lorrerel.shared.R
import de.lorrerel.shared.utils.customviews.emptystateswitcher.EmptyStateContentSwitcher
import de.lorrerel.shared.utils.customviews.loadingswitcher.LoadingStateContentSwitcher
import de.lorrerel.shared.utils.customviews.loadingswitcher.OnRetry
import de.lorrerel.shared.utils.extensions.dpToPx
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentSwitchersTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * There is one content view per test instance, and its visibility tells whether the content is
     * on screen.
     */
    private val content = TextView(activity).apply { text = "Inhalt" }

    /** Sets [switcher] up as a layout would: its content child first, then the inflation callback. */
    private fun <T : View> inflated(switcher: T): T {
        (switcher as android.view.ViewGroup).addView(content)
        // onFinishInflate is protected on View, so reflection with isAccessible reaches it, and
        // invoke still dispatches to the switcher's override.
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(switcher)
        activity.setContentView(switcher)
        return switcher
    }

    /**
     * Lists the direct children that are VISIBLE; INVISIBLE and GONE children are left out.
     */
    private fun LoadingStateContentSwitcher.shown() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility == View.VISIBLE }

    private class CountingRetry : OnRetry {
        var count = 0
        override fun retry() {
            count++
        }
    }

    @Test
    fun loadingSwitcherShowsOneStateAtATime() {
        val switcher = inflated(LoadingStateContentSwitcher(activity))

        switcher.showProgressbar()
        // After showProgressbar exactly one child is visible, and the content is not it.
        assertEquals(1, switcher.shown().size)
        assertEquals(View.GONE, content.visibility)

        switcher.showContent()
        // showContent leaves the content as the only visible child.
        assertEquals(listOf<View>(content), switcher.shown())
    }

    @Test
    fun errorScreenTellsNetworkFailuresApart() {
        val switcher = inflated(LoadingStateContentSwitcher(activity))
        // These lambdas re-read the views at each assert, so they see the state after each
        // showError.
        val message = { switcher.requireViewById<TextView>(R.id.errorMessage).text.toString() }
        val networkViews = { switcher.requireViewById<View>(R.id.nonPartialViews).visibility }

        // An UnknownHostException counts as a network failure, so the switcher shows the
        // no-internet subtitle and makes nonPartialViews visible.
        switcher.showError(UnknownHostException("api"), retryListener = CountingRetry())
        assertEquals(View.GONE, content.visibility)
        assertEquals(activity.getString(R.string.shared_error_no_internet_subtitle), message())
        assertEquals(View.VISIBLE, networkViews())

        // Any other exception falls back to the default message and hides that group again, so one
        // switcher swaps between both error layouts.
        switcher.showError(IllegalStateException("500"), retryListener = CountingRetry())
        assertEquals(activity.getString(R.string.shared_error_message_default), message())
        assertEquals(View.GONE, networkViews())
    }

    @Test
    fun retryRunsEachPendingRetryOnce() {
        val switcher = inflated(LoadingStateContentSwitcher(activity))
        val first = CountingRetry()
        val second = CountingRetry()
        // Two errors in a row leave two pending listeners. One click must call both and clear
        // them, so the second click adds nothing, and each count ends at 1.
        switcher.showError(null, retryListener = first)
        switcher.showError(null, retryListener = second)

        val retry = switcher.requireViewById<View>(R.id.btnRetry)
        retry.performClick()
        retry.performClick()

        assertEquals(1, first.count)
        assertEquals(1, second.count)
    }

    @Test
    fun overlayStaysOverContentUntilHidden() {
        val switcher = inflated(LoadingStateContentSwitcher(activity))

        switcher.showOverlay(true, "Wird gespeichert")
        // hideOverlay = false brings the content back while the overlay from showOverlay stays on
        // top of it with its text.
        switcher.showContent(hideOverlay = false)
        val overlayText = switcher.requireViewById<TextView>(R.id.contentSwitcherOverlayText)
        // The overlay is taken to be the parent of the overlay text, and its visibility is the one
        // checked.
        val overlay = overlayText.parent as View
        assertEquals("Wird gespeichert", overlayText.text.toString())
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(View.VISIBLE, content.visibility)

        // The default showContent also hides the overlay.
        switcher.showContent()
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun snackbarErrorOffersRetry() {
        val switcher = inflated(LoadingStateContentSwitcher(activity))
        val retry = CountingRetry()

        switcher.showSnackbarError(retryListener = retry)
        // The Snackbar appears through posted main-thread work, so the looper is idled before its
        // views are looked up in the activity.
        shadowOf(Looper.getMainLooper()).idle()

        val text = activity.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.shared_snackbar_error_network), text.text.toString())
        // Clicking the Snackbar action must call the retry listener exactly once.
        activity.requireViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(1, retry.count)
    }

    @Test
    fun emptyStateCoversContentAndErrorReplacesIt() {
        val switcher = inflated(EmptyStateContentSwitcher(activity))

        // paddingDp is turned into pixels with dpToPx, so 8 becomes 8.dpToPx on the empty-state
        // image's top padding.
        switcher.showEmptyState("Keine Einträge", R.drawable.shared_ic_close, paddingDp = 8)
        val emptyText = switcher.requireViewById<TextView>(R.id.emptyStateText)
        val emptyPage = emptyText.parent as View
        assertEquals(View.VISIBLE, emptyPage.visibility)
        assertEquals("Keine Einträge", emptyText.text.toString())
        assertEquals(8.dpToPx, switcher.requireViewById<ImageView>(R.id.emptyStateImage).paddingTop)

        // An error replaces the empty page: the error message is shown, while the empty page and
        // the content are both GONE.
        switcher.showError("Laden fehlgeschlagen")
        assertEquals("Laden fehlgeschlagen", switcher.requireViewById<TextView>(R.id.errorMessage).text.toString())
        assertEquals(View.GONE, emptyPage.visibility)
        assertEquals(View.GONE, content.visibility)

        switcher.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        // showContent hides the error page again, which is checked through the error message's
        // parent.
        assertEquals(View.GONE, switcher.requireViewById<View>(R.id.errorMessage).let { (it.parent as View).visibility })
    }
}
