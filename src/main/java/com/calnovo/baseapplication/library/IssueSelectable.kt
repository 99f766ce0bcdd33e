/*
 * Minimal contract for anything that carries an issue id and a selection flag.
 */
package com.calnovo.baseapplication.library

interface IssueSelectable {
    val issueId: Int
    val isSelected: Boolean
}
