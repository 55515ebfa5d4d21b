package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.FlowCollector

/**
 * flow-collector for the loading state of the personal data flow
 */
private class PersonalDataLoadingCollector<T>(private val viewModel: PersonalDataViewModel) : FlowCollector<Boolean> {

    /**
     * The latest emitted flag overwrites viewModel.loading, so the last value wins.
     */
    override suspend fun emit(value: Boolean) {
        viewModel.loading.value = value
    }
}
