/*
 * Shows a searchable, pull-to-refresh list of line malfunction mapping groups and opens push
 * settings for a chosen group. The view model supplies groups and errors through streams observed
 * for the view's lifetime. Each new group list replaces the adapter data and is filtered again by
 * the current search text, and an update on either stream stops the refresh spinner. The adapter
 * reports clicks and image lookups back through its contract, and the fragment passes them on to
 * the view model.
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
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentLineSubscriptionsBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushDetailsFragment
import de.syrozo.nuernberg.mobil.crm.model.backend.linemalfuntion.LineMalfunctionMappingGroup
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class LineSubscriptionsFragment :
    ViewBindingFragment<FragmentLineSubscriptionsBinding>(),
    LineSubscriptionsAdapter.Contract,
    MessengerKoinComponent {

    private val viewModel: LineSubscriptionsViewModel by viewModel()
    private val messengerImageLoader: MessengerImageLoader by inject()

    /**
     * Created lazily on first use in onViewCreated and held by the fragment instance, so the same
     * adapter and its data outlive a recreated view.
     */
    private val adapter: LineSubscriptionsAdapter by lazy {
        LineSubscriptionsAdapter(this, messengerImageLoader)
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLineSubscriptionsBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // Because the adapter outlives the view, the RecyclerView's reference to it is cleared
        // here so the old view can be released.
        nullableBinding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@LineSubscriptionsFragment.adapter
                setHasFixedSize(true)
            }
            toolbar.apply {
                setup(getString(R.string.menu_channel_lines))
                setNavigationOnClickListener {
                    // Hides the keyboard the search field may have opened before leaving the
                    // screen.
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)

                    findNavController().navigateUp()
                }
            }

            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

            searchView.setOnClickListener {
                (it as SearchView).onActionViewExpanded()
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    adapter.filter(newText)
                    return true
                }

                override fun onQueryTextSubmit(query: String?) = true
            })
            with(viewModel) {
                groupStream().observe(viewLifecycleOwner) {
                    adapter.changeData(it)
                    // Without this, fresh data would appear unfiltered. Reapplying the current
                    // query keeps the list matching the search text, for example after a
                    // pull-to-refresh.
                    adapter.filter(searchView.query?.toString())
                    swipeRefreshLayout.isRefreshing = false
                }
                errorStream().observe(viewLifecycleOwner) {
                    handleError(it)
                    swipeRefreshLayout.isRefreshing = false
                }
            }
            swipeRefreshLayout.isRefreshing = true
            // Loads on every view creation. The observers are attached first, so the result
            // reaches this view.
            viewModel.refresh()
        }
    }

    override fun onItemClick(entry: LineMalfunctionMappingGroup) {
        // Fetches the full group by its id and navigates to push settings once it arrives. The
        // observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.getGroup(entry.groupid).observe(viewLifecycleOwner) {
            navigateSafe(
                R.id.actionLineToPushSettings,
                ChannelPushDetailsFragment.params(it)
            )
        }
    }

    /**
     * Image callbacks from the adapter are passed unchanged to the view model.
     */
    override fun getCachedImageUrl(imageId: UUID): String? {
        return viewModel.getCachedImageUrl(imageId)
    }

    override fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int) {
        viewModel.requestImage(uuid, imageView, placeHolder)
    }
}
