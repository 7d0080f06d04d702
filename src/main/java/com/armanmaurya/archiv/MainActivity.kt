/*
 * Starts the app: it styles the system bars, opens the documents database and builds the two view
 * models through one factory. It then hands those models to AppScreens, which draws the UI and
 * also takes back presses, activity results and camera shutdown. screens is assigned in onCreate,
 * so it must exist before the back, result and destroy callbacks reach it.
 */
package com.armanmaurya.archiv

import android.content.Intent
import android.os.Bundle
import com.armanmaurya.archiv.data.local.ArchivDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.AppScreens
import unnamed.CaptureViewModel
import unnamed.CreationExtras
import unnamed.DocumentRepository
import unnamed.DocumentsViewModel
import unnamed.HostActivity
import unnamed.ModelFactory
import unnamed.ScopeCloseable
import unnamed.SystemBarStyle
import unnamed.SystemBarStyler
import unnamed.UiComposer
import unnamed.ViewModelProvider

/** The app's start: edge to edge, the database, the view models and the screens. */
class MainActivity : HostActivity() {
    private val scope = MainScope()
    lateinit var screens: AppScreens

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarStyler().apply(SystemBarStyle(), SystemBarStyle(), window, window.decorView, false, false)
        val database = ArchivDatabase.getInstance(this)
        // The factory builds a CaptureViewModel when that class is asked for and a
        // DocumentsViewModel for any other class.
        val models = ViewModelProvider(store, ModelFactory { modelClass ->
            if (modelClass == CaptureViewModel::class.java) {
                CaptureViewModel()
            } else {
                // Each DocumentsViewModel gets its own scope on the main dispatcher. SupervisorJob
                // keeps one failed child from cancelling its siblings, and the scope is registered
                // with the model through addCloseable.
                val modelScope = ScopeCloseable(Dispatchers.Main.immediate + SupervisorJob())
                DocumentsViewModel(applicationContext, DocumentRepository(database), modelScope).apply { addCloseable(modelScope) }
            }
        }, CreationExtras())
        screens = AppScreens(this, models.get(DocumentsViewModel::class.java), models.get(CaptureViewModel::class.java), scope)
        UiComposer.setContent(this) { composer, _ -> screens.content(composer as UiComposer) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // screens.back returns false only when nothing is open over the screen and its stack is
        // empty; only then does the activity's own back handling run.
        if (!screens.back()) super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks stop here, so onResult only ever sees RESULT_OK intents.
        if (resultCode == RESULT_OK) screens.onResult(requestCode, data)
    }

    override fun onDestroy() {
        // The coroutine scope is cancelled and the camera frame loop is removed before the
        // activity is torn down.
        scope.cancel()
        screens.stopCamera()
        super.onDestroy()
    }
}
