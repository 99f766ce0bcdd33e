/*
 * Opens Zendesk Support screens for the current activity. Both navigate methods first initialise
 * the Zendesk and Support singletons from string resources and set an anonymous identity. Then one
 * shows a request form directly and the other opens the help center with a request config
 * attached. Requests are prefilled with a subject formatted from R.string.zendesk_title_app,
 * sixteen numbered custom fields and a tag list, all taken from DeviceMetadataView. When
 * activity.get() returns null, the Zendesk init and the screen launch are skipped, yet
 * Support.init and setIdentity still run.
 */
package com.calnovo.baseapplication.strings

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import f.k.d.c.metadata.DeviceMetadataView
import f.k.d.c.navigation.ActivityScreenNavigator
import com.calnovo.core.presentation.ui.sanitize
import com.sew.news.R
import zendesk.commonui.UiConfig
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

class ZendeskSupportNavigator : ActivityScreenNavigator, SupportNavigator {
    /**
     * Fragments that getZendeskTags joins into tag text; STRING_PAR_OPEN starts with a space, so
     * the app version tag holds one space before the parenthesis.
     */
    companion object {
        const val STRING_UNDERLINE = "_"
        const val STRING_BLANK_SPACE = " "
        const val STRING_PAR_OPEN = " ("
        const val STRING_PAR_CLOSE = ")"
        const val STRING_APP_VERSION = "app_version"
        const val STRING_DEVICE_MODEL_ANDROID = "device_android"
        const val STRING_ANDROID_VERSION = "os_android"
        const val STRING_LANGUAGE = "lan"
        const val STRING_SYSTEM_ANDROID = "system_android"
        const val STRING_BAX = "BAX"
    }

    constructor(activity: Activity) : super(activity)

    /**
     * fragment.activity!! throws NullPointerException when the fragment is not attached to an
     * activity at construction time.
     */
    constructor(fragment: Fragment) : this(fragment.activity!!)

    /**
     * Builds custom fields numbered 1 to 16 in a fixed order, each paired with one metadata value;
     * field 1 carries the same formatted title that both navigate methods use as the request
     * subject.
     */
    private fun getZendeskAdditionalInfo(
        context: Context,
        titleRes: Int,
        deviceMetadataView: DeviceMetadataView
    ): List<CustomField> {
        val additionalInfoList: MutableList<CustomField> = ArrayList()
        additionalInfoList.add(
            CustomField(
                1,
                context.getString(
                    R.string.zendesk_title_app,
                    context.getString(titleRes),
                    deviceMetadataView.appVersion,
                    deviceMetadataView.coreVersion,
                )
            )
        )
        additionalInfoList.add(CustomField(2, context.getString(R.string.zendesk_brand)))
        additionalInfoList.add(CustomField(3, deviceMetadataView.appName))
        additionalInfoList.add(CustomField(4, deviceMetadataView.platform))
        additionalInfoList.add(CustomField(5, deviceMetadataView.deviceModel))
        additionalInfoList.add(CustomField(6, deviceMetadataView.androidVersion))
        additionalInfoList.add(CustomField(7, deviceMetadataView.appVersion))
        additionalInfoList.add(CustomField(8, deviceMetadataView.coreVersion))
        additionalInfoList.add(CustomField(9, deviceMetadataView.batteryLevel))
        additionalInfoList.add(CustomField(10, deviceMetadataView.totalSpace))
        additionalInfoList.add(CustomField(11, deviceMetadataView.freeSpace))
        additionalInfoList.add(CustomField(12, deviceMetadataView.networkType))
        additionalInfoList.add(CustomField(13, deviceMetadataView.userId))
        additionalInfoList.add(CustomField(14, deviceMetadataView.email))
        additionalInfoList.add(CustomField(15, deviceMetadataView.countryCode))
        additionalInfoList.add(CustomField(16, deviceMetadataView.language))
        return additionalInfoList
    }

