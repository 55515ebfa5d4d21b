/*
 * Loads the large profile image for a user information state and stores the resulting bitmap in
 * the model's _userProfileImage. Missing user data or a missing image id clears the image instead
 * of loading one.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.nuernberg.mobil.crm.MessengerModuleApi
import de.syrozo.nuernberg.mobil.crm.model.backend.storage.StorageFileType

internal class AccountViewModelProfileImageLambda(
    private val userInformationState: State<UserInformation>,
    private val model: AccountViewModel
) {

    suspend operator fun invoke() {
        val info = userInformationState.data
        // Without user data there is no image id to load, so any earlier bitmap is cleared.
        if (info == null) {
            model._userProfileImage.value = null
            return
        }

        val imageId = info.imageid
        if (imageId == null) {
            model._userProfileImage.value = null
            return
        }

        // Success stores the bitmap; the failure callback does nothing, so on an error the image
        // keeps its previous value.
        MessengerModuleApi.loadImage(
            imageId,
            StorageFileType.large,
            { bitmap ->
                model._userProfileImage.value = bitmap
            },
            {
                // ignore
            }
        )
    }
}
