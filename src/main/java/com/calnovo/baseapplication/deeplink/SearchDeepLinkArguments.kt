/*
 * Stores the search term under the key "keyword", read back by searchParam.
 */
package com.calnovo.baseapplication.deeplink

class SearchDeepLinkArguments : DeepLinkArguments() {
    val searchParam get() = arguments["keyword"] as String

    fun addSearchParam(searchParam: String) { this.arguments.put("keyword", searchParam) }
}
