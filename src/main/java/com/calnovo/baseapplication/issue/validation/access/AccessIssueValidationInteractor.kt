/*
 * Marks the access-type variant of the shared issue validation contract.
 */
package com.calnovo.baseapplication.issue.validation.access

interface AccessIssueValidationInteractor: IssueValidationInteractor
