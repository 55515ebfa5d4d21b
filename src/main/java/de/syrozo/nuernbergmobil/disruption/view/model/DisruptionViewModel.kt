/*
 * Forwards disruption search text to the injected repository, running each query in viewModelScope
 * so it is cancelled when the ViewModel is cleared.
 */
package de.syrozo.nuernbergmobil.disruption.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.syrozo.core.disruption.domain.repository.DisruptionRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class DisruptionViewModel @Inject constructor(
    private val disruptionRepository: DisruptionRepository,
) : ViewModel() {

    fun search(text: String) {
        viewModelScope.launch {
            disruptionRepository.search(text)
        }
    }
}
