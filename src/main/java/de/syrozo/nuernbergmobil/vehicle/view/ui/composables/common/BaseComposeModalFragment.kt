/*
 * Shows a Compose screen as a bottom-sheet dialog stretched to the full display height and locked
 * open. onCreateDialog registers a show listener, so sizing happens only after the dialog is shown
 * and its sheet view exists. onViewCreated then paints the returned view with the primary color.
 * Each resume refreshes the status bar, and the first resume also registers a back handler that
 * navigates up.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.composables.common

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
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.torvero.common.R
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.isStatusBarTranslucent
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar

/**
 * Base class for an ComposeView wrapped into a fullscreen modal layout.
 *
 * [Fragment.onResume] -> sets the status bar and navigates up on back press.
 *
 *
 * @param screen The content to display.
 */
abstract class BaseComposeModalFragment(
    screen: Fragment.() -> ComposeView
) : BaseComposeBottomSheetDialogFragment(screen) {

    /**
     * Kept so the back handler is registered only once across repeated resumes.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return screen()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext()).apply {
            // The sheet container lookup works only once the dialog is showing, hence the
            // listener.
            setOnShowListener { di ->
                setupFullHeight(di as BottomSheetDialog)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        )
    }

    override fun onResume() {
        super.onResume()
        requireActivity().let { it.makeTransparentStatusBar(requireActivity().isStatusBarTranslucent()) }
        if (backCallback == null) {
            // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
            // fragment is destroyed.
            backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
                findNavController()?.navigateUp()
            }
        }
    }

    private fun setupFullHeight(dialog: BottomSheetDialog) {
        // Skips sizing if the fragment is no longer attached when the show event fires.
        context ?: return
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight(dialog.context)

        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        // Peek height equals the full height, e.g. 2340 px on a 2340 px tall display, so even the
        // collapsed state fills the screen; disabling dragging keeps the user from swiping the
        // sheet down.
        behavior.peekHeight = windowHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }

    private fun getWindowHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        displayMetrics.setTo(context.resources.displayMetrics)
        return displayMetrics.heightPixels
    }


}
