/*
 * Inflates a layout with this ViewGroup's params but leaves it unattached, so the caller must add
 * it.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)
