/*
 * Forwards a user-information value downstream only if the user passes the age check and the
 * current personalization names pass validation; otherwise it emits UnderAge or InvalidName on
 * channel and drops the value. The age check runs first, so a user who fails both checks gets only
 * UnderAge.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.util.ageCheck
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.common.util.validOrNullFirstName
import de.syrozo.core.common.util.validOrNullLastName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("UNCHECKED_CAST")
public class `PurchaseViewModel$googlePayPurchase$$inlined$filter$1$2`<T>(
        private val downstream: FlowCollector<T>,
        private val viewModel: PurchaseViewModel,
        private val channel: MutableSharedFlow<in PurchaseViewModel.PurchaseEffect>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    val it = (`value`) as State.Idle<UserInformation>
    val userInformation = it.data
    // Null data or a null birthdate skips the age check.
    val birthdate = userInformation?.birthdate
    if (birthdate != null) {
      if (!birthdate.ageCheck(16)) {
        channel.emit(PurchaseViewModel.PurchaseEffect.UnderAge)
        return
      }
    }
    // Either name failing its validator is enough to reject the value.
    if (!viewModel.personalization.value?.firstName.validOrNullFirstName() || !viewModel.personalization.value?.lastName.validOrNullLastName()) {
      channel.emit(PurchaseViewModel.PurchaseEffect.InvalidName)
      return
    }
    downstream.emit(`value`)
  }
}
