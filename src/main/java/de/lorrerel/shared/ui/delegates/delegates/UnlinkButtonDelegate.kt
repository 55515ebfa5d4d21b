/*
 * Builds a list adapter delegate that renders one button item. The button's label comes from the
 * item's string resource, and its clicks are passed to a listener. The delegate is created through
 * the view-binding adapter delegate DSL.
 */
package de.lorrerel.shared.ui.delegates.delegates

import androidx.annotation.StringRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.databinding.SharedUnlinkButtonDelegateBinding

object UnlinkButtonDelegate {

  /**
   * Handles list items of the type [UnlinkButtonData]
   */
  fun create(listener: UnlinkButtonDelegateListener): AdapterDelegate<List<AdapterData<*>>> {
    return adapterDelegateViewBinding<UnlinkButtonData, AdapterData<*>, SharedUnlinkButtonDelegateBinding>(
      { layoutInflater, parent -> SharedUnlinkButtonDelegateBinding.inflate(layoutInflater, parent, false) }
    ) {
      // The listener is set once when the view holder is created, not inside bind, because the
      // callback does not depend on the bound item.
      binding.buttonUnlink.setOnClickListener { listener.onDisconnectButtonPressed() }
      bind { binding.buttonUnlink.text = getString(item.buttonResId) }
    }
  }

  data class UnlinkButtonData(@StringRes val buttonResId: Int) : AdapterData<UnlinkButtonData> {
    /**
     * This always returns true, so any two instances count as the same item, even if their labels
     * differ.
     */
    override fun isItemTheSame(data: UnlinkButtonData): Boolean = true
  }

  interface UnlinkButtonDelegateListener {
    fun onDisconnectButtonPressed()
  }

}
