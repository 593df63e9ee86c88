/*
 * A greeting category made of an icon, a name, its SubCat groups and one Theme.
 */
package com.zalralix.dailywishesgreeings.model

data class Greeting(
    val icon: String,
    val name: String,
    val sub_cat: List<SubCat>,
    val theme: Theme
)
