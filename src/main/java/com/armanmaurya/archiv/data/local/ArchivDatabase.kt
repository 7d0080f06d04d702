/*
 * Keeps one ArchivDatabase_Impl per database file path and creates it on the first getInstance
 * call. @Synchronized makes concurrent first calls share a single instance.
 */
package com.armanmaurya.archiv.data.local

import android.content.Context
import java.io.File

/** The app's one documents database per database file, opened on first use. */
object ArchivDatabase {
    const val NAME = "documents.db"
    private val instances = HashMap<File, ArchivDatabase_Impl>()

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): ArchivDatabase_Impl =
        instances.getOrPut(context.getDatabasePath(NAME)) { ArchivDatabase_Impl(context.getDatabasePath(NAME)) }
}
