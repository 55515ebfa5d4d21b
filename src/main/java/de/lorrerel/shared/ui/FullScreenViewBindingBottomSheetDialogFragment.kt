/*
 * Base bottom sheet dialog that builds its content through a subclass's binding and opens it at
 * the full window height. onCreateView stores the binding from bindView, withBinding runs code
 * only while that binding is set, and onDestroyView clears it. When the dialog is shown, its
 * listener resizes the sheet container and expands it with collapsing skipped.
 */
package de.lorrerel.shared.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lorrerel.shared.R

abstract class FullScreenViewBindingBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    protected var nullableBinding: VB? = null
        private set

    abstract fun bindView(inflater: LayoutInflater, container: ViewGroup?): VB?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = bindView(inflater, container)
        nullableBinding = viewBinding
        return viewBinding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast holds because BottomSheetDialogFragment's onCreateDialog builds a
            // BottomSheetDialog.
            setOnShowListener { dialogInterface: DialogInterface? ->
                setupFullHeight(dialogInterface as BottomSheetDialog)
            }
            // Resize mode lets the window shrink when the soft keyboard opens, keeping the content
            // above it.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nullableBinding = null
    }

    /**
     * Does nothing if called before onCreateView or after onDestroyView, or when bindView returned
     * null.
     */
    protected fun withBinding(block: VB.() -> Unit) {
        nullableBinding?.let {
            block(it)
        }
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams? = bottomSheet.layoutParams

        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // skipCollapsed makes dragging down hide the sheet instead of stopping at a collapsed peek
        // height.
        behavior.skipCollapsed = true
    }

    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
}
