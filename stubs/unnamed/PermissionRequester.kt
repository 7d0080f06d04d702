// Stands in for AndroidX Activity's ActivityResultLauncher with the RequestPermission contract: asks the activity for one permission and hands the answer on.
package unnamed

import android.content.pm.PackageManager

class PermissionRequester(private val activity: HostActivity, private val onResult: (Boolean) -> Unit) {
    private val requestCode = activity.permissionRequesters.size

    init {
        activity.permissionRequesters.add(this)
    }

    /** The answer comes at once when the permission is already granted, else once the user has answered. */
    fun request(permission: String) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) onResult(true)
        else activity.requestPermissions(arrayOf(permission), requestCode)
    }

    fun answer(grantResults: IntArray) = onResult(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
}
