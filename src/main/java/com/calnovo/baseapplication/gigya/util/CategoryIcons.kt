/*
 * Maps a numeric category id to a drawable resource id for that category's icon. The when is a
 * flat lookup with no arithmetic. Each listed id returns a fixed R.drawable value, and any other
 * id, such as 101 or 0, returns null. Callers must therefore handle a null icon.
 */
package com.calnovo.baseapplication.gigya.util

import com.sew.news.R

object CategoryIcons {
    fun getCategoryIcon(categoryId: Int): Int? {
        return when (categoryId) {
            102 -> R.drawable.ic_art_and_architecture
            103 -> R.drawable.ic_boating_and_aviation
            104 -> R.drawable.ic_business_and_finance
            105 -> R.drawable.ic_cars_and_motorcycles
            106 -> R.drawable.ic_celebrity_and_gossip
            107 -> R.drawable.ic_crafts
            108 -> R.drawable.ic_culture_and_literature
            109 -> R.drawable.ic_family_and_parenting
            110 -> R.drawable.ic_fashion
            111 -> R.drawable.ic_food_and_wine
            112 -> R.drawable.ic_health_and_fitness
            113 -> R.drawable.ic_home_and_garden
            114 -> R.drawable.ic_hunting_and_fishing
            115 -> R.drawable.ic_kids_and_teens
            116 -> R.drawable.ic_luxury
            117 -> R.drawable.ic_mens_lifestyle
            118 -> R.drawable.ic_movies_tv_music
            119 -> R.drawable.ic_news_and_politics
            // 3009 sits out of numeric order. Because when matches on value, the position of this
            // branch does not change the result.
            3009 -> R.drawable.ic_comics_and_manga
            120 -> R.drawable.ic_photography
            121 -> R.drawable.ic_science
            122 -> R.drawable.ic_sports
            123 -> R.drawable.ic_tech_and_gaming
            124 -> R.drawable.ic_travel_and_outdoor
            125 -> R.drawable.ic_womens_lifestyle
            else -> null
        }
    }
}
