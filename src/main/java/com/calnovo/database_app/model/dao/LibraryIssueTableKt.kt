/*
 * Declares one compile-time string constant, reachable from Java as a static field of
 * LibraryIssueTableKt.
 */
@file:JvmName("LibraryIssueTableKt")

package com.calnovo.database_app.model.dao

const val TABLE_ISSUE = "library_issue"
