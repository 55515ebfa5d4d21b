/*
 * Declares a view model with no state or behaviour of its own.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.ViewModel

class TicketInfoValidityViewModel : ViewModel() {

}
