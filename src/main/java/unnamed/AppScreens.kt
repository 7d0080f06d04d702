/*
 * Draws the whole UI as one composer tree and owns navigation and all screen state. Navigation is
 * a string route plus a back stack: navigate and pop pick slides from the transitions table, while
 * show starts or stops the camera and loads the editor preview. content draws the leaving screen
 * next to the current one until its exit slide ends. The documents screen reruns list whenever the
 * search or tag filter changes. The scanner polls camera frames through a Handler loop and stores
 * pages in CaptureViewModel, which the editor then changes one page at a time.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ScrollView
import com.armanmaurya.archiv.R
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun <T> state(value: T): MutableValueState<T> = StateSupport.mutableStateOf(value)

/**
 * Rows centre their children vertically, other kinds align them top-start, and every kind uses a
 * spacing of 8.
 */
private fun layout(c: UiComposer, kind: Int, modifier: UiModifier = Modifiers.Default, body: () -> Unit): PolicyLayout =
    Layouts.layout(c, LayoutPolicy(kind, 8f, if (kind == LayoutPolicy.ROW) UiConstants.CENTER_VERTICALLY else UiConstants.TOP_START), modifier) { body() }

private fun text(c: UiComposer, value: String) =
    TextViews.text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

/** A part shown only sometimes, in its own group (so that the nodes after it keep theirs). */
private inline fun part(c: UiComposer, key: Int, shown: Boolean, body: () -> Unit) {
    // When hidden, the group is keyed 0 and left empty, so each shown key must differ from 0 and
    // from its sibling parts' keys.
    c.startReplaceGroup(if (shown) key else 0)
    if (shown) body()
    c.endGroup(false)
}

private inline fun keyed(c: UiComposer, key: Any, body: () -> Unit) {
    // A movable group keyed by the item itself lets an item keep its nodes when the list reorders
    // or other items are removed.
    c.startMovableGroup(key.hashCode(), key)
    body()
    c.endGroup(false)
}

private fun button(c: UiComposer, label: Int, onClick: () -> Unit) = Buttons.button(onClick, ComposeContentLambda(label), c)

/** One of DocumentActionContent's bodies (icon, label or row) made clickable. */
private fun action(c: UiComposer, body: Int, onClick: () -> Unit) = layout(c, LayoutPolicy.ROW,
    androidx.compose.foundation.a.d(Modifiers.Default, true, null, onClick, 6)) { DocumentActionContent(body).invoke(c, 0) }

/**
 * Unlike button, which passes a label id to ComposeContentLambda, this draws the given string as
 * its label.
 */
private fun textButton(c: UiComposer, label: String, onClick: () -> Unit) = Buttons.button(onClick, { _: Any?, _: Any?, _: Any? -> text(c, label) }, c)

/** An alert dialog: shown while open, its content in the dialog's column. */
private fun dialog(c: UiComposer, open: Boolean, onDismiss: () -> Unit, body: () -> Unit) =
    MenuSupport.dropdownMenu(open, onDismiss, Modifiers.Default, 0L, null, null, null, 0L, 0f, { _: Any?, _: Any?, _: Any? -> body() }, c, 0)

/**
 * The app's four screens (documents, scanner, editor/{startIndex}, about) and their navigation: each move slides
 * the screens with SwitchFunction's transitions; the screens hand their handlers to the view models.
 */
class AppScreens(val activity: HostActivity, val docs: DocumentsViewModel, val capture: CaptureViewModel, val scope: CoroutineScope) {
    // Current route; editor routes carry the page index after the slash, as in editor/2.
    private val route = state("documents")
    // Routes to return to, newest last; when it is empty, back leaves the app.
    private val stack = ArrayList<String>()
    // Route whose exit slide is still running; content keeps drawing it until the slide's end
    // callback clears this.
    private val leaving = state<String?>(null)
    // Slides chosen by navigate or pop; content uses each one once and then sets it back to null.
    private var enter: Slide? = null
    private var exit: Slide? = null

