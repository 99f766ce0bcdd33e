package com.calnovo.baseapplication.core.domain.newsstand.mapper

import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper

/**
 * Maps issue and publication details to their views, as [IssueMapperImpl] does.
 */
interface IssueMapper : EntitlementMapper
