/*
 * Empty marker interface; IssueDatabaseDdo implements it to count as a library entry.
 */
package com.calnovo.database_app.model.ddo

interface LibraryDdo
