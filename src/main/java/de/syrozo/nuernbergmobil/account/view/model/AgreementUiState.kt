/*
 * Holds agreement UI state: a loading flag plus a nullable list of agreements.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.syrozo.core.account.data.entity.Agreement

data class AgreementUiState(
    val isLoading: Boolean,
    val agreement: List<Agreement>?,
)
