/*
 * Converts newsstand API responses into database objects and reads conditional banner data into
 * sealed condition types. For banner lists, only the first element counts: its resource string
 * maps to ConditionTypeResource and its type string to ConditionType. Null, empty or unknown input
 * falls back to None or Empty. Validation state lives on each item's meta conditions:
 * validateCondition marks every condition, while isValidated reads only the first. Category lists
 * are converted and then sorted by name.
 */
package com.calnovo.services.model.mapper

import android.os.Parcelable

import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CompactListItemDto.ConditionalBannerDto
import com.calnovo.services.model.response.NewsstandInfoDto
import kotlinx.android.parcel.Parcelize

class NewsstandsApiConverter {

    /**
     * Parcelable so a condition can travel in Android bundles; each case is a singleton object,
     * and Empty is the fallback for a missing or unrecognised type.
     */
    sealed class ConditionType : Parcelable {
        @Parcelize
        object SignedOut : ConditionType()
        @Parcelize
        object SignedIn : ConditionType()
        @Parcelize
        object Subscribed : ConditionType()
        @Parcelize
        object NotSubscribed : ConditionType()
        @Parcelize
        object Empty : ConditionType()
    }

    /**
     * The kind of resource a banner targets; None covers a null, empty or unknown resource string.
     */
    sealed class ConditionTypeResource {
        object Product : ConditionTypeResource()
        object Publication : ConditionTypeResource()
        object Issue : ConditionTypeResource()
        object None : ConditionTypeResource()
    }

    companion object {

        // Only the first condition decides whether the item is validated.
        fun CompactListItemDto<*>.isValidated(): Boolean = this.meta?.conditions?.firstOrNull()?.validated ?: false

        /**
         * Sets validated on every condition, so isValidated returns true afterwards unless the
         * list is empty; null conditions leave the meta unchanged.
         */
        fun CompactListItemDto.CompactListMetaDto.validateCondition() {
            conditions?.forEach { it.validated = true }
        }

        /**
         * Only the first banner decides: for example, [issue, product] yields Issue. A null or
         * empty list gives None without calling the single-item overload.
         */
        fun toResource(list: List<ConditionalBannerDto>?): ConditionTypeResource = list?.takeIf { it.isNotEmpty() }?.first()?.let { toResource(it) }
            ?: ConditionTypeResource.None

        /**
         * Matching is exact and case-sensitive, so "Product" gives None.
         */
        fun toResource(dto: ConditionalBannerDto?): ConditionTypeResource = dto?.resource?.let {
            when (it) {
                "publication" -> ConditionTypeResource.Publication
                "product" -> ConditionTypeResource.Product
                "issue" -> ConditionTypeResource.Issue
                else -> ConditionTypeResource.None
            }
        } ?: ConditionTypeResource.None

        /**
         * Mirrors the resource overload: the first banner's type decides, and null or empty input
         * gives Empty.
         */
        fun toConditionType(list: List<ConditionalBannerDto>?): ConditionType = list?.takeIf { it.isNotEmpty() }?.first()?.let { toConditionType(it) }
            ?: ConditionType.Empty

        /**
         * Type strings are matched exactly, so "signedIn" maps to SignedIn while "signedin" falls
         * through to Empty.
         */
        fun toConditionType(dto: ConditionalBannerDto?): ConditionType = dto?.type?.let {
            when (it) {
                "subscribed" -> ConditionType.Subscribed
                "signedIn" -> ConditionType.SignedIn
                "signedOut" -> ConditionType.SignedOut
                "notSubscribed" -> ConditionType.NotSubscribed
                else -> ConditionType.Empty
            }
        } ?: ConditionType.Empty

        fun List<NewsstandInfoDto>.transformNewsstandInfo(): List<NewsstandInfoDdo> {
            // Keeps the input order and size, producing one NewsstandInfoDdo per DTO.
            return this.map { it.transformNewsstandInfo() }
        }

        fun NewsstandInfoDto.transformNewsstandInfo(): NewsstandInfoDdo {
            return run {
                // Arguments are passed by position, so this order must match the NewsstandInfoDdo
                // constructor.
                NewsstandInfoDdo(
                    id,
                    projectId,
                    type,
                    name,
                    internalName,
                    catalogId,
                    currencyCode,
                    localeCode,
                    languageCode
                )
            }
        }

        fun List<CategoryDto>.transformCategories(): List<CategoryDdo> {
            // Sorting runs after conversion, on the converted name; sortedBy is stable, so items
            // with equal names keep their input order.
            return this.map { transformCategory(it) }.sortedBy { it.name }
        }

        private fun transformCategory(categoryDto: CategoryDto): CategoryDdo {
            return categoryDto.run {
                // Builds the Ddo from id, name and image only.
                CategoryDdo(id, name, image)
            }
        }
    }
}
