package app.sharing.origin

import app.sharing.model.Sharer
import app.sharing.model.ShareMagazineEntity

/**
 * Exposes a primary and a secondary Sharer plus the magazine entity they share.
 */
interface SharingController {

    /**
     * The primary [Sharer]
     */
    fun getSharer(): Sharer

    /**
     * The secondary [Sharer].
     */
    fun getSecondarySharer(): Sharer

    /**
     * Initializer for all the [Sharer].
     */
    fun initialize()

    /**
     * Set the fully constructed magazine entity.
     */
    fun setMagazineEntity(magazineEntity: ShareMagazineEntity)
}
