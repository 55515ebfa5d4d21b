/*
 * Shows a searchable list of group entries that the view model loads. Pull-to-refresh and the
 * first view creation call refresh. Each list the view model emits replaces the adapter data and
 * has the current search text applied again. Both the data stream and the error stream stop the
 * refresh spinner. The adapter reaches the fragment through its Contract: taps open push settings,
 * and image requests are passed on to the view model.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentLiftSubscriptionsBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushDetailsFragment
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class LiftSubscriptionsFragment :
    ViewBindingFragment<FragmentLiftSubscriptionsBinding>(),
    LiftSubscriptionsAdapter.Contract,
    MessengerKoinComponent {

    private val viewModel by viewModel<LiftSubscriptionsViewModel>()
    private val messengerImageLoader by inject<MessengerImageLoader>()

    /**
     * Lazy, so one adapter is built per fragment and kept while views are torn down and rebuilt;
     * it gets this fragment as its Contract.
     */
    private val adapter: LiftSubscriptionsAdapter by lazy {
        LiftSubscriptionsAdapter(this, messengerImageLoader)
    }

    override fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiftSubscriptionsBinding {
        return FragmentLiftSubscriptionsBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached here to keep the old
        // RecyclerView from staying attached to it.
        nullableBinding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@LiftSubscriptionsFragment.adapter
                setHasFixedSize(true)
            }

            toolbar.apply {
                setup(getString(R.string.menu_channel_lifts))
                setNavigationOnClickListener {
                    // Hide the keyboard before leaving the screen
                    val imm: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)

                    findNavController().navigateUp()
                }
            }

            // The spinner stays on until groupStream or errorStream emits; both observers below
            // turn it off.
            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }

            searchView.setOnClickListener {
                (it as SearchView).onActionViewExpanded()
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Filters on every keystroke, so the submit callback below needs no work of
                    // its own.
                    adapter.filter(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return true
                }

            })

            with(viewModel) {
                groupStream().observe(viewLifecycleOwner) { lifts ->
                    adapter.changeData(lifts)
                    // Applies the query again because changeData brings in the full list, e.g.
                    // with "ab" typed, a refreshed list still shows only matches.
                    adapter.filter(searchView.query?.toString())

                    swipeRefreshLayout.isRefreshing = false
                }
                // Errors must clear the spinner as well, or a failed load leaves it spinning.
                errorStream().observe(viewLifecycleOwner) {
                    handleError(it)
                    swipeRefreshLayout.isRefreshing = false
                }

                swipeRefreshLayout.isRefreshing = true
                // Starts a load each time the view is created, after both observers are
                // registered.
                viewModel.refresh()
            }
        }
    }

    override fun onItemClick(entry: GroupResponse) {
        // Passes the tapped entry to the push details screen as its arguments.
        navigateSafe(
            R.id.actionLiftToPushSettings,
            ChannelPushDetailsFragment.params(entry)
        )
    }

    /**
     * Both image callbacks only forward the adapter's requests to the view model.
     */
    override fun getCachedImageUrl(imageId: UUID): String? {
        return viewModel.getCachedImageUrl(imageId)
    }

    override fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int) {
        viewModel.requestImage(uuid, imageView, placeHolder)
    }
}
