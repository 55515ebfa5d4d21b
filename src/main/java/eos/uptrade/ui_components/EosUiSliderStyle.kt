package eos.uptrade.ui_components

/**
 * The default style of [EosUiSlider].
 */
internal val DEF_STYLE_RES = R.style.Widget_EosUi_Slider
