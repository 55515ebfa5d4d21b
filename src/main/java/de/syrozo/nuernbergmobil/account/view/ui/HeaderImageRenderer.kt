/*
 * Switches the account header between two looks depending on whether a profile bitmap exists. With
 * a bitmap it shows that image, a light-gray card stroke and an edit action. Without one it shows
 * the default header drawable, a primary-colored stroke and an add action. Both branches set the
 * same four header properties, so nothing from the previous look is left behind.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AccountFragmentBinding

internal class HeaderImageRenderer(
    private val binding: AccountFragmentBinding,
    private val fragment: AccountFragment,
) {

    /**
     * requireContext throws when the fragment is not attached, so call this only while it is.
     */
    fun render(bitmap: Bitmap?) {
        if (bitmap != null) {
            binding.accountHeader.headerImage.setImageBitmap(bitmap)
            binding.accountHeader.headerImageCV.strokeColor = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.lightGray
            )
            binding.accountHeader.headerAction.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_edit
                )
            )
            // The content description changes along with the icon, so accessibility services
            // announce edit here rather than add.
            binding.accountHeader.headerAction.contentDescription =
                fragment.getString(R.string.cd_edit_profile_picture)

        } else {
            binding.accountHeader.headerImageCV.strokeColor =
                ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
            binding.accountHeader.headerImage.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_account_header
                )
            )
            binding.accountHeader.headerAction.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_add
                )
            )
            binding.accountHeader.headerAction.contentDescription =
                fragment.getString(R.string.cd_add_profile_picture)
        }
    }
}
