/*
 * Loads generic products and exposes them as LiveData of State for a bottom picker. loadProducts
 * collects the use case with DataStrategy.IGNORE and writes each emitted state into the LiveData.
 * products() returns that same instance, which holds no value until loadProducts has run.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.ticketing.product.domain.use_case.GetGenericProducts
import javax.inject.Inject
import kotlinx.coroutines.launch

class TicketPickerBottomViewModel @Inject constructor(private val getGenericProducts: GetGenericProducts) :
    ViewModel() {

    private val products = MutableLiveData<State<List<Product>?>>()

    /**
     * Each call starts a new collection in viewModelScope, and that collection is cancelled when
     * the view model is cleared.
     */
    fun loadProducts() {
            viewModelScope.launch {
                getGenericProducts(DataStrategy.IGNORE).collect {
                    products.value = it
                }
            }
    }

    fun products(): LiveData<State<List<Product>?>> {
        return products
    }
}
