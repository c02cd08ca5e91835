/*
 * Holds the category id and name for a category deep link. Both getters throw when their value was
 * never added.
 */
package com.calnovo.baseapplication.deeplink

class CategoryDeepLinkArguments : DeepLinkArguments() {

    fun addCategoryId(categoryId: Int) {
        arguments["categoryId"] = categoryId
    }

    fun addCategoryName(categoryName: String) {
        arguments["categoryName"] = categoryName
    }

    fun getCategoryId(): Int {
        return arguments["categoryId"] as Int
    }

    fun getCategoryName(): String {
        return arguments["categoryName"] as String
    }
}
