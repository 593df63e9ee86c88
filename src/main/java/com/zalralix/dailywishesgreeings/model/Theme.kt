/*
 * Four string settings attached to each Greeting; nothing here checks their format.
 */
package com.zalralix.dailywishesgreeings.model

data class Theme(
    val bg_col: String,
    val category_text_colors: String,
    val file_all_bg_col: String,
    val subcategory_row_bg: String
)
