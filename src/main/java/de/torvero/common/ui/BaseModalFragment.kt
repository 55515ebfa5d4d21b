/*
 * Turns a bottom-sheet base fragment into a full-height modal that cannot be dragged.
 * onCreateDialog builds a BottomSheetDialog whose show listener calls setupFullHeight, which sizes
 * the sheet from getWindowHeight. onViewCreated colours the view and, when a PushServiceDelegate
 * is bound, dismisses the modal on any push state. onResume resets the status bar and registers a
 * fresh back callback tied to this fragment's lifecycle.
 */
package de.torvero.common.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import de.lorrerel.shared.utils.extensions.isStatusBarTranslucent
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.R
import de.torvero.common.push.delegate.PushServiceDelegate
import de.torvero.common.ui.util.findNavController

import java.util.Optional

import javax.inject.Inject

import kotlin.jvm.optionals.getOrNull

import kotlinx.coroutines.launch

abstract class BaseModalFragment<VB : ViewBinding>(@LayoutRes val layoutModalRes: Int) :
    BaseBottomSheetDialogFragment<VB>(layoutModalRes) {

    /**
     * Optional, so the fragment can still be injected when no PushServiceDelegate is bound;
     * getOrNull below then skips the push collection.
     */
    @Inject
    lateinit var pushServiceDelegate: Optional<PushServiceDelegate>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the dialog hosts the inflated view rather than the container.
        return inflater.inflate(layoutModalRes, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            // Stretch the sheet to the full window height once it is shown
            setOnShowListener {
                setupFullHeight(it as BottomSheetDialog)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )

        // Scoped to the view lifecycle, so the collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            pushServiceDelegate.getOrNull()?.pushState()?.collect {
                // Close the modal whenever a push state arrives
                dismiss()
            }
        }
    }

    private var backCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        requireActivity().run {
            makeTransparentStatusBar(isStatusBarTranslucent())
        }
        // Added in the disabled state with this fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed. The one from the previous resume is removed first.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            findNavController()?.navigateUp()
        }
    }

    private fun setupFullHeight(dialog: BottomSheetDialog) {
        if (context == null) return
        // design_bottom_sheet is the Material container inside BottomSheetDialog; if the lookup
        // returns null, the cast throws.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight(dialog.context)
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // A peek height equal to the full height plus the expanded state opens the sheet
        // completely, and turning dragging off keeps the user from pulling it down to collapse or
        // hide it.
        bottomSheetBehavior.peekHeight = windowHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
    }

    private fun getWindowHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        // Copies the resource metrics, so for a 1080 by 2400 portrait display the sheet and its
        // peek height both become 2400 pixels.
        displayMetrics.setTo(context.resources.displayMetrics)
        return displayMetrics.heightPixels
    }
}
