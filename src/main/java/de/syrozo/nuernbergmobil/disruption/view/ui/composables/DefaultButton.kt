/*
 * Provides a shared Material button with 12 dp rounded corners, a caller-chosen background
 * defaulting to the theme's dark primary, and bold body2 label text in the onPrimary color, plus
 * an IDE preview in the app theme.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Spacing
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.colorPrimaryDark
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.toBold
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.toColor

/**
 * The backgroundColor default is read from MaterialTheme at call time, so it follows the nearest
 * enclosing theme; text and onClick have no defaults and must be passed.
 */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    backgroundColor: Color = MaterialTheme.colors.colorPrimaryDark(),
    onClick: () -> Unit
) {
    // Only the enabled background is overridden, so the disabled and content colors keep their
    // ButtonDefaults values.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
    ) {
        // The text stays onPrimary whatever backgroundColor is passed, so a custom background
        // needs to contrast with it.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = Spacing.s),
            style = MaterialTheme.typography
                .body2
                .toColor(MaterialTheme.colors.onPrimary)
                .toBold()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DefaultButtonPreview() {
    NMobilTheme {
    }
}
