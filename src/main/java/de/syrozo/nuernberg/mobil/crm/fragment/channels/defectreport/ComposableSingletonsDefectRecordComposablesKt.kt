/*
 * Stores composable lambdas as fields of one object, so each is built once and reused wherever it
 * is read. Three are pieces of the defect report onboarding UI: a bold, centered, one-line title
 * that ends in an ellipsis when too long, a 64 dp row spacer, and an icon tinted with the theme's
 * primary color. The other two render DefectReportOnboardingMainScreen with two empty callbacks
 * and Grey. The fields share no state, so they can be read in any order.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.defectreport

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.theme.Grey

/**
 * Each member is a val, so its lambda instance is created when the object is initialized and the
 * same instance is returned on every read.
 */
internal object ComposableSingletonsDefectRecordComposablesKt {
    // Onboarding screen title
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.defect_report_onboarding_screen_title),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
    }

    // Spacer balancing the top app bar navigation icon
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(64.dp))
    }

    // External link icon
    internal val `lambda-3`: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_external_url_icon),
            contentDescription = "",
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * Passes two no-op lambdas and Grey positionally, so any interaction in the rendered screen
     * does nothing.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        DefectReportOnboardingMainScreen({}, {}, Grey)
    }

    /**
     * Same content as `lambda-4` but held in a separate instance.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        DefectReportOnboardingMainScreen({}, {}, Grey)
    }
}