    /**
     * Builds the tags in a fixed order: app version, device model, OS version, language and
     * system_android, then optional publisher tags, then auth options. Each metadata part is
     * lowercased with spaces turned into underscores; platform "Android Phone", brand "My Brand",
     * appVersion "2.1" and coreVersion "3.0" give "app_version_android_phone_my_brand_2.1 (3.0)".
     */
    private fun getZendeskTags(
        ctx: Context,
        deviceMetadataView: DeviceMetadataView
    ): List<String> {
        val listTags: MutableList<String> = ArrayList()
        listTags.add(
            STRING_APP_VERSION +
                STRING_UNDERLINE +
                deviceMetadataView.platform.lowercase().replace(
                    STRING_BLANK_SPACE,
                    STRING_UNDERLINE
                ) +
                STRING_UNDERLINE +
                ctx.getString(R.string.zendesk_brand).lowercase().replace(
                    STRING_BLANK_SPACE,
                    STRING_UNDERLINE
                ) +
                STRING_UNDERLINE +
                deviceMetadataView.appVersion.lowercase().replace(
                    STRING_BLANK_SPACE,
                    STRING_UNDERLINE
                ) +
                STRING_PAR_OPEN +
                deviceMetadataView.coreVersion.lowercase().replace(
                    STRING_BLANK_SPACE,
                    STRING_UNDERLINE
                ) +
                STRING_PAR_CLOSE
        )
        listTags.add(
            STRING_DEVICE_MODEL_ANDROID +
                STRING_UNDERLINE +
                deviceMetadataView.deviceModel.lowercase().replace(
                    STRING_BLANK_SPACE,
                    STRING_UNDERLINE
                )
        )
        listTags.add(
            STRING_ANDROID_VERSION +
                STRING_UNDERLINE +
                deviceMetadataView.androidVersion.lowercase().replace(
                    STRING_BLANK_SPACE,
                    STRING_UNDERLINE
                )
        )
        listTags.add(
            STRING_LANGUAGE +
                STRING_UNDERLINE +
                deviceMetadataView.language.lowercase().replace(
                    STRING_BLANK_SPACE,
                    STRING_UNDERLINE
                )
        )
        listTags.add(STRING_SYSTEM_ANDROID)
        // Publisher and publication ids join their prefix with no separator, so publisherId "42"
        // gives "publisher42"; an empty id adds no tag.
        if (deviceMetadataView.publisherId.isNotEmpty()) {
            listTags.add("publisher${deviceMetadataView.publisherId}")
        }
        if (deviceMetadataView.publicationId.isNotEmpty()) {
            listTags.add("pubid${deviceMetadataView.publicationId}")
        }
        // Only whether publisherName is empty matters; the name itself never appears in a tag.
        if (deviceMetadataView.publisherName.isNotEmpty()) {
            listTags.add(STRING_BAX)
        }

        // Auth options are appended as given, without the lowercase and underscore treatment.
        listTags.addAll(deviceMetadataView.authOptions)

        return listTags
    }

    /**
     * Opens the request form directly, with subject, custom fields and tags prefilled.
     */
    override fun navigateToContactUs(
        urlRes: Int,
        titleRes: Int,
        appIdRes: Int,
        oauthClientIdRes: Int,
        deviceMetadataView: DeviceMetadataView
    ) {
        val context = activity.get()
        // The URL is passed as read, while the app id and OAuth client id go through sanitize
        // first.
        context?.let {
            Zendesk.INSTANCE.init(
                it,
                it.getString(urlRes),
                it.getString(appIdRes).sanitize(),
                it.getString(oauthClientIdRes).sanitize(),
            )
        }
        // Runs unconditionally, so it also runs when the Zendesk init above was skipped.
        Support.INSTANCE.init(Zendesk.INSTANCE)

        // An empty email yields an anonymous identity with no email identifier.
        val identity: Identity = if (deviceMetadataView.email.isNotEmpty())
            AnonymousIdentity.Builder()
                .withEmailIdentifier(deviceMetadataView.email)
                .build()
        else
            AnonymousIdentity.Builder()
                .build()
        Zendesk.INSTANCE.setIdentity(identity)

        // Launching the screen needs a live context, so without one the method only initialises
        // Support and sets the identity.
        if (context != null) {
            context.getString(
                R.string.zendesk_title_app,
                context.getString(titleRes),
                deviceMetadataView.appVersion,
                deviceMetadataView.coreVersion,
            )?.let { subject ->
                RequestActivity.builder()
                    .withRequestSubject(subject)
                    .withCustomFields(getZendeskAdditionalInfo(context, titleRes, deviceMetadataView))
                    .withTags(getZendeskTags(context, deviceMetadataView))
                    .show(context)
            }
        }
    }

