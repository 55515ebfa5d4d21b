/*
 * Shows the price sheet for either a regular or a cargo bike. newInstance picks the matching
 * PriceInfo from a PriceByVehicleType and stores it, with a cargo flag, in the arguments bundle.
 * onViewCreated reads both back: the flag chooses the image and headline, and the PriceInfo fills
 * up to four price lines rendered as HTML. Two buttons open tariff pages, one in an in-app web
 * fragment and one through openUrl. The fragment relies on being built through newInstance,
 * because isCargo calls requireArguments.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.util.isGerman
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.ui.util.setHtml
import de.torvero.common.util.formatPriceWithoutFloatingPoint
import de.torvero.common.vehicle.data.entity.PriceByVehicleType
import de.torvero.common.vehicle.data.entity.PriceInfo
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.NextBikeCostsInfoFragmentBinding

@AndroidEntryPoint
class NextBikeCostsInfoFragment : Hilt_NextBikeCostsInfoFragment<NextBikeCostsInfoFragmentBinding>(
    R.layout.next_bike_costs_info_fragment
) {
    override val binding: NextBikeCostsInfoFragmentBinding by viewBinding(NextBikeCostsInfoFragmentBinding::bind)

    /**
     * This is read from the arguments on every access. requireArguments throws if the fragment was
     * created without arguments, while a missing key yields false, meaning a regular bike.
     */
    private val isCargo: Boolean get() = requireArguments().getBoolean(EXTRA_IS_CARGO, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            toolbar.setNavigationIcon(R.drawable.ic_modal_close)
            toolbar.navigationContentDescription = getString(R.string.cd_close)
            toolbar.setNavigationOnClickListener { dismiss() }

            // context is null only while the fragment is detached. In that case the image keeps
            // whatever the layout gives it.
            context?.let {
                image.setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        if (isCargo) R.drawable.cargo_bike_prices else R.drawable.bike_prices
                    )
                )
            }

            costsHeadline.text = getString(
                if (isCargo) R.string.nextbike_cost_title_cargo
                else R.string.nextbike_cost_title_bike
            )

            arguments?.apply {
                // From API 33 (TIRAMISU) the typed getParcelable is used. Older versions use the
                // deprecated untyped call with a safe cast, so a value of another type becomes
                // null instead of throwing. The suppression covers that deprecated call.
                @Suppress("DEPRECATION")
                val priceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(EXTRA_PRICE_INFO, PriceInfo::class.java)
                } else {
                    getParcelable<Parcelable>(EXTRA_PRICE_INFO) as? PriceInfo
                }

                // With no PriceInfo in the arguments, none of the price lines is filled and they
                // keep their layout text.
                priceInfo?.also {
                    // Each amount is a cent value formatted by formatPriceWithoutFloatingPoint,
                    // inserted into the string resource and then applied as HTML so markup in the
                    // resource takes effect.
                    point1.text.setHtml(
                        getString(
                            R.string.nextbike_cost_start_fees,
                            priceInfo.startFeeCents.formatPriceWithoutFloatingPoint()
                        )
                    )

                    point2.text.setHtml(
                        getString(
                            R.string.nextbike_cost_per_minute,
                            priceInfo.rentingFeeCentsPerMinute.formatPriceWithoutFloatingPoint()
                        )
                    )

                    // The daily maximum is optional, and when it is null point3 is left untouched.
                    // The resource receives the minutes as plain text and the cap as a formatted
                    // price.
                    priceInfo.dailyMaximum?.also {
                        point3.text.setHtml(
                            getString(
                                R.string.nextbike_cost_max_per_day,
                                it.correspondingMinutes.toString(),
                                it.totalMaxCents.formatPriceWithoutFloatingPoint()
                            )
                        )
                    }

                    point4.text.setHtml(
                        getString(
                            R.string.nextbike_cost_fees_return_outside_area,
                            priceInfo.potentialServiceFeeCents.formatPriceWithoutFloatingPoint()
                        )
                    )
                }
            }

            // Opens the tickets page inside the app by showing a web fragment through the parent
            // fragment manager.
            moreInfo.setOnClickListener {
                parentFragmentManager.show(
                    BikeTicketWebFragment.newInstance("https://www.transit-operator.example/tickets-abo/alle-tickets/#Jahres-undMonatstickets")
                )
            }

            costsOverview.setOnClickListener {
                // isGerman() selects the German or English tariff page, which is then opened with
                // openUrl using the current context.
                val url = if (isGerman()) {
                    "https://www.bike-rental.example/de/#tarife"
                } else {
                    "https://www.bike-rental.example/en/#tariffs"
                }
                url.openUrl(requireContext())
            }
        }
    }

    companion object {
        /**
         * Only the PriceInfo for the chosen type (CARGO_BIKE or BIKE) is stored together with the
         * flag, so the fragment never sees the other type's prices.
         */
        fun newInstance(priceByVehicleType: PriceByVehicleType, isCargo: Boolean) =
            NextBikeCostsInfoFragment().apply {
                arguments = bundleOf(
                    EXTRA_PRICE_INFO to if (isCargo) priceByVehicleType.CARGO_BIKE else priceByVehicleType.BIKE,
                    EXTRA_IS_CARGO to isCargo
                )
            }

        /**
         * These keys are shared by newInstance and the readers in onViewCreated and isCargo.
         * Renaming one side alone would make the lookups return null or false.
         */
        private const val EXTRA_PRICE_INFO = "priceInfo"
        private const val EXTRA_IS_CARGO = "isCargo"
    }
}
