/*
 * Lets the user pick a profile image, agree to its use and then continue to the overview screen,
 * redrawing the screen from the view model's state. Tapping the header button builds an image
 * picker intent and starts it through the registered launcher. The loading flag is set just before
 * the launch and cleared when any result comes back. A successful result hands its uri to the view
 * model. Every state emission redraws all views, and the screen leaves for the info screen when
 * the user is not logged in or is under age.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ui.setupWithNavController
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ImageUploadFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageUploadViewModel

@AndroidEntryPoint
class ImageUploadFragment : Hilt_ImageUploadFragment<ImageUploadFragmentBinding>(R.layout.image_upload_fragment) {

    override val binding by viewBinding(ImageUploadFragmentBinding::bind)
    private val viewModel: ImageUploadViewModel by hiltNavGraphViewModels(R.id.germany_ticket_navigation)

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment is created. Loading is cleared first, so the spinner goes
     * away for success, error and cancel alike.
     */
    private val uploadImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data

        viewModel.setLoading(false)

        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val uri = data?.data
                // Context can be null if the fragment is detached when the result arrives, and the
                // picked image is then dropped.
                if (uri != null && context != null) {
                    viewModel.setImage(uri, context!!.contentResolver)
                }
            }
            ImagePicker.RESULT_ERROR -> {
                Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_LONG).show()
            }
            else -> {
                // This branch also covers a cancelled picker. A toast appears only when the intent
                // still carries a uri, so a plain cancel with no data stays silent.
                if (data != null && data.data != null) {
                    // An error occured
                    Toast.makeText(requireContext(), getString(R.string.error_generic_msg), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findNavController()?.let {
            binding.toolbar.setupWithNavController(it)
        }

        binding.headerAction.setOnClickListener {
            activity?.let {
                // The picker accepts only png and jpeg gallery files, and limits the result to a
                // 500 by 700 crop and size.
                ImagePicker
                    .with(it)
                    .galleryMimeTypes(
                        arrayOf("image/png", "image/jpg", "image/jpeg")
                    )
                    .compress(400)
                    .crop(500f, 700f)
                    .maxResultSize(500, 700)
                    .createIntent { intent ->
                        viewModel.setLoading(true)
                        // Loading is set inside the intent callback, so the spinner shows only
                        // once an intent has actually been built.
                        uploadImage.launch(intent)
                    }
            }
        }

        binding.agreeImageUseToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAgreeImageUse(isChecked)
        }

        binding.next.setOnClickListener {
            // Save runs before navigating. Next is clickable only when the state holds a bitmap
            // and the agreement is set.
            viewModel.save()
            findNavController()?.navigate(
                ImageUploadFragmentDirections.showOverviewFragment()
            )
        }

        safeLaunchInFragment(viewModel.state) { uiState ->
            binding.apply {

                loading.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE

                next.isEnabled =
                    uiState.bitmap != null && uiState.isAgreeImageUse

                // CompoundButton notifies its listener only on a real change, so writing the state
                // back does not loop through setAgreeImageUse.
                agreeImageUseToggle.isChecked = uiState.isAgreeImageUse

                imageUploadDesc.visibility = if (uiState.bitmap == null) View.VISIBLE else View.GONE
                uploadedImgGroup.visibility = if (uiState.bitmap != null) View.VISIBLE else View.GONE

                // With no bitmap, a placeholder and an add icon are shown. With a bitmap, the
                // button switches to an edit icon with a matching description.
                uiState.bitmap.let {
                    if (it != null) {
                        headerImage.setImageBitmap(uiState.bitmap)
                        headerAction.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit)
                        )
                        headerAction.contentDescription = getString(R.string.cd_edit_profile_picture)
                    } else {
                        headerImage.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_account_header)
                        )
                        headerAction.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_add)
                        )
                        headerAction.contentDescription = getString(R.string.cd_add_profile_picture)
                    }
                }
            }

            // Null values do not redirect. For example, isLoggedIn = null with isUnderAge = false
            // keeps the user on this screen; only an explicit false or true triggers the redirect.
            val isNotLoggedInOrUnderAge = uiState.isLoggedIn == false || uiState.isUnderAge == true
            // to Info screen
            if (isNotLoggedInOrUnderAge) {
                findNavController()?.navigate(ImageUploadFragmentDirections.showGermanyTicketInfo())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the picker restores the non-transparent
        // status bar.
        requireActivity().makeTransparentStatusBar(false)
    }
}
