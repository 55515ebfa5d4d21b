package de.torvero.common.ui

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * The base of the small action sheets (a title, up to two actions and abort).
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding>(@LayoutRes layoutRes: Int) :
    BaseBottomSheetDialogFragment<VB>(layoutRes)
