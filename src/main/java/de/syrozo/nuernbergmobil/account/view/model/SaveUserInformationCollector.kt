/*
 * Records each save-user-information state in the view model, then passes it to a callback that
 * can already read the stored value.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import kotlinx.coroutines.flow.FlowCollector

internal class SaveUserInformationCollector(
    private val viewModel: PersonalDataViewModel,
    private val onState: (State<Unit>) -> Unit
) : FlowCollector<State<Unit>> {

    override suspend fun emit(value: State<Unit>) {
        viewModel.saveUserInformation.value = value
        onState.invoke(value)
    }
}
