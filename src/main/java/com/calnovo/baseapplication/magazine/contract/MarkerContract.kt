/*
 * Declares an empty interface with no members, usable as a type marker.
 */
package com.calnovo.baseapplication.magazine.contract

interface MarkerContract
