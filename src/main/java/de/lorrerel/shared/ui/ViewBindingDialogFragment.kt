/*
 * Base dialog fragment that keeps the binding built by the subclass's bindView only between
 * onCreateView and onDestroyView.
 */
package de.lorrerel.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected var nullableBinding: VB? = null
        private set

    abstract fun bindView(inflater: LayoutInflater, container: ViewGroup?): VB?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = bindView(inflater, container)
        nullableBinding = viewBinding
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed drops the reference to the old view hierarchy, so
        // withBinding does nothing until the view is created again.
        nullableBinding = null
    }

    protected fun withBinding(block: VB.() -> Unit) {
        nullableBinding?.let {
            block(it)
        }
    }
}
