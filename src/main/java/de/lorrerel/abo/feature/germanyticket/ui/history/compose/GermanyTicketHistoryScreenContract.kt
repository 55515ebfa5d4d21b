package de.lorrerel.abo.feature.germanyticket.ui.history.compose

/**
 * Contract for actions in Germany Ticket History Screen.
 */
interface GermanyTicketHistoryScreenContract {
    /**
     * On back button pressed action
     */
    fun onBackPressed()

    /**
     * Callback for user click on retry action.
     */
    fun onRetryClicked()
}