    private val query = state("")
    private val searching = state(false)
    private val filter = state(listOf<String>())
    private val items = state(listOf<Pair<DocumentEntity, DocumentItem>>())
    private val tags = state(listOf<String>())
    private val deleting = state<DocumentEntity?>(null)
    private val renaming = state<DocumentEntity?>(null)
    // Document whose action dialog is open, together with its card item.
    private val acting = state<Pair<DocumentEntity, DocumentItem>?>(null)
    // Id of the document whose tags are being chosen; null while the tag dialog is closed.
    private val tagging = state<String?>(null)
    private val chosenTags = state(listOf<String>())
    private val newTag = state(false)
    // The running document collection; list cancels it before starting another, so only one query
    // feeds items at a time.
    private var listing: Job? = null
    // File path waiting for the storage permission answer before it is exported.
    private val pendingExport = state<String?>(null)
    private val exportRequester = PermissionRequester(activity) { answer -> ActionDispatcher(docs, 8, pendingExport).invoke(answer) }

    private val granted = state(false)
    // A grant that arrives while the scanner is showing starts the camera at once.
    private val cameraRequester = PermissionRequester(activity) { answer -> granted.value = answer; if (answer && route.value == "scanner") startCamera() }
    private val frame = state<BitmapWrapper?>(null)
    private val progress = state(0f)
    // Last corners reported by the analyzer; they are attached to the next captured page.
    private var corners: List<*>? = null
    // Index of the page whose removal the dialog is confirming.
    private val removing = state<Int?>(null)
    // Arguments run left to right, so to is read first, then removeAt takes the page out and add
    // inserts it: from 0 to 2 on [a, b, c] gives [b, c, a].
    private val move = { from: Any?, to: Any? -> capture.setPages(pages().toMutableList().apply { add(to as Int, removeAt(from as Int)) }) }
    // True while the leave-scan confirmation is open.
    private val exiting = state(false)
    private val handler = Handler(Looper.getMainLooper())
    // The frame loop; it is non-null while the camera runs, which stops startCamera from posting a
    // second loop.
    private var camera: Runnable? = null
    // Index of the page the editor is showing.
    private val page = state(0)
    private val deletingPage = state(false)
    // Decoded editor preview; it is cleared on entering the editor so an older page is not shown
    // while the new one decodes.
    private val preview = state<BitmapWrapper?>(null)

    init {
        // Collection starts at construction, so the documents screen has data without waiting for
        // a search or filter change.
        list()
    }

    // ---- navigation: enter, exit, pop enter and pop exit transitions of each route (SwitchFunction cases); the
    // editor takes the defaults (20, 19), which do not slide it

    private val transitions = mapOf("documents" to intArrayOf(1, 2, 3, 4), "scanner" to intArrayOf(7, 8, 9, 10),
        "editor" to intArrayOf(20, 19, 20, 19), "about" to intArrayOf(12, 14, 13, 16))

    // The case numbers come from transitions. A null slide is allowed; a null exit slide makes
    // show drop the old screen at once.
    private fun slide(case: Int, from: String, to: String): Slide? =
        SwitchFunction(case).invoke(TransitionScope(entry(from), entry(to))) as Slide?

    private fun entry(route: String) = BackStackEntry(Destination(if (route.startsWith("editor/")) "editor/{startIndex}" else route))

    // editor/3 and editor share one row. A route with no row makes getValue throw.
    private fun cases(route: String) = transitions.getValue(route.substringBefore('/'))

    // The enter slide comes from the target's first case and the exit slide from the source's
    // second. For example, documents to scanner enters with case 7 and exits with case 2. The
    // source is pushed so that pop can return to it.
    fun navigate(to: String) {
        val from = route.value
        enter = slide(cases(to)[0], from, to)
        exit = slide(cases(from)[1], from, to)
        stack.add(from)
        show(from, to)
    }

