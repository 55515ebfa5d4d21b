/*
 * Holds user-visible text either as a ready string or as a string resource id with format
 * arguments, and resolves it later through a Context or inside composition.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface UiText {
	data class DynamicString(val value: String) : UiText
	data class StringResource(val id: Int, val args: List<Any> = emptyList()) : UiText

	fun asString(context: Context): String =
		when (this) {
			is DynamicString -> value
			is StringResource -> context.getString(id, *args.toTypedArray())
		}

	/**
	 * Resolves through stringResource, so it may only be called during composition.
	 */
	@Composable
	fun asString(): String =
		when (this) {
			is DynamicString -> value
			is StringResource -> stringResource(id, *args.toTypedArray())
		}

}
