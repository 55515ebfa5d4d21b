/*
 * Fragments get their binding through FragmentViewBindingDelegate from a View-based factory;
 * activities inflate theirs lazily with their own layoutInflater on first access.
 */
package de.torvero.common.ui.util

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import de.torvero.common.ui.FragmentViewBindingDelegate
import kotlin.LazyThreadSafetyMode

fun <VB : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> VB) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking, so the binding should be read only on the main thread.
        bindingInflater.invoke(layoutInflater)
    }
