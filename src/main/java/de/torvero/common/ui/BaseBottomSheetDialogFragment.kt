package de.torvero.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that shows the layout layoutRes; subclasses supply a binding for it.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(@LayoutRes val layoutRes: Int) :
    BottomSheetDialogFragment() {

    abstract val binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutRes, container, false)
}
