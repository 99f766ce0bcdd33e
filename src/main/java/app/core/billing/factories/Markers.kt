/*
 * Declares an empty marker interface nested inside an empty outer interface.
 */
package app.core.billing.factories

interface Markers{
    interface Marker
}
