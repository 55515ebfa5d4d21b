package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.asFlow
import de.torvero.common.repository.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

// Registered users follow the loading state of the payment providers, everyone else is never loading
private class PaymentProvidersFlow(private val viewModel: PurchaseViewModel) :
    suspend (LoginState) -> Flow<Boolean> {
    override suspend fun invoke(loginState: LoginState): Flow<Boolean> =
        if (loginState == LoginState.REGISTERED)
            viewModel.paymentProviders.asFlow().map {
                it.isLoading()
            }
        else
            flow { emit(false) }
}
