package de.syrozo.core.account.data.usecase

import kotlinx.coroutines.flow.Flow

/** Provides notifications about updates of user data. */
interface UserDataUpdated {

  /** [Flow] to listen for updates of user data. */
  suspend operator fun invoke(): Flow<Unit>
}
