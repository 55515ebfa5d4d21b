// Stand-in for com.google.android.material:compose-theme-adapter (MdcTheme), which is not served here
// (it is published only on Google's Maven repository). Only what the code calls: MdcTheme { content },
// which here applies the default Compose MaterialTheme.
package com.google.android.material.composethemeadapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
