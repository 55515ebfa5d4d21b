/*
 * Shows a price change notice and asks the user to agree to it. The four texts are rendered from
 * HTML string resources. The submit button's enabled state follows the agreement checkbox. Tapping
 * submit publishes a fragment result under AGREE_VAG_RAD_TARIFF and then closes the screen, while
 * the back icon closes it without any result.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikePriceIncreaseFragmentBinding

@AndroidEntryPoint
class NextBikePriceIncreaseFragment : Hilt_NextBikePriceIncreaseFragment<NextBikePriceIncreaseFragmentBinding>(
    R.layout.next_bike_price_increase_fragment
) {
    override val binding: NextBikePriceIncreaseFragmentBinding by viewBinding(NextBikePriceIncreaseFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            toolbar.setNavigationIcon(R.drawable.ic_modal_back)
            toolbar.title = getString(R.string.nextbike_price_increase)
            toolbar.navigationContentDescription = getString(R.string.cd_back)
            toolbar.setNavigationOnClickListener { dismiss() }

            title.setHtml(getString(R.string.nextbike_price_increase_title))
            bikeDetails.setHtml(getString(R.string.nextbike_price_increase_bike_details))
            cargoDetails.setHtml(getString(R.string.nextbike_price_increase_cargo_details))
            details.setHtml(getString(R.string.nextbike_price_increase_details))

            // The listener fires only on changes, so the initial enabled state of submit comes
            // from the layout. Unchecking the box disables submit again.
            agreeChangePrice.setOnCheckedChangeListener { _, isChecked ->
                submit.isEnabled = isChecked
            }

            submit.setOnClickListener {
                // The result is set before dismiss. The bundle carries the integer 2 under the
                // same string that serves as the request key.
                setFragmentResult(
                    AGREE_VAG_RAD_TARIFF,
                    bundleOf(AGREE_VAG_RAD_TARIFF to 2)
                )
                dismiss()
            }
        }
    }

    companion object {
        /**
         * This is public so a caller can use the same string to register its result listener and
         * to read the value from the bundle.
         */
        const val AGREE_VAG_RAD_TARIFF = "AGREE_VAG_RAD_TARIFF"
    }
}
