/*
 * Typed wrapper over the inherited map holding a campaign code, list id and list title.
 */
package com.calnovo.baseapplication.deeplink

class CampaignArguments : DeepLinkArguments() {

    fun addCampaignCode(campaignCode: String) {
        arguments["code"] = campaignCode
    }

    /**
     * Getters cast with as String, so reading a key never added throws.
     */
    val campaignCode: String
        get() = arguments["code"] as String

    fun addListId(listId: String) {
        arguments["listId"] = listId
    }

    val listId: String
        get() = arguments["listId"] as String

    fun addListTitle(listTitle: String) {
        arguments["listTitle"] = listTitle
    }

    val listTitle: String
        get() = arguments["listTitle"] as String
}
