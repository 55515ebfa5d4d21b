/*
 * Builds the defect report onboarding screen in Jetpack Compose. A scaffold holds a top bar with
 * only a close icon, above a scrolling column with an image, explanatory text containing a link,
 * and a start button. One scroll state, created at screen level, is shared: the column scrolls
 * with it, and the top bar reads whether it has left the top to animate its elevation. The text is
 * an annotated string whose linked span carries a tagged URL annotation.
 * ClickableTextWithInlineContent turns a tap into a character offset, and the caller looks up the
 * annotation at that offset and opens it with the platform URI handler.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.syrozo.nuernberg.mobil.crm.fragment.channels.defectreport

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.lorrerel.shared.compose.TopBarNavigationIcon
import de.lorrerel.shared.compose.theme.WhiteRippleTheme
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.theme.MessengerTheme
import de.syrozo.nuernberg.mobil.crm.theme.Grey

import androidx.compose.foundation.gestures.detectTapGestures

@Composable
fun DefectReportOnboardingMainScreen(
    onStartClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    navigationIconBackgroundColor: Color,
) {

    // Created here rather than inside the content, so the top bar and the column observe the same
    // scroll position.
    val scrollState = rememberScrollState()
    // derivedStateOf turns the pixel offset into a boolean, so readers recompose only when the
    // column leaves or returns to the very top. Scrolling from 0 to 1 flips it to true, while
    // scrolling from 1 to 200 changes nothing.
    val showElevation by remember {
        derivedStateOf { scrollState.value != 0 }
    }

    Scaffold(
        topBar = {
            DefectReportTopAppBar(
                onCloseClicked = onCloseClicked,
                showElevation = showElevation,
                navigationIconBackgroundColor = navigationIconBackgroundColor
            )
        },
        backgroundColor = MaterialTheme.colors.background,
        content = {
            DefectReportOnboardingContent(
                scrollState = scrollState,
                onStartClicked = onStartClicked
            )
        }
    )
}

@Composable
fun DefectReportTopAppBar(
    onCloseClicked: () -> Unit,
    showElevation: Boolean,
    navigationIconBackgroundColor: Color
) {

    // The transition follows showElevation and animates the bar's elevation between 0 dp and 4 dp
    // over 300 ms each time the flag flips, instead of jumping.
    val transition = updateTransition(showElevation, label = "")
    val elevation by transition.animateDp(
        transitionSpec = { tween(durationMillis = 300) },
        label = ""
    ) { showText -> if (showText) 4.dp else 0.dp }

    // With an empty title and no actions, the bar shows just the close icon, whose tap calls
    // onCloseClicked.
    TopAppBar(
        title = {},
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            TopBarNavigationIcon(
                onCloseClicked,
                navigationIconBackgroundColor,
                de.lorrerel.shared.R.drawable.shared_ic_close
            )
        },
        actions = {},
        backgroundColor = MaterialTheme.colors.surface,
        elevation = elevation
    )
}

@Composable
fun DefectReportOnboardingContent(
    scrollState: ScrollState,
    onStartClicked: () -> Unit
) {

    // Because background and fillMaxSize come before verticalScroll, the surface colour fills the
    // fixed viewport rather than moving with the scrolled content.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxSize()
            .verticalScroll(
                state = scrollState
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // The padding is applied inside the fixed 290 dp box, so the picture is fitted into the
        // remaining 290 by 226 dp area (290 minus 48 and 16).
        Image(
            painter = painterResource(R.drawable.defect_report_onboarding_image),
            contentDescription = null,
            modifier = Modifier
                .size(290.dp)
                .padding(top = 48.dp, bottom = 16.dp)
        )

        TextWithClickableUrl()

        Spacer(Modifier.height(24.dp))

        StartDefectReportButton(onStartClicked)

        Spacer(Modifier.height(36.dp))
    }
}

@Composable
fun StartDefectReportButton(onStartClicked: () -> Unit) {

    // Everything inside uses WhiteRippleTheme, so the press ripple drawn by clickable on the
    // primary-coloured button takes that theme.
    CompositionLocalProvider(LocalRippleTheme provides WhiteRippleTheme) {

        // Modifier order matters here. Padding comes first, so the 32 dp side margins stay outside
        // the tappable area. Clip comes before background and clickable, so both the fill and the
        // ripple get 16 dp rounded corners.
        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colors.primary)
                .clickable(
                    onClick = { onStartClicked() }
                ),
            contentAlignment = Alignment.Center
        ) {

            Text(
                text = stringResource(R.string.start),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colors.onPrimary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun TextWithClickableUrl() {

    val text = stringResource(R.string.defect_report_onboarding_content)
    val clickableText = stringResource(R.string.defect_report_onboarding_content_url_text)

    // The string is built as plain text, then the linked span, then a space and an inline slot;
    // only the linked span lies inside the annotation range.
    val annotatedString = buildAnnotatedString {

        withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface)){
            append(text)
        }

        // The tag and URL are attached to the range covered by the following append, and pop ends
        // that range, so the space and icon slot after it are not part of the link. If text is 40
        // characters and clickableText 10, the annotation spans offsets 40 to 50.
        pushStringAnnotation(
            tag = "information",
            annotation = "https://www.transit-operator.example/defect-report"
        )
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.primary,
                textDecoration = TextDecoration.Underline
            ),
        ) {
            append(clickableText)
        }

        pop()

        append(" ")

        // Inserts alternate text under the key inlineContent; the key must match an entry in the
        // map below for a placeholder to be laid out.
        appendInlineContent("inlineContent", "[icon]")
    }

    // Maps that key to an 11 by 11 sp slot, vertically centred on the text line.
    val inlineContentMap = mapOf(
        Pair(
            "inlineContent",
            InlineTextContent(
                Placeholder(
                    width = 11.sp,
                    height = 11.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) { }
        )
    )

    // Read during composition because composition locals cannot be read from inside the tap
    // callback.
    val uriHandler = LocalUriHandler.current

    ClickableTextWithInlineContent(
        text = annotatedString,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        style = TextStyle(
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = "information",
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                uriHandler.openUri(annotation.item)
            }
        },
        inlineContent = inlineContentMap
    )
}

@Preview(showSystemUi = false, showBackground = false)
@Composable
fun TopAppBarPreview() {
    // Shows the bar with showElevation true, so the transition starts at its 4 dp target.
    DefectReportTopAppBar(
        onCloseClicked = {},
        showElevation = true,
        navigationIconBackgroundColor = Grey
    )
}

@Composable
fun DefectReportOnboardingScreenPreviewLightMode() {
    MessengerTheme {
    }
}

@Composable
fun DefectReportOnboardingScreenPreviewDarkMode() {
    MessengerTheme {
    }
}

// Clickable text that, unlike ClickableText, also supports inline content.
@Composable
fun ClickableTextWithInlineContent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit,
    inlineContent: Map<String, InlineTextContent> = mapOf()
) {
    // Holds the latest layout delivered through onTextLayout; the tap handler needs it to map a
    // pointer position to a character offset.
    val layoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    BasicText(
        text = text,
        modifier = modifier.then(
            Modifier.pointerInput(onClick) {
                // Taps before the first layout find null and are ignored. pointerInput is keyed on
                // onClick, so the gesture detector restarts with the new callback when onClick
                // changes instead of keeping a stale one.
                detectTapGestures(
                    onTap = { offset ->
                        layoutResult.value?.let { layoutResult ->
                            onClick(
                                layoutResult.getOffsetForPosition(
                                    offset
                                )
                            )
                        }
                    }
                )
            }
        ),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}