    /** Back: closes what is open over the screen, else asks before leaving a scan, else pops; false on the first screen. */
    fun back(): Boolean {
        when {
            // Dialogs and sheets over the documents screen all close together, the new-tag sheet
            // included.
            deleting.value != null || renaming.value != null || acting.value != null || tagging.value != null -> {
                deleting.value = null; renaming.value = null; acting.value = null; tagging.value = null; newTag.value = false
            }
            removing.value != null || deletingPage.value -> { removing.value = null; deletingPage.value = false }
            // Leaving a scanner that holds pages asks first. A second back while the question is
            // open falls through to the pop below.
            route.value == "scanner" && pages().isNotEmpty() && !exiting.value -> exiting.value = true
            stack.isEmpty() -> return false
            else -> pop()
        }
        return true
    }

    // Uses the pop-enter and pop-exit cases: scanner back to documents slides documents in with
    // case 3 and scanner out with case 10. It needs a non-empty stack, since removeAt throws on an
    // empty one.
    private fun pop() {
        val from = route.value
        val to = stack.removeAt(stack.size - 1)
        enter = slide(cases(to)[2], from, to)
        exit = slide(cases(from)[3], from, to)
        show(from, to)
    }

    // The camera runs only on the scanner route. Entering an editor route parses the index after
    // the slash and decodes that page. The leaving route is kept only when an exit slide will
    // play.
    private fun show(from: String, to: String) {
        if (from == "scanner") stopCamera()
        if (to == "scanner") startCamera()
        if (to.startsWith("editor/")) {
            preview.value = null
            turn(to.substringAfter('/').toInt())
        }
        leaving.value = if (exit != null) from else null
        route.value = to
    }

    fun content(c: UiComposer) {
        // At most two screens are drawn, leaving one first, each in a movable group keyed by its
        // route. This way a screen keeps its nodes as it turns from current to leaving.
        for (r in listOfNotNull(leaving.value, route.value).distinct()) {
            c.startMovableGroup(r.hashCode(), r)
            // inserting is true only on the pass that first creates this screen's group, so its
            // enter slide starts once.
            val fresh = c.inserting
            val view = layout(c, LayoutPolicy.COLUMN, androidx.compose.foundation.a.a(androidx.compose.foundation.layout.PaddingKt.j(
                androidx.compose.foundation.layout.SizeKt.c, 16f), ColorValues.pack(-1), ShapeSupport.rectangle)) { screen(c, r) }
            c.endGroup(false)
            if (r == leaving.value) {
                // The end callback clears leaving only if no newer navigation has replaced it
                // since.
                exit?.run(view) { if (leaving.value == r) leaving.value = null }
                exit = null
            } else if (fresh) {
                enter?.run(view) {}
                enter = null
            }
        }
    }

    // Every route not named here, that is every editor/N, draws the editor.
    private fun screen(c: UiComposer, r: String) = when {
        r == "documents" -> scrolling(c) { documents(c) }
        r == "scanner" -> scanner(c)
        r == "about" -> about(c)
        else -> editor(c)
    }

