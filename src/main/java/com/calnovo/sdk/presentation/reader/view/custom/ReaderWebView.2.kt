package com.calnovo.sdk.presentation.reader.view.custom

private const val MAILTO_SCHEME = "mailto"
private const val HTTP_SCHEME = "http"
private const val IMG_SCHEME = "calnovo-reader://imageClicked"
private const val DELAY_WEBVIEW_RENDER = 150L
internal val TAG = ReaderWebView::class.java.name

internal const val MAX_WORDS_WIKI = 2

/**
 * Inline style declarations. Each one repeats the matching _BG_COLOR and _TEXT_COLOR values below,
 * so a palette change must update both places.
 */
internal const val DARK_MODE_STYLE = "background-color:#000000;color:#ffffff;"
internal const val SEPIA_MODE_STYLE = "background-color:#f7f1e5;color:#4c331f;"
internal const val GREY_MODE_STYLE = "background-color:#3B3B3B;color:#F7F7F7;"
internal const val LIGHT_MODE_STYLE = ""

/**
 * Same hex values as the background-color entries in the style strings above.
 */
internal const val DARK_MODE_BG_COLOR = "#000000"
internal const val SEPIA_MODE_BG_COLOR = "#f7f1e5"
internal const val GREY_MODE_BG_COLOR = "#3B3B3B"
internal const val LIGHT_MODE_BG_COLOR = "#ffffff"

internal const val DARK_MODE_TEXT_COLOR = "#ffffff"
internal const val SEPIA_MODE_TEXT_COLOR = "#4c331f"
internal const val GREY_MODE_TEXT_COLOR = "#F7F7F7"
internal const val LIGHT_MODE_TEXT_COLOR = "#000000"
