/*
 * Turns an inflated view into a MainFragmentBinding by delegating to its bind function.
 */
package de.torvero.vag.main

import android.view.View
import de.torvero.vag.databinding.MainFragmentBinding

private object MainFragmentBinder : (View) -> MainFragmentBinding by MainFragmentBinding::bind