    private fun open(uri: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    private fun about(c: UiComposer) {
        layout(c, LayoutPolicy.ROW) {
            action(c, 2) { pop() }
            DocumentActionContent(1).invoke(c, 0)
        }
        button(c, 2) { open(activity.getString(R.string.about_contributors_link)) }
        button(c, 3) { open(activity.getString(R.string.about_github_link)) }
        layout(c, LayoutPolicy.ROW) {
            action(c, 3) { open(activity.getString(R.string.about_linkedin_link)) }
            action(c, 4) { open(activity.getString(R.string.about_github_link)) }
            action(c, 5) { open(activity.getString(R.string.about_instagram_link)) }
        }
    }

    // ---- documents

    /** (Re)collects the documents matching the search and the tag filter, each with its tags. */
    private fun list() {
        // Tags are reloaded once per call. The documents flow then keeps emitting until the job is
        // cancelled, and each emission looks up the tags of every listed document.
        listing?.cancel()
        listing = scope.launch {
            tags.value = docs.tags()
            docs.documents(query.value, SortOrder.RECENT, filter.value).collect { list ->
                items.value = list.map { it to DocumentItem(it, docs.tagsOf(it.id)) }
            }
        }
    }

    // Adds the tag if missing and removes it if present: toggle([a], b) is [a, b], and toggle([a,
    // b], a) is [b].
    private fun toggle(list: List<String>, tag: String) = if (tag in list) list - tag else list + tag

    /** A column that scrolls when it is taller than the screen: the documents list can outgrow it. */
    private fun scrolling(c: UiComposer, body: () -> Unit) {
        // The ScrollView fills the width and wraps its height; the column inside it holds the
        // body.
        NodeViews.start(c) { ScrollView(it).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) } }
        layout(c, LayoutPolicy.COLUMN) { body() }
        c.endNode()
    }

    private fun documents(c: UiComposer) {
        layout(c, LayoutPolicy.ROW) {
            part(c, 1, searching.value) {
                // Every keystroke stores the text and restarts the query.
                TextFields.textField(query.value, { value: Any? -> query.value = value as String; list() }, Modifiers.Default, c)
                // Closing search also clears the query and lists everything again.
                action(c, 27) { searching.value = false; query.value = ""; list() }
            }
            part(c, 2, !searching.value) {
                action(c, 1) { navigate("about") }
                action(c, 25) { searching.value = true }
            }
        }
        // Body 26 shows while search is open and empty; body 7 shows once a query is typed.
        part(c, 3, searching.value && query.value.isEmpty()) { DocumentActionContent(26).invoke(c, 0) }
        part(c, 4, searching.value && query.value.isNotEmpty()) { DocumentActionContent(7).invoke(c, 0) }
        layout(c, LayoutPolicy.ROW) {
            for (tag in tags.value) keyed(c, tag) { TagChip(tag, { filter.value = toggle(filter.value, tag); list() }, tag in filter.value, c, 0, 0) }
        }
        val message = docs.message.value
        part(c, 5, message != null) {
            layout(c, LayoutPolicy.ROW) {
                // message is non-null inside this part; the action clears it.
                text(c, message!!)
                action(c, 6) { docs.message.value = null }
            }
        }
        for ((entity, item) in items.value) {
            keyed(c, entity.id) {
                // Two callbacks open the action dialog and two open the file. The tag callback
                // toggles that tag in the filter and relists.
                DocumentCard(item, false, false, { acting.value = entity to item }, { openDocument(entity) },
                    { openDocument(entity) }, { docs.shareDocument(activity, entity.filePath) }, { renaming.value = entity },
                    { deleting.value = entity }, { acting.value = entity to item },
                    { tag -> filter.value = toggle(filter.value, tag as String); list() }, filter.value, Modifiers.Default, c, 0)
            }
        }
        layout(c, LayoutPolicy.ROW) {
            action(c, 23) { navigate("scanner") }
            action(c, 22) {
                // The chosen PDF comes back through onResult under PICK_PDF.
                activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), PICK_PDF)
            }
        }
        // Read once per draw, so the dialog's callbacks act on the document that was chosen when
        // it was drawn.
        val acted = acting.value
        dialog(c, acted != null, { acting.value = null }) {
            part(c, 1, acted != null) {
                // As a statement on a local val, acted!! smart-casts acted to non-null for the
                // lambdas below.
                acted!!
                action(c, 15) { acting.value = null; openDocument(acted.first) }
                action(c, 16) { acting.value = null; chooseTags(acted.first) }
                action(c, 17) { acting.value = null; renaming.value = acted.first }
                layout(c, LayoutPolicy.ROW) {
                    action(c, 8) { acting.value = null; docs.shareDocument(activity, acted.first.filePath) }
                    action(c, 9) { acting.value = null; export(acted.first) }
                    action(c, 10) { acting.value = null; deleting.value = acted.first }
                }
            }
        }
        val deleted = deleting.value
        dialog(c, deleted != null, { deleting.value = null }) {
            DocumentActionContent(18).invoke(c, 0)
            DocumentActionContent(19).invoke(c, 0)
            button(c, 5) { deleting.value = null; if (deleted != null) docs.deleteDocument(deleted) }
            button(c, 6) { deleting.value = null }
        }
        val renamed = renaming.value
        part(c, 6, renamed != null) {
            // The sheet edits the name without its .pdf suffix; the confirm callback receives the
            // new name.
            MiscUtilsKt.TextInputSheet(renamed!!.fileName.removeSuffix(".pdf"), { renaming.value = null },
                { name -> renaming.value = null; docs.renameDocument(renamed, name as String) }, null, c, 0)
        }
        val tagged = tagging.value
        // The tag dialog hides while the new-tag sheet is open, and returns when the sheet closes
        // with tagging and chosenTags kept.
        dialog(c, tagged != null && !newTag.value, { tagging.value = null }) {
            DocumentActionContent(16).invoke(c, 0)
            for (tag in tags.value) keyed(c, tag) { TagChip(tag, { chosenTags.value = toggle(chosenTags.value, tag) }, tag in chosenTags.value, c, 0, 0) }
            textButton(c, "New tag") { newTag.value = true }
            // Stores the chosen set as the document's tags.
            button(c, 22) { tagging.value = null; if (tagged != null) docs.saveTags(tagged, chosenTags.value) }
            button(c, 23) { tagging.value = null }
        }
        part(c, 7, newTag.value) {
            MiscUtilsKt.TextInputSheet("", { newTag.value = false }, { name ->
                newTag.value = false
                scope.launch {
                    // join waits until the tag is stored before the tag list is reloaded, so the
                    // new chip appears.
                    docs.addTag(name as String).join()
                    tags.value = docs.tags()
                }
            }, null, c, 0)
        }
    }

    // Both tag lists load before tagging is set, so the dialog opens with the document's chips
    // already selected.
    private fun chooseTags(entity: DocumentEntity) {
        scope.launch {
            tags.value = docs.tags()
            chosenTags.value = docs.tagsOf(entity.id)
            tagging.value = entity.id
        }
    }

    /** Opens the document in the PDF app chosen (ActionDispatcher mode 7). */
    private fun openDocument(entity: DocumentEntity) = ActionDispatcher(docs, 7, activity).invoke(entity.filePath)

    /** Exports the document; before Android 10 once storage permission is answered (ActionDispatcher mode 8). */
    private fun export(entity: DocumentEntity) {
        // From API 29 on, no storage permission is asked. Before that, the path waits in
        // pendingExport until the requester's answer reaches ActionDispatcher.
        if (Build.VERSION.SDK_INT >= 29) {
            docs.exportDocument(entity.filePath)
        } else {
            pendingExport.value = entity.filePath
            exportRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    // ---- scanner

    private fun startCamera() {
        // The permission is checked afresh on every start, so a grant made outside the app is
        // noticed.
        granted.value = activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ExportAndPickTask(cameraRequester, granted, null, 0).invoke(null, null)
        // Nothing further starts without the permission or while a loop already runs.
        if (!granted.value || camera != null) return
        // The analyzer writes detection progress and preview frames into state, and the corners it
        // found into corners.
        val analyzer = DocumentCornerAnalyzer(CornerDetector(), activity, Ref.IntRef(), ValueHolder(), ValueHolder(), ValueHolder(),
            Ref.IntRef(), { value, bitmap -> progress.value = value; if (bitmap != null) frame.value = BitmapWrapper(bitmap) },
            { found, _ -> corners = found })
        camera = object : Runnable {
            override fun run() {
                CameraFeed.nextFrame()?.let(analyzer::analyze)
                // The loop reposts itself every 200 ms until stopCamera removes it; a null frame
                // skips analysis but keeps the loop going.
                handler.postDelayed(this, 200)
            }
        }.also(handler::post)
    }

    fun stopCamera() {
        // Clearing camera after removing the callbacks lets the next startCamera build a fresh
        // loop.
        camera?.let(handler::removeCallbacks)
        camera = null
    }

    fun onResult(requestCode: Int, data: Intent?) {
        // Several picks arrive in clipData and a single pick in data; no data at all gives an
        // empty list.
        val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data?.data)
        // PICK_PDF imports each file as a document; any other code is handled as images added to
        // the scan pages.
        if (requestCode == PICK_PDF) {
            for (uri in uris) docs.importPdf(activity, uri)
        } else {
            Launcher.launch(scope, null, null, ImportImagesCoroutine(uris, activity, state(true), { uri, found -> capture.addPage(uri, found) },
                capture.errorMessage as MutableValueState<String?>, state(true), null), 0)
        }
    }

    private fun capturePage() {
        try {
            // A name from nanoTime keeps captures from overwriting each other in the cache
            // directory. The page gets the last detected corners, which may be null.
            capture.addPage(CameraFeed.takePicture(File(activity.cacheDir, "page_${System.nanoTime()}.jpg")), corners)
        } catch (e: Exception) {
            // A failed capture shows its message in the scanner's error line.
            capture.setErrorMessage(e.message)
        }
    }

    private fun scanner(c: UiComposer) {
        action(c, 2) { back() }
        part(c, 1, !granted.value) {
            button(c, 4) { cameraRequester.request(Manifest.permission.CAMERA) }
        }
        part(c, 2, granted.value) {
            val preview = frame.value
            part(c, 3, preview != null) { ImageSupport.image(preview!!, "Camera preview", androidx.compose.foundation.layout.SizeKt.j(Modifiers.Default, 240f, 180f), android.widget.ImageView.ScaleType.FIT_CENTER, c, 0) }
            // A progress of 0.376 reads as 37 %, because toInt truncates.
            text(c, "Document found: ${(progress.value * 100).toInt()} %")
        }
        val error = capture.errorMessage.value as String?
        part(c, 4, error != null) { text(c, error!!) }
        val pages = pages()
        // The first callback opens the editor at the page's index, the second asks to remove that
        // page, and move reorders pages.
        MiscUtilsKt.PageGrid(pages, { index -> navigate("editor/$index") }, { index -> removing.value = index as Int }, move, null, { null },
            Modifiers.Default, true, true, true, null, null, SwitchFunction(22), 0L, -1, c, 0, 0)
        part(c, 5, pages.isNotEmpty()) {
            MiscUtilsKt.PageCounterLabel(pages.size, pages.size, Modifiers.Default, TextStyleSpec.BASE, ColorValues.cardBackground,
                ColorValues.black, c, 0)
        }
        layout(c, LayoutPolicy.ROW) {
            part(c, 1, granted.value) { textButton(c, "Capture") { capturePage() } }
            textButton(c, "Import images") {
                activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_IMAGES)
            }
            // The save button hides while saving is true. After saving, the pages are cleared and
            // the scanner pops back.
            part(c, 2, capture.saving.value != true) {
                button(c, 17) { capture.save(activity) { capture.setPages(emptyList<PageItem>()); pop() } }
            }
        }
        val removed = removing.value
        dialog(c, removed != null, { removing.value = null }) {
            DocumentActionContent(20).invoke(c, 0)
            DocumentActionContent(21).invoke(c, 0)
            // Removes by index from the page list read at draw time.
            button(c, 18) { removing.value = null; if (removed != null) capture.setPages(pages.filterIndexed { i, _ -> i != removed }) }
            button(c, 19) { removing.value = null }
        }
        dialog(c, exiting.value, { exiting.value = false }) {
            // Discards every page and leaves the scanner.
            button(c, 20) { exiting.value = false; capture.setPages(emptyList<PageItem>()); pop() }
            button(c, 21) { exiting.value = false }
        }
    }

    // ---- editor

    @Suppress("UNCHECKED_CAST")
    private fun pages(): List<PageItem> = capture.getPages() as List<PageItem>

    // Replaces only the current page with change(page), then decodes its preview again.
    private fun edit(change: (PageItem) -> PageItem) {
        val pages = pages()
        capture.setPages(pages.mapIndexed { i, p -> if (i == page.value) change(p) else p })
        turn(page.value)
    }

    /** Shows the page at index as it will be saved (turned, filtered, cut to its corners). */
    private fun turn(index: Int) {
        // page is set first, so a decode that finishes after another turn is dropped. An index
        // past the end leaves the preview as it was.
        page.value = index
        val item = pages().getOrNull(index) ?: return
        scope.launch {
            // Decoding runs off the main thread, and the result is shown only if the same page is
            // still current.
            val bitmap = withContext(Dispatchers.Default) { CaptureViewModel.decodePage(capture, activity, item) }
            if (page.value == index && bitmap != null) preview.value = BitmapWrapper(bitmap)
        }
    }

    /** Crop & rotate: the page is cut to the document corners found in it. */
    private fun crop(p: PageItem): PageItem {
        // Corners are detected on a copy at most 1000 pixels on its longest side. A page that
        // cannot be decoded, or has no corners, is returned unchanged.
        val bitmap: Bitmap = BitmapLoader.decodeBitmap(activity, p.uri, 1000) ?: return p
        val points = CornerDetector().detect(bitmap).points ?: return p
        return p.copy(corners = MiscUtilsKt.orderCornersClockwise(CornerDetector.toPointList(points)))
    }

    private fun editor(c: UiComposer) {
        val pages = pages()
        val index = page.value
        layout(c, LayoutPolicy.ROW) {
            action(c, 2) { pop() }
            // The previous-page action shows only past the first page; tapping the image moves
            // forward instead.
            part(c, 1, index > 0) { action(c, 28) { turn(index - 1) } }
            part(c, 2, pages.isNotEmpty()) { text(c, "${index + 1} / ${pages.size}") }
        }
        val shown = preview.value
        part(c, 3, shown != null) {
            ImageSupport.image(shown!!, "Edited page", androidx.compose.foundation.a.d(androidx.compose.foundation.layout.SizeKt.j(
                Modifiers.Default, 240f, 240f), true, null, { turn(if (pages.isEmpty()) 0 else (index + 1) % pages.size) }, 6),
                android.widget.ImageView.ScaleType.FIT_CENTER, c, 0)
        }
        layout(c, LayoutPolicy.ROW) {
            button(c, 7) { edit(::crop) }
            // Five presets cycle, so 4 goes back to 0.
            button(c, 8) { edit { it.copy(filterPreset = (it.filterPreset + 1) % 5) } }
        }
        layout(c, LayoutPolicy.ROW) {
            // rotation cycles 0, 1, 2, 3 and then back to 0.
            button(c, 11) { edit { it.copy(rotation = (it.rotation + 1) % 4) } }
            // Resets the page's corners to the unit square.
            button(c, 10) { edit { it.copy(corners = MiscUtilsKt.unitSquareCorners()) } }
        }
        button(c, 9) { deletingPage.value = true }
        dialog(c, deletingPage.value, { deletingPage.value = false }) {
            DocumentActionContent(20).invoke(c, 0)
            DocumentActionContent(21).invoke(c, 0)
            button(c, 12) {
                deletingPage.value = false
                capture.setPages(pages.filterIndexed { i, _ -> i != index })
                // pages() is read again after setPages. The editor pops once the last page is
                // gone; otherwise it shows the same index or the new last page, so deleting index
                // 2 of 3 shows index 1.
                if (pages().isEmpty()) pop() else turn(minOf(index, pages().size - 1))
            }
            button(c, 13) { deletingPage.value = false }
        }
    }

    companion object {
        /**
         * Request codes passed to startActivityForResult and told apart in onResult.
         */
        const val PICK_PDF = 1
        const val PICK_IMAGES = 2
    }
}
