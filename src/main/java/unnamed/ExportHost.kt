package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Copies documents out to the public Downloads: ExportAndPickTask kind 4 takes an ExportHost. */
class ExportHost(@JvmField val store: DocumentStore) {

    /** The Uri of the copy (kind 4 on the IO dispatcher): a MediaStore Downloads entry on API 29 and later, a file in the public Downloads before. */
    suspend fun exportToDownloads(fileName: String): Uri =
        withContext(Dispatchers.IO) { callSuspend(ExportAndPickTask(this@ExportHost, fileName, null, 4), this) } as Uri
}
