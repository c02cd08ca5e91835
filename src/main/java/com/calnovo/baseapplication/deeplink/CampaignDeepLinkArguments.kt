/*
 * Stores the campaign code, list id and list title for a campaign list deep link. The getters cast
 * without a null check, so reading a value that was never added throws.
 */
package com.calnovo.baseapplication.deeplink

class CampaignDeepLinkArguments : DeepLinkArguments() {

    fun addCampaignCode(campaignCode: String) {
        arguments["code"] = campaignCode
    }

    fun addListId(listId: String) {
        arguments["listId"] = listId
    }

    fun addListTitle(listTitle: String) {
        arguments["listTitle"] = listTitle
    }

    fun getCampaignCode(): String {
        return arguments["code"] as String
    }

    fun getListId(): String {
        return arguments["listId"] as String
    }

    fun getListTitle(): String {
        return arguments["listTitle"] as String
    }
}
