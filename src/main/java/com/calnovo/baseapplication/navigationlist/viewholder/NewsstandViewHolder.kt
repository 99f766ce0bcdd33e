/*
 * Binds one row in a list of newsstands, showing its name, a country flag derived from its locale
 * code and a radio marking the current newsstand. The locale code is split into country and
 * language for the flag lookup. The radio's change listener only recolours the name. It is
 * attached before the checked state is set, so a bind that flips the state also updates the
 * colour. A row tap reports the newsstand to the click listener only when its id differs from
 * currentNewsstandId, given when the holder is created.
 */
package com.calnovo.baseapplication.navigationlist.viewholder

import android.content.Context
import android.util.Pair
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.binding.InternationalStoresRecyclerItemBinding
import com.calnovo.baseapplication.gigya.util.getFlagImageResource
import com.calnovo.baseapplication.navigation.adapters.InternationalStoresAdapter.OnNewsstandClickListener
import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView
import f.k.d.c.ui.TextUtils
import android.view.View

class NewsstandViewHolder(
    private val binding: InternationalStoresRecyclerItemBinding,
    private var currentNewsstandId: Int
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns country first, then language: "en_GB" gives ("GB", "en"). A code without an
     * underscore gives two empty strings, and only the first two parts count, so "sr_Latn_RS"
     * gives ("Latn", "sr").
     */
    private fun getCountryAndLanguageCodeFromLocale(newsstandView: NewsstandView): Pair<String, String> {
        var language = ""
        var country = ""

        val localeCode = newsstandView.localeCode

        if (localeCode.contains("_")) {
            val localeParts = localeCode.split("_".toRegex()).toTypedArray()
            country = localeParts[1]
            language = localeParts[0]
        }

        return Pair(country, language)
    }

    fun bindData(
        mContext: Context,
        newsstandView: NewsstandView,
        mListener: OnNewsstandClickListener
    ) {
        with(binding) {
            val root = binding.root

            // Falls back to an empty string whenever TextUtils.isEmpty reports the name as empty.
            tvNewsstandCountryName.text =
                if (!TextUtils.isEmpty(newsstandView.name)) newsstandView.name else ""

            val countryLanguageCode = getCountryAndLanguageCodeFromLocale(newsstandView)

            // Passes country then language, in the same order as the Pair built above.
            val flagDrawableIcon = getFlagImageResource(
                mContext,
                countryLanguageCode.first,
                countryLanguageCode.second
            )
            ivCountryIcon.setImageResource(flagDrawableIcon)

            binding.radio.setOnCheckedChangeListener(
                RadioCheckedListener(
                    binding,
                    root,
                    this@NewsstandViewHolder,
                    newsstandView,
                    mContext,
                    mListener
                )
            )

            // Runs after the listener is attached, so a change of checked state here recolours the
            // name at once.
            binding.radio.isChecked = newsstandView.id == currentNewsstandId

            root.setOnClickListener(
                RowClickListener(
                    root, this@NewsstandViewHolder, newsstandView, mContext, mListener
                )
            )
        }
    }

    private class RowClickListener(
        val root: RelativeLayout,
        val viewHolder: NewsstandViewHolder,
        val newsstandView: NewsstandView,
        val context: Context,
        val listener: OnNewsstandClickListener
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // Tapping the already current newsstand does nothing; this listener never touches the
            // radio itself.
            if (newsstandView.id != viewHolder.currentNewsstandId) {
                listener.onClickNewsstand(newsstandView)
            }
        }
    }

    private class RadioCheckedListener(
        val binding: InternationalStoresRecyclerItemBinding,
        val root: RelativeLayout,
        val viewHolder: NewsstandViewHolder,
        val newsstandView: NewsstandView,
        val context: Context,
        val listener: OnNewsstandClickListener
    ) : CompoundButton.OnCheckedChangeListener {

        /**
         * Only the text colour changes here; the click listener is not called, so checking the
         * radio alone does not switch newsstand.
         */
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            val textColor: Int = ContextCompat.getColor(
                    context,
                    if (isChecked) R.color.primary_neutral else R.color.secondary_label
            )

            binding.tvNewsstandCountryName.setTextColor(textColor)
        }
    }
}
