/*
 * Use case streaming WidgetTicket values, called like a function.
 */
package de.syrozo.nuernbergmobil.widget

import kotlinx.coroutines.flow.Flow

interface GetWidgetTicket {

    operator fun invoke(): Flow<WidgetTicket>

}
