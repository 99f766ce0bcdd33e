/*
 * Row for a sort dialog that shows a title from its XML attributes and a radio button mirroring a
 * selected flag. Inflation happens in init, so the binding is ready for setSelectedStatus and
 * toggleSelectedStatus as soon as the view is constructed.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovo.baseapplication.StyleableAttributes
import com.calnovo.baseapplication.binding.SortDialogRowBinding

class SortDialogRow @JvmOverloads
constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var iconTitle: String
    private var isSortSelected: Boolean = false
    private var _binding: SortDialogRowBinding? = null

    // Throws if read before initialize inflates the layout.
    private val binding get() = _binding!!

    private fun initialize() {
        _binding = SortDialogRowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Without attributes, as when the row is built from code, the title text stays as
        // inflated.
        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, StyleableAttributes.SortDialogRow, defStyleAttr, 0)) {
                // The first styleable entry must resolve to a string, or the !! throws during
                // construction.
                this@SortDialogRow.iconTitle = getString(0)!!
                val sortTitle: TextView = binding.sortTitle
                sortTitle.text = iconTitle
            }
        }
    }

    fun setSelectedStatus(isSortSelected: Boolean) {
        this.isSortSelected = isSortSelected
        val sortRadioButton: RadioButton = binding.sortRadiobutton
        sortRadioButton.isChecked = isSortSelected
    }

    fun toggleSelectedStatus() {
        // Flips the stored flag rather than reading the radio button, so false becomes true and
        // the button gets checked.
        setSelectedStatus(!isSortSelected)
    }

    // This init block comes after the property declarations, so the null initializer of _binding
    // has already run and cannot overwrite the binding set by initialize.
    init {
        initialize()
    }
}
