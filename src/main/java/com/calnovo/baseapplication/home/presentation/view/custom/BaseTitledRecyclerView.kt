/*
 * Base view for a titled, horizontally scrolling row of items with a view-all link. Construction
 * inflates the layout into this view, sets up the recycler and then calls the subclass's
 * initAdapter, all before any subclass property initializer runs. updateDataset stores the list's
 * code and type. When view-all is tapped while the view is attached, those values are passed with
 * title to the registered listener.
 */
package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.binding.TitledRecyclerViewBinding
import com.calnovo.core.presentation.view.SpacingItemDecoration

abstract class BaseTitledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: TitledRecyclerViewBinding? = null

    /**
     * The setter writes to the inflated title view, so it relies on setup having run in init; the
     * initial null assignment does not call the setter.
     */
    var title: String? = null
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    /**
     * Throws if read before setup assigns _binding.
     */
    protected val binding get() = _binding!!

    protected var type: String? = null
    protected var listCode: String? = null
    protected var listViewTypeId: Int = 0

    private var viewAllClickedListener: ViewAllClickedListener? = null

    /**
     * Items lay out left to right with fixed spacing, and nested scrolling is off so the row does
     * not take part in nested scrolling.
     */
    private fun initRecycler() {
        binding.recyclerView.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(context, com.sew.news.R.dimen.horizontal_item_space))
            isNestedScrollingEnabled = false
        }

        initAdapter()
    }

    abstract fun initAdapter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The click handler is attached here and cleared on detach, so taps reach
        // viewAllClickedListener only while the view is on screen; nothing is reported unless
        // type, title and listCode are all set.
        binding.tvViewAll.setOnClickListener {
            if (type != null && title != null && listCode != null) {
                viewAllClickedListener?.onViewAllClicked(
                    listCode = listCode as String,
                    title = title as String,
                    type = type as String,
                    viewTypeId = listViewTypeId
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.tvViewAll.setOnClickListener(null)
    }

    fun setOnViewAllClickedListener(listener: ViewAllClickedListener?) {
        this.viewAllClickedListener = listener
    }

    protected open fun setup() {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = TitledRecyclerViewBinding.inflate(inflater, this, true)

        initRecycler()

        // Every '>' character is removed from the string before it is used as the accessibility
        // label.
        binding.tvViewAll.contentDescription = context.resources.getString(R.string.view_all)
            .replace(">", "")
    }

    init {
        setup()
    }

    /**
     * The title is not changed here; callers set it separately.
     */
    fun updateDataset(baseListEntity: StorefrontItem) {
        this.listCode = baseListEntity.code
        this.type = baseListEntity.type
    }

    interface ViewAllClickedListener {
        fun onViewAllClicked(listCode: String, title: String, type: String, viewTypeId: Int)
    }
}
