/*
 * Wraps BottomNavigationView with helpers that find tab item views by menu id. They walk the
 * children of the view's first child, which is cast to BottomNavigationMenuView. getMenuItem is
 * the shared lookup behind the visibility check and programmatic selection. getTabIds reads the
 * same children in order.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class CalnovoBottomNavigationView : BottomNavigationView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returns the first item view whose id equals menuId, or null when none matches. A first child
     * or item of another type throws ClassCastException at the cast.
     */
    private fun getMenuItem(menuId: Int): BottomNavigationItemView? {
        val menuView = getChildAt(0) as BottomNavigationMenuView
        for (menuIndex in 0 until menuView.childCount) {
            val menuItem = menuView.getChildAt(menuIndex) as BottomNavigationItemView
            if (menuItem.id == menuId) {
                return menuItem
            }
        }

        return null
    }


    fun actionIsShownInBottomBar(menuId: Int): Boolean {
        val menuItem = getMenuItem(menuId)
        // A missing item yields null here, which never equals VISIBLE, so the result is false.
        return menuItem?.visibility == View.VISIBLE
    }

    fun getCurrentTabMenuId(): Int {
        return selectedItemId
    }

    /**
     * Ids come back in child order, and with no items the list is empty.
     */
    fun getTabIds(): List<Int> {
        val menuList = mutableListOf<Int>()

        val menuView = getChildAt(0) as BottomNavigationMenuView
        for (menuIndex in 0 until menuView.childCount) {
            val item = menuView.getChildAt(menuIndex) as BottomNavigationItemView
            menuList.add(item.id)
        }

        return menuList
    }

    fun selectTabByMenuId(menuId: Int) {
        val menuItem = getMenuItem(menuId)
        // The type check also filters out null, so an id with no item does nothing. performClick
        // goes through the view's normal click handling before isSelected is set.
        if (menuItem is FrameLayout) {
            menuItem.performClick()
            menuItem.isSelected = true
        }
    }
}
