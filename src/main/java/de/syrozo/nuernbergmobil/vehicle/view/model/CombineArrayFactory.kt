/*
 * Supplies a new array of nulls with one slot for each flow it was given.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import kotlinx.coroutines.flow.Flow

internal class CombineArrayFactory(private val flows: Array<out Flow<Boolean>>) : () -> Array<Boolean?> {
    override fun invoke(): Array<Boolean?> = arrayOfNulls<Boolean>(flows.size)
}
