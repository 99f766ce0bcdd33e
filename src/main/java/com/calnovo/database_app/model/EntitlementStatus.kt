/*
 * Lists the states an entitlement can be in, each constructed with an integer code from 0 to 3.
 */
package com.calnovo.database_app.model

enum class EntitlementStatus(value: Int){
    INACTIVE(0),
    VALID(1),
    REVOKED(2),
    ARCHIVED(3)
}
