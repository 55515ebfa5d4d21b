package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

/**
 * Callable that pushes a login flag into the view model's _isLoggedIn flow.
 */
internal class LoggedInEmitter(private val viewModel: LegalGuardianViewModel) {
    suspend operator fun invoke(value: Boolean) {
        viewModel._isLoggedIn.emit(value)
    }
}
