package app.recommendation.model

/**
 * One recommended issue, as the recommendations repository hands it to the interactor.
 */
data class RecommendationItem(
    val id: Int,
    val name: String,
    val publicationId: String,
    val coverImage: String,
    val publicationName: String?,
    val recommendationId: String?
)
