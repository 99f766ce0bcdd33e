/*
 * Reader screen operations for an HTML reader: conversion box, bar visibility, touch-up and scroll
 * events, closing.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.common.view.ConversionBoxView

interface HtmlReaderActivityInterface {
    fun getConversionBox(): ConversionBoxView
    fun showBars()
    fun hideBars()
    fun onActionUp()
    fun onReaderScrolled()
    fun closeScreen()
}
