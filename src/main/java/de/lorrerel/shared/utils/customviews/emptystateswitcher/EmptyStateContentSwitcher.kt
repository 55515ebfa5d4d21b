/*
 * Switches a FrameLayout between its own first child, an inflated error page and an empty-state
 * page that sits over the content. After XML inflation the view appends two ViewStubs behind its
 * declared children, so the content stays at index 0 and the stubs are drawn on top of it. Showing
 * a page sets the visibility of its stub, which inflates the stub on first use. Each stub's
 * inflated id equals its own id, so later lookups and visibility checks keep working on the
 * inflated layout. Text and image views inside a page are looked up by id only after that page has
 * been made visible.
 */
package de.lorrerel.shared.utils.customviews.emptystateswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import de.lorrerel.shared.R
import de.lorrerel.shared.utils.extensions.dpToPx

class EmptyStateContentSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var stubEmptyPage: ViewStub
    private lateinit var stubError: ViewStub
    private var currentViewId: Int = -1

    private var errorLayout: View? = null
    private var textViewEmptyState: TextView? = null
    private var imageEmptyState: AppCompatImageView? = null
    private var errorId: Int = 0
    private var overlayBackgroundColor: Int? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor no stubs are created, so only the declared content is previewed.
        if (isInEditMode) {
            return
        }

        initEmptyPageStub()
        initErrorStub()
    }

    @Suppress("UNUSED")
    fun showContent(hideOverlay: Boolean = true) {
        // Expects the content to be the first child declared in XML, since the stubs are added
        // after it. With hideOverlay false the empty page keeps its current visibility.
        updateVisibility(getChildAt(0), hideOverlay)
    }

    fun showError(errorText: String, hideOverlay: Boolean = true) {
        displayError(hideOverlay)

        // errorId is both the stub id and the inflated id, so once displayError has inflated the
        // stub this returns the inflated error layout.
        errorLayout = findViewById(errorId)
        errorLayout?.let { setupErrorScreen(it, errorText) }
    }

    fun showEmptyState(
        text: String,
        imageDrawableRes: Int,
        overlayBackgroundColor: Int? = null,
        paddingDp: Int? = null) {
        displayEmptyState(text, imageDrawableRes, overlayBackgroundColor, paddingDp)
    }

    @Suppress("UNUSED")
    fun isOverlayVisible() = stubEmptyPage.visibility == View.VISIBLE

    private fun initErrorStub() {
        stubError = ViewStub(context)
        errorId = View.generateViewId()
        setStubIds(stubError, errorId)
        stubError.layoutResource = R.layout.shared_content_switcher_error_empty_state
        stubError.setOnInflateListener { _, inflatedView -> currentViewId = inflatedView.id }

        addView(stubError)
    }

    private fun initEmptyPageStub() {
        stubEmptyPage = ViewStub(context)
        setStubIds(stubEmptyPage)
        stubEmptyPage.layoutResource = R.layout.shared_content_switcher_empty_state
        stubEmptyPage.setOnInflateListener { _, inflatedView ->
            currentViewId = inflatedView.id
            this.overlayBackgroundColor?.let {
                inflatedView.setBackgroundColor(ContextCompat.getColor(context, it))
            }
        }

        addView(stubEmptyPage)
    }

    /**
     * One generated id for both the stub and its inflated view keeps the id comparisons in
     * updateVisibility valid before and after inflation.
     */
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
        // The empty page overlay is left untouched unless its visibility should be updated too
        children.forEach {
            // Example: showContent(false) while the empty page is visible shows the content and
            // hides the error stub, but skips the empty page, so it stays visible on top.
            if (it.id != stubEmptyPage.id || updateOverlayVisibility) {
                it.visibility = if (it.id == v.id) View.VISIBLE else View.GONE
            }
        }

        currentViewId = v.id
    }

    private fun displayError(updateOverlayVisibility: Boolean) {
        updateVisibility(stubError, updateOverlayVisibility)
    }

    private fun displayEmptyState(
        text: String,
        imageDrawableRes: Int,
        overlayBackgroundColorDrawableRes: Int?,
        forcePaddingInDp: Int?) {

        // Stored before the stub is made visible so the inflate listener can apply it; the color
        // is read only at first inflation.
        this.overlayBackgroundColor = overlayBackgroundColorDrawableRes
        // The content is not hidden here; the empty page is layered over it.
        stubEmptyPage.visibility = View.VISIBLE
        stubError.visibility = View.GONE

        // Cached once found; a lookup that returns null is retried on the next call.
        if (textViewEmptyState == null) {
            textViewEmptyState = findViewById(R.id.emptyStateText)
        }
        if (imageEmptyState == null) {
            imageEmptyState = findViewById(R.id.emptyStateImage)
        }

        textViewEmptyState?.text = text
        imageEmptyState?.setImageDrawable(ContextCompat.getDrawable(context, imageDrawableRes))
        forcePaddingInDp?.let {
            val forcePaddingInPx = it.dpToPx
            imageEmptyState?.setPadding(forcePaddingInPx, forcePaddingInPx, forcePaddingInPx, forcePaddingInPx)
        }

    }

    private fun setupErrorScreen(view: View, errorText: String?) {
        val textViewErrorMessage = view.findViewById<TextView>(R.id.errorMessage)

        textViewErrorMessage?.text = errorText
    }

}
