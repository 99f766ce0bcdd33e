package com.calnovo.baseapplication.core.domain

import com.calnovo.baseapplication.domain.RecommendationInteractor

/**
 * Recommendations and their tracking, as [RecommendationsInteractorImpl] gives them.
 */
interface RecommendationsInteractor : RecommendationInteractor
