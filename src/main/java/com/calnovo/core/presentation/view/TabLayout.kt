/*
 * Material tab bar that restyles its labels on every tab selection: the chosen tab's label gets
 * the selected text appearance and every other label gets the normal one. The listener is
 * registered once at construction. Only onTabSelected does any work, since its loop already resets
 * the other tabs, so unselection and reselection need no handling. Labels are reached by walking
 * child views by index, which ties this class to the tab strip's internal layout.
 */
package com.calnovo.core.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calnovo.core.R

class TabLayout(context: Context, attrs: AttributeSet) :
    com.google.android.material.tabs.TabLayout(context, attrs) {

    init {
        setupTabStyling()
    }

    private fun setupTabStyling() {
        this.addOnTabSelectedListener(
            object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                    tab ?: return
                    val index = tab.position
                    applySelectedStyle(getTabTextView(index))

                    // reset the style of every other tab
                    (0 until tabCount).forEach { tabIndex ->
                        if (index != tabIndex) {
                            applyUnselectedStyle(getTabTextView(tabIndex))
                        }
                    }
                }

                override fun onTabUnselected(tab: Tab?) {
                }

                override fun onTabReselected(tab: Tab?) {
                }

                // Assumes child 0 is the strip holding one LinearLayout per tab in position order,
                // with the label at child 1; a different hierarchy makes these casts throw.
                private fun getTabTextView(index: Int): TextView {
                    // tricky way to access the text view inside the tab
                    val tabStrip = this@TabLayout.getChildAt(0) as ViewGroup
                    val tab = tabStrip.getChildAt(index) as LinearLayout
                    return tab.getChildAt(1) as TextView
                }

                private fun applySelectedStyle(textView: TextView) {
                    // setTextAppearance(int) exists only from API 23, so older devices get a bold
                    // typeface instead and keep their other text attributes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.setTextAppearance(R.style.CalnovoTabLabel_Selected)
                    } else {
                        textView.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }

                private fun applyUnselectedStyle(textView: TextView) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.setTextAppearance(R.style.CalnovoTabLabel)
                    } else {
                        textView.setTypeface(Typeface.DEFAULT)
                    }
                }
            },
        )
    }
}
