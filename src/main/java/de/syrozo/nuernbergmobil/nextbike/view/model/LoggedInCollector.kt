/*
 * Forwards every emitted Boolean straight to the view model's _loggedIn by interface delegation.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import kotlinx.coroutines.flow.FlowCollector

private class LoggedInCollector(viewModel: NextBikeVehicleInfoSheetViewModel) :
    FlowCollector<Boolean> by viewModel._loggedIn
