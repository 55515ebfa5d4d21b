/*
 * Declares a suspending, callable use case that returns a flow of states, each holding an optional
 * product list.
 */
package de.syrozo.core.ticketing.product.domain.use_case

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.vehicle.data.entity.DataStrategy
import kotlinx.coroutines.flow.Flow

interface GetGenericProducts { suspend operator fun invoke(dataStrategy: DataStrategy): Flow<State<List<Product>?>> }
