/*
 * Name and icon pair; both default to empty strings, so the class can be built without arguments.
 */
package com.zalralix.dailywishesgreeings.model.createCardModel

import androidx.annotation.Keep

@Keep
data class DailyWishesModel(
    var name: String = "",
    var icon: String = ""
)
