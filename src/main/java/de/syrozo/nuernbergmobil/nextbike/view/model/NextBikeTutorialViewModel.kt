/*
 * Turns each navigation request to a messenger group into a signal that dismisses a dialog. From
 * init onward, it collects the provider's flow in the view model scope and forwards a Unit to
 * dismissDialog.
 */
package de.syrozo.nuernbergmobil.nextbike.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NextBikeTutorialViewModel @Inject constructor(
    private val nasNavigationProvider: NasNavigationProvider
) : ViewModel() {

    /**
     * There is no replay or buffer. A signal emitted while nobody collects dismissDialog is lost.
     */
    private val _mutableDismissDialog = MutableSharedFlow<Unit>()
    val dismissDialog: SharedFlow<Unit> = _mutableDismissDialog.asSharedFlow()

    init {
        // Dismiss the dialog whenever navigation to a messenger group is requested
        viewModelScope.launch {
            nasNavigationProvider.navigateToMessengerGroup()
                .collect {
                    _mutableDismissDialog.emit(Unit)
                }
        }
    }
}
