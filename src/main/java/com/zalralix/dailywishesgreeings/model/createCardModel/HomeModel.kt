/*
 * Top-level bundle of daily wishes, popular items and greeting categories; each list defaults to
 * null, so a missing section must be handled by callers.
 */
package com.zalralix.dailywishesgreeings.model.createCardModel

import androidx.annotation.Keep
import com.zalralix.dailywishesgreeings.model.Greeting

@Keep
data class HomeModel(
    var dailywishes: ArrayList<DailyWishesModel>? = null,
    var popular: ArrayList<PopularModel>? = null,
    var greetings: List<Greeting>? = null
)
