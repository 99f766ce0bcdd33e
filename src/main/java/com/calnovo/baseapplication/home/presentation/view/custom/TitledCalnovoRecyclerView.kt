/*
 * A concrete titled row that shows an IssueCollection through an IssueRecyclerAdapter. The adapter
 * and its backing list are created during base construction. updateDataset then passes the
 * collection's metadata to the adapter and refills that list.
 */
package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import com.calnovo.baseapplication.issues.IssueCollection
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.adapter.IssueRecyclerAdapter

class TitledCalnovoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTitledRecyclerView(context, attrs, defStyleAttr) {

    private lateinit var mDataset: ArrayList<CalnovoBaseRecyclerItem>
    private var mOnItemClickListener: IssueRecyclerAdapter.OnClickItemListener? = null
    private lateinit var mAdapter: IssueRecyclerAdapter

    /**
     * Runs from the base constructor while listCode, type and title are still null, so the adapter
     * starts without them until updateDataset supplies them.
     */
    override fun initAdapter() {
        mDataset = ArrayList()
        mAdapter = IssueRecyclerAdapter(
            context,
            mDataset,
            mOnItemClickListener,
            listCode,
            type,
            title
        )
        binding.recyclerView.apply {
            adapter = mAdapter
        }
    }

    /**
     * mAdapter already exists here because initAdapter ran during construction.
     */
    fun setOnItemClickListener(onItemClickListener: IssueRecyclerAdapter.OnClickItemListener?) {
        mOnItemClickListener = onItemClickListener
        mAdapter.setOnClickItemListener(onItemClickListener)
    }

    /**
     * A null type or code reaches the adapter as an empty string, while the base fields keep the
     * raw values; the list is cleared and refilled in place, then a single full notify follows.
     */
    fun updateDataset(calnovoBaseList: IssueCollection, listViewTypeId: Int) {
        super.updateDataset(calnovoBaseList)
        this.listViewTypeId = listViewTypeId
        mAdapter.setType(calnovoBaseList.type ?: "")
        mAdapter.setListCode(calnovoBaseList.code ?: "")
        mAdapter.setTitle(calnovoBaseList.name)
        mDataset.clear()
        mDataset.addAll(calnovoBaseList.items)
        mAdapter.notifyDataSetChanged()
    }
}
