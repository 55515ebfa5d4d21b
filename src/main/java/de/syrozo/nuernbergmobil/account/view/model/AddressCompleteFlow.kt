package de.syrozo.nuernbergmobil.account.view.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// The address is complete when every value is set and no string value is empty.
internal fun addressCompleteFlow(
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
    // A blank string such as " " counts as filled; only null and the empty string mark it
    // incomplete.
    viewModel.addressComplete.value = filled.size == results.size
}
