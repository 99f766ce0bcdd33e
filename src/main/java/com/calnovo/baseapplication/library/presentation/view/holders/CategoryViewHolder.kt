/*
 * Binds a category to a horizontal list item. It sets the name, picks one or two lines for it, and
 * sets an icon when CategoryIcons returns one. bind resets maxLines to 2 before calling
 * manageNameLines, which only acts at 2 lines. If the view has no width yet, a global layout
 * listener retries and removes itself once the check succeeds.
 */
package com.calnovo.baseapplication.library.presentation.view.holders

import android.view.ViewTreeObserver
import android.widget.TextView

import com.calnovo.baseapplication.binding.CategoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.gigya.util.CategoryIcons
import com.calnovo.baseapplication.model.CategoryEntity

class CategoryViewHolder(val binding: CategoryRecyclerItemHorizontalBinding)
  : BaseViewHolder(binding.root) {

  /**
   * Limits the name to one line when its first word does not fit the view width.
   * Returns false while the view has not been measured yet.
   */
  private fun manageNameLines(view: TextView, name: String): Boolean {
    if (view.measuredWidth > 0 && view.maxLines == 2) {
      // With no space the list holds only the whole name. An empty name measures 0 and keeps two
      // lines.
      val twoWordSize = name.split(" ")
      val first = twoWordSize[0]
      val measureText = view.paint.measureText(first)
      val viewWidth = view.measuredWidth.toFloat()
      // Example: if the first word measures 120px in a 100px view, it would be cut at any line
      // count, so one line is used.
      if (measureText > viewWidth) {
        view.maxLines = 1
      } else {
        view.maxLines = 2
      }
      return true
    }
    return false
  }

  fun bind(category: CategoryEntity) {
    binding.tvCategory.text = category.name
    // Held view holders are reused, so a 1 left by an earlier bind would otherwise block
    // manageNameLines.
    binding.tvCategory.maxLines = 2
    if (!manageNameLines(binding.tvCategory, category.name)) {
      binding.tvCategory.viewTreeObserver.addOnGlobalLayoutListener(object :
          ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          if (manageNameLines(binding.tvCategory, category.name)) {
            // Removing the listener stops it from running again on every later layout pass.
            binding.tvCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }
      })
    }

    // The image is set only when a non-null resource id comes back.
    CategoryIcons.getCategoryIcon(category.id)?.let { icon ->
      binding.ivCategory.setImageResource(icon)
    }
  }
}
