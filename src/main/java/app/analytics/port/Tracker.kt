/*
 * Empty marker interface that each port interface here extends.
 */
package app.analytics.port

interface Tracker
