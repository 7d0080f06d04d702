// Stands in for Room's androidx.room.coroutines.createFlow: runs a query, and runs it again whenever a watched table changes.
package androidx.room.coroutines

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.ChangeTracker
import unnamed.DbConnection

fun <R> createFlow(
    db: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: (DbConnection) -> R
): Flow<R> = callbackFlow {
    val tracker = db.changeTracker
    val observer = ChangeTracker.Observer { trySend(Unit) }
    // The first run needs no change; each later change asks for one more run.
    trySend(Unit)
    db.performBlocking(false, true) { connection -> tracker.addObserver(connection, tableNames, observer) }
    awaitClose { tracker.removeObserver(observer) }
}.conflate()
    .map { db.performBlocking(true, inTransaction, block) }
    .flowOn(Dispatchers.IO)
