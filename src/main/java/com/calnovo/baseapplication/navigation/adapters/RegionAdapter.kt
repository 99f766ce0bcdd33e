/*
 * Shows each Region's name through an ArrayAdapter, using the same TextView layout for the
 * selected view and for the drop-down rows. Both paths go through bindView, which reuses
 * convertView when one is given and otherwise inflates resource.
 */
package com.calnovo.baseapplication.navigation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.calnovo.baseapplication.payment.model.region.Region

class RegionAdapter(context: Context, private val resource: Int, private val regions: List<Region>) :
    ArrayAdapter<Region>(context, resource, regions) {

    private fun bindView(region: Region, convertView: View?, parent: ViewGroup): View {
        // The root of the resource layout must be a TextView, or this cast throws.
        val view = (convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)) as TextView
        with(view) {
            text = region.name
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        bindView(regions[position], convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        bindView(regions[position], convertView, parent)
}
