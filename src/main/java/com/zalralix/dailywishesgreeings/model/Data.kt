/*
 * Pairs one image string with its text, the leaf entry listed in SubCat.data.
 */
package com.zalralix.dailywishesgreeings.model

data class Data(
    val image: String,
    val text: String
)
