/*
 * Switches a FrameLayout between its first declared child, a loading page and an error page with a
 * retry button, with a separate overlay that can be shown on top of any of them. After XML
 * inflation three ViewStubs are appended behind the declared content. Each stub uses one generated
 * id for both itself and its inflated layout, so id comparisons and findViewById keep working once
 * it inflates. Retry callbacks passed to showError are queued in retryListeners and run on the
 * next button click. Snackbar errors show the content first and then hand off to
 * SnackbarErrorHandler.
 */
package de.lorrerel.shared.utils.customviews.loadingswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import de.lorrerel.shared.R
import de.lorrerel.shared.utils.extensions.isNetworkException
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

class LoadingStateContentSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var stubLoading: ViewStub
    private lateinit var stubError: ViewStub
    private lateinit var stubOverlay: ViewStub
    private var currentViewId: Int = -1
    /**
     * Copy-on-write, so listeners can be removed while the click handler is iterating over them.
     */
    private val retryListeners = CopyOnWriteArrayList<OnRetry>()

    private var errorLayout: View? = null
    private var textViewOverlay: TextView? = null
    private var errorId: Int = 0
    private var overlayBackgroundColor: Int? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        initLoadingStub()
        initErrorStub()
        initOverlayStub()
    }

    fun showContent(hideOverlay: Boolean = true) {
        // Relies on the content being child 0, since the stubs are appended after the declared
        // children.
        updateVisibility(getChildAt(0), hideOverlay)
    }

    fun showProgressbar(hideOverlay: Boolean = true) {
        updateVisibility(stubLoading, hideOverlay)
    }

    fun showError(
        throwable: Throwable?,
        hideOverlay: Boolean = true,
        retryListener: OnRetry) {
        displayError(hideOverlay)

        errorLayout = findViewById(errorId)
        errorLayout?.let {
            it.findViewById<Button>(R.id.btnRetry)?.let { button ->
                retryListeners.add(retryListener)
                button.setOnClickListener {
                    retryListeners.forEach { retry: OnRetry ->
                        retry.retry()
                        retryListeners.remove(retry)
                    }
                }
            }
            setupErrorScreen(it, throwable)
        }
    }

    fun showSnackbarError(snackbarDuration: Int? = null, retryListener: OnRetry) {
        showContent()
        // Restores the content and, by default, hides the overlay before the snackbar error is
        // shown.
        SnackbarErrorHandler(this, retryListener, R.string.shared_snackbar_error_network, snackbarDuration).showError()
    }

    /**
     * Same as the other overload, but with a caller-chosen message resource and an optional retry
     * listener.
     */
    fun showSnackbarError(message: Int, snackbarDuration: Int? = null, retryListener: OnRetry?) {
        showContent()
        SnackbarErrorHandler(this, retryListener, message, snackbarDuration).showError()
    }

    fun showOverlay(
        show: Boolean,
        text: String? = null,
        overlayBackgroundColor: Int? = null) {
        displayOverlay(show, text, overlayBackgroundColor)
    }

    @Suppress("UNUSED")
    fun isOverlayVisible() = stubOverlay.visibility == View.VISIBLE

    private fun initLoadingStub() {
        stubLoading = ViewStub(context)
        setStubIds(stubLoading)
        stubLoading.layoutResource = R.layout.shared_content_switcher_loading
        stubLoading.setOnInflateListener { _, inflatedView -> currentViewId = inflatedView.id }

        addView(stubLoading)
    }

    private fun initErrorStub() {
        stubError = ViewStub(context)
        errorId = View.generateViewId()
        setStubIds(stubError, errorId)
        stubError.layoutResource = R.layout.shared_content_switcher_error_retry_loading_state
        stubError.setOnInflateListener { _, inflatedView -> currentViewId = inflatedView.id }

        addView(stubError)
    }

    private fun initOverlayStub() {
        stubOverlay = ViewStub(context)
        setStubIds(stubOverlay)
        stubOverlay.layoutResource = R.layout.shared_content_switcher_loading_overlay
        stubOverlay.setOnInflateListener { _, inflatedView ->
            currentViewId = inflatedView.id
            this.overlayBackgroundColor?.let {
                inflatedView.setBackgroundColor(ContextCompat.getColor(context, it))
            }
        }

        addView(stubOverlay)
    }

    private fun setStubIds(stub: ViewStub) {
        val id4Stub = View.generateViewId()
        stub.id = id4Stub
        stub.inflatedId = id4Stub
    }

    private fun setStubIds(stub: ViewStub, id4Stub: Int) {
        stub.id = id4Stub
        stub.inflatedId = id4Stub
    }

    private fun updateVisibility(v: View, updateOverlayVisibility: Boolean) {
        // The overlay is left untouched unless its visibility should be updated too
        children.forEach {
            // The overlay changes only when updateOverlayVisibility is true. Every other child is
            // shown if its id matches v and set to GONE otherwise, which inflates v when it is a
            // stub.
            if (it.id != stubOverlay.id || updateOverlayVisibility) {
                it.visibility = if (it.id == v.id) View.VISIBLE else View.GONE
            }
        }

        currentViewId = v.id
    }

    private fun displayError(updateOverlayVisibility: Boolean) {
        updateVisibility(stubError, updateOverlayVisibility)
    }

    private fun displayOverlay(
        show: Boolean,
        text: String?,
        overlayBackgroundColorDrawableRes: Int?) {
        // Kept before the stub becomes visible because the inflate listener reads it, so the color
        // is applied only at first inflation.
        this.overlayBackgroundColor = overlayBackgroundColorDrawableRes
        // If show is false on the first call, the stub stays uninflated and the text lookup below
        // returns null, so the lookup is retried on a later call.
        stubOverlay.visibility = if (show) View.VISIBLE else View.GONE
        if (textViewOverlay == null) {
            textViewOverlay = findViewById(R.id.contentSwitcherOverlayText)
        }

        // A null text clears the overlay label.
        textViewOverlay?.text = text
    }

    private fun setupErrorScreen(view: View, throwable: Throwable?) {
        val isNetworkException = throwable.isNetworkException()
        val textViewErrorMessage = view.findViewById<TextView>(R.id.errorMessage)
        val layoutViews = view.findViewById<View>(R.id.nonPartialViews)

        // The views in nonPartialViews are shown only for network errors; other errors get the
        // default message and are logged when a throwable is present.
        layoutViews?.visibility = if (isNetworkException) View.VISIBLE else View.GONE

        if (isNetworkException) {
            textViewErrorMessage?.setText(R.string.shared_error_no_internet_subtitle)
        } else {
            textViewErrorMessage?.setText(R.string.shared_error_message_default)
            throwable?.let { Timber.e(it) }
        }
    }

}
