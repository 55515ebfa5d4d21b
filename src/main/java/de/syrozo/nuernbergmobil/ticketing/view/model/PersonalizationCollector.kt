/*
 * Copies loaded user information into the purchase option's personalization. A state without data
 * returns early and changes nothing. Otherwise the view model's current purchase option decides
 * whether the name and birthdate are copied in or cleared.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizationCollector(private val viewModel: PurchaseViewModel) :
  FlowCollector<State<UserInformation>> {

  override suspend fun emit(value: State<UserInformation>) {
    val userInfo = value.data ?: return
    with(viewModel) {
      // Details are copied when personalizationParam is null, which also covers a null purchase
      // option or product. A set parameter clears all three fields to null instead.
      if (purchaseOption.value?.product?.personalizationParam == null) {
        purchaseOptionRepository.changePersonalization(
          firstName = userInfo.firstname,
          lastName = userInfo.lastname,
          birthday = userInfo.birthdate
        )
      } else {
        purchaseOptionRepository.changePersonalization(
          firstName = null,
          lastName = null,
          birthday = null
        )
      }
    }
  }
}
