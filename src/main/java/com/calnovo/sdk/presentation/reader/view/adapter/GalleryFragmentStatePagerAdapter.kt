/*
 * Pager adapter that creates one image fragment per GalleryImage, in list order. getItemPosition
 * treats the pager's object as an image name and returns the index of the first image with that
 * name, or 0 when none matches.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfImageFragment

class GalleryFragmentStatePagerAdapter(
    fm: FragmentManager?,
    private val galleryImageList: List<GalleryImage>
) : FragmentStatePagerAdapter(fm!!) {

    override fun getCount() = galleryImageList.size

    override fun getItem(position: Int): Fragment = newInstanceOfImageFragment(galleryImageList[position])

    override fun getItemPosition(obj: Any): Int {
        val imageName = obj as String
        var position = 0
        // The loop stops at the first match, so duplicate names resolve to the earliest index.
        for (i in 0 until galleryImageList.size) {
            if (galleryImageList[i].imageName == imageName) {
                position = i
                break
            }
        }
        return position
    }
}
