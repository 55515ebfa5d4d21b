/*
 * Shows a BmmBudget row in an adapter-delegate list by hosting a Compose progress bar inside a
 * view-binding layout. The composition strategy is set once per holder, each bind sets new Compose
 * content for the current item, and recycling disposes that composition.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.composethemeadapter.MdcTheme
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import de.lorrerel.bmm.databinding.BmmProgressDelegateBinding
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.AnimatedHorizontalProgressView
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.budget.BmmBudget
import de.lorrerel.shared.adapterdelegate.AdapterData
import androidx.compose.ui.platform.ViewCompositionStrategy

object BmmProgressDelegate {
	data class BmmProgressData(
		val budget: BmmBudget
	) : AdapterData<BmmProgressData> {
		/**
		 * Identity rests only on budget equality, so with this single field it matches the data
		 * class's own equals.
		 */
		override fun isItemTheSame(data: BmmProgressData): Boolean {
			return this.budget == data.budget
		}
	}
	
	fun create(): AdapterDelegate<List<AdapterData<*>>> {
		return adapterDelegateViewBinding<BmmProgressData, AdapterData<*>, BmmProgressDelegateBinding>(
			{ layoutInflater: LayoutInflater, root: ViewGroup -> BmmProgressDelegateBinding.inflate(layoutInflater, root, false) }
		) {
			// The composition is released when the view tree's lifecycle owner is destroyed, so
			// detaching a scrolled-out row does not by itself dispose it.
			this.binding.budgetProgressView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			bind {
				this.binding.budgetProgressView.setContent {
					MdcTheme {
						// budget.bmmBudgetTitleResId is a string resource id.
						val label = this@adapterDelegateViewBinding.context.getString(this.item.budget.bmmBudgetTitleResId)
						AnimatedHorizontalProgressView(
							title = label,
							consumedValue = this.item.budget.spentValue,
							limitation = this.item.budget.availableValueBudget,
							dataUnit = this.item.budget.budgetDataUnit
						)
					}
				}
			}
			
			onViewRecycled {
				// Disposing frees the composition of a recycled holder, and the next bind's
				// setContent composes again for the new item.
				this.binding.budgetProgressView.disposeComposition()
			}
		}
	}
}
