/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.calnovo.baseapplication.magazine.contract

interface PerksMarker
