package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the image gallery: one zoomable image per page.
 */
class GalleryViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
