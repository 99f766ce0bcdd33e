/*
 * Constants for the reader web view: two private parameter keys and two CSS fragments, one for the
 * fixed CTA overlay and one for the faded preview body.
 */
package com.calnovo.sdk.presentation.reader

private const val PARAM_WIKI_DEFINITION = "wikiDefinition"

private const val PARAM_ARTICLE_LOCALE = "articleLocale"

/**
 * A fixed 240px band at the bottom, masked from transparent at its top to opaque at 25% of its
 * height.
 */
const val CTA_OVERLAY_STYLE = "position:fixed;" +
        "bottom:0;" +
        "left:0;" +
        "width: 100%;" +
        "height:240px;" +
        "-webkit-mask-image:linear-gradient(180deg, rgba(0,0,0,0) 0%, rgba(0,0,0,1) 25%);"

/**
 * The body's mask fades upward from fully transparent at its bottom edge to opaque at 230px.
 */
const val CTA_PREVIEW_STYLE = "margin-bottom:180px;" +
        "-webkit-mask-image:linear-gradient(0deg, rgba(0,0,0,0) 0%, rgba(0,0,0,1) 230px);"
