/*
 * Storefront section holding an optional list of categories. It is parcelled as a presence flag, a
 * count and then each category's fields inline. Unlike the banner section, no class name is
 * written per element, so every entry is rebuilt through CategoryEntity.CREATOR. The writer and
 * the reader must therefore agree on that exact layout.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.issues.StorefrontItem
import java.util.ArrayList

class CategoryListSection(
    var categories: List<CategoryEntity>? = null
) : StorefrontItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        categories?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            for (it in this)
                it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListSection> =
                object : Parcelable.Creator<CategoryListSection> {
                    override fun createFromParcel(source: Parcel): CategoryListSection =
                            CategoryListSection(
                                    if (source.readInt() != 0) {
                                        val size = source.readInt()
                                        val list = ArrayList<CategoryEntity>(size)
                                        repeat(size) {
                                            list += CategoryEntity.CREATOR.createFromParcel(source)
                                        }
                                        list
                                    } else {
                                        null
                                    }
                            )

                    override fun newArray(size: Int): Array<CategoryListSection?> =
                            arrayOfNulls(size)
                }
    }
}
