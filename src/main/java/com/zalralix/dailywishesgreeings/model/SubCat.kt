/*
 * Groups a list of Data entries under a title and subtitle, nested inside Greeting.sub_cat.
 */
package com.zalralix.dailywishesgreeings.model

data class SubCat(
    val data: List<Data>,
    val sub_title: String,
    val title: String
)
