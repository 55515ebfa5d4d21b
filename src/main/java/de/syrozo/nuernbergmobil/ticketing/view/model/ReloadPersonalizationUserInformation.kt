package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.repository.LoginState

/**
 * Fetches user information from the view model's userRepository and returns what that call
 * returns.
 */
private suspend fun VoucherViewModel.reloadPersonalizationUserInformation(state: LoginState) =
    userRepository
        .getUserInformation()
