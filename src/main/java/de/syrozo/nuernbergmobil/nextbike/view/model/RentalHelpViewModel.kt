/*
 * Backs a rental help dialog by passing a reported rental to ReportRental and telling the UI when
 * to close the dialog. On creation it collects the navigation provider's messenger-group flow for
 * the ViewModel's lifetime and emits a dismiss event for each item.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.vehicle.domain.use_case.ReportRental
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the `RentalHelp` component.
 *
 */
@HiltViewModel
class RentalHelpViewModel @Inject constructor(
    private val reportRental: ReportRental,
    private val nasNavigationProvider: NasNavigationProvider,
) : ViewModel() {
    /**
     * There is no replay, so a dismiss event sent while the UI is not collecting is lost.
     */
    private val _mutableDismissDialog = MutableSharedFlow<Unit>()
    val dismissDialog: SharedFlow<Unit> = _mutableDismissDialog.asSharedFlow()

    init {
        // Dismiss the dialog once navigation to a messenger group happens
        viewModelScope.launch {
            nasNavigationProvider.navigateToMessengerGroup()
                .collect {
                    _mutableDismissDialog.emit(Unit)
                }
        }
    }

    /**
     * The rental may be null and is passed on unchanged; the method returns at once while the
     * report runs in viewModelScope.
     */
    fun changeReportRental(rental: Rental?) {
        viewModelScope.launch {
            reportRental(rental)
        }
    }
}
