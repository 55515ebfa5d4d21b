package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Personal data is complete when every value is set and no string value is empty.
internal fun personalDataCompleteFlow(
    viewModel: PersonalDataViewModel,
    flows: List<Flow<Any?>>
) = combine(
    flows
) { results ->
    val filled = results.filter { result ->
        when (result) {
            is String -> result.isNotEmpty()
            else -> result != null
        }
    }
    // With "x", "" and 3, two of three values count as filled, so false; zero counts as filled.
    viewModel.personalDataComplete.value = filled.size == results.size
}
