/*
 * Holds a compile-time constant BCP 47 language tag, de-DE, named for previews.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.theme

data object PreviewDefaults {
    const val locale = "de-DE"
}
