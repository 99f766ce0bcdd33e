/*
 * Lists the lifecycle states of a library issue, each constructed with an integer code from 0 to 9
 * in declaration order.
 */
package com.calnovo.database_app.model

enum class LibraryIssueStatus(value: Int){
    DRAFT(0),
    PUBLISHED(1),
    READY(2),
    ARCHIVED(3),
    DISCARDED(4),
    RETRACTED(5),
    LOCKED(6),
    ONDECK(7),
    READYFORIMPORT(8),
    DUPLICATE(9)
}
