/*
 * Marks the classic entitlement variant of the shared issue validation contract.
 */
package com.calnovo.baseapplication.issue.validation.access

interface ClassicIssueValidationInteractor : IssueValidationInteractor
