/*
 * Name, icon and udate strings, each nullable and defaulting to null, unlike DailyWishesModel's
 * empty-string defaults.
 */
package com.zalralix.dailywishesgreeings.model.createCardModel

import androidx.annotation.Keep

@Keep
data class PopularModel(
    var name: String? = null,
    var icon: String? = null,
    var udate: String? = null
)