    /**
     * Opens the help center filtered by category ids and labels, passing a request config and an
     * article config; both screens take their contact-us visibility from the same boolean
     * resource.
     */
    override fun navigateToHelp(
        labelRes: Int,
        urlRes: Int,
        titleRes: Int,
        appIdRes: Int,
        oauthClientIdRes: Int,
        categoryIdsRes: Int,
        contactUsVisibleRes: Int,
        deviceMetadataView: DeviceMetadataView
    ) {
        val context = activity.get()
        context?.let {
            Zendesk.INSTANCE.init(
                it,
                it.getString(urlRes),
                it.getString(appIdRes).sanitize(),
                it.getString(oauthClientIdRes).sanitize(),
            )
        }
        Support.INSTANCE.init(Zendesk.INSTANCE)

        val identity: Identity = if (deviceMetadataView.email.isNotEmpty())
            AnonymousIdentity.Builder()
                .withEmailIdentifier(deviceMetadataView.email)
                .build()
        else
            AnonymousIdentity.Builder()
                .build()
        Zendesk.INSTANCE.setIdentity(identity)

        // Category ids come from a string array resource and are parsed with toLong, so ["360001",
        // "360002"] becomes [360001, 360002]. A non-numeric entry throws NumberFormatException,
        // and a null context leaves the list empty.
        val categoryIds: Array<String>? = context?.applicationContext?.resources?.getStringArray(
            categoryIdsRes
        )
        val arrayList = ArrayList<Long>()
        categoryIds?.forEach { category ->
            arrayList.add(category.toLong())
        }

        // Built with config() instead of show(), so it is only handed to HelpCenterActivity.show;
        // it stays null when there is no context.
        val requestConfig: UiConfig? = if (context != null) {
            context.getString(
                R.string.zendesk_title_app,
                context.getString(titleRes),
                deviceMetadataView.appVersion,
                deviceMetadataView.coreVersion,
            )?.let { subject ->
                RequestActivity.builder()
                    .withRequestSubject(subject)
                    .withCustomFields(
                        getZendeskAdditionalInfo(
                            context,
                            titleRes,
                            deviceMetadataView
                        )
                    )
                    .withTags(getZendeskTags(context, deviceMetadataView))
                    .config()
            }
        } else {
            null
        }

        if (context != null) {
            // The boolean resource sets the contact-us button on the article screen; getBoolean
            // throws Resources.NotFoundException if the id does not exist.
            context.resources?.getBoolean(contactUsVisibleRes)?.let { visible ->
                val articleConfig = ViewArticleActivity.builder()
                    .withContactUsButtonVisible(visible)
                    .config()

                context.resources?.getBoolean(contactUsVisibleRes)?.let {
                    // The help center gets the same visibility, the parsed category ids and the
                    // label from labelRes, and opens with both configs.
                    HelpCenterActivity.builder()
                        .withArticlesForCategoryIds(arrayList)
                        .withContactUsButtonVisible(it)
                        .withLabelNames(context.getString(labelRes))
                        .show(context, requestConfig, articleConfig)
                }
            }
        }
    }
}
