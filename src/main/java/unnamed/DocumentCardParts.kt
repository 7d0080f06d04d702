/*
 * Each class here is a function object that a composable passes to the UiComposer. The click
 * actions close over one callback, tag or state. The content lambdas draw inside a group, or skip
 * it with skipToGroupEnd when shouldExecute returns false. The Restart classes call their
 * composable again with the arguments they captured, taking the composer from the call.
 */
package unnamed

// The lambdas that UiHelpers' document card, thumbnail, tag chips and overflow menu compose, launch and restart with.

/** The tag chip's default click (NoOpAction kind 8): does nothing. */
class NoOpAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** A chip's label: kind 0 on the selected (primary) surface, kind 1 on the outlined one. */
class ChipLabel(val label: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        // shouldExecute receives the low bit of changed and whether the two low bits differ from
        // 2; e.g. changed 2 gives (0, false) and changed 3 gives (1, true).
        if (c.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            val colors = c.consume(ThemeLocals.colors) as ThemeColors
            // Kind 0 takes a fixed packed colour; any other kind takes labelColor from the theme
            // colours read through ThemeLocals.
            val color = if (kind == 0) ColorValues.pack(-0x1) else colors.labelColor
            TextViews.text(
                label, androidx.compose.foundation.layout.PaddingKt.k(Modifiers.Default, 10.0f, 4.0f), color, 0L, null, 0L, null,
                0L, 0, false, 1, 0, null, c, 0, 0, 245752,
            )
        } else {
            c.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}

/** Calls onTagClick(tag). */
class TagClickAction(val onTagClick: (Any?) -> Any?, val tag: String, val kind: Int) : () -> Unit {
    override fun invoke() {
        // The tag captured when the chip was built is passed, so each chip reports its own tag.
        onTagClick(tag)
    }
}

/** Sets the menu's expanded state: kind 3 opens it, kind 4 closes it. */
class StateToggle(val state: MutableValueState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 3 sets false, so kind 4 and every other value close the menu.
        state.value = kind == 3
    }
}

/** The overflow menu's items; each closes the menu and calls its handler. */
class MenuContent(
    val onOpen: () -> Unit,
    val onShare: () -> Unit,
    val onDelete: () -> Unit,
    val expanded: MutableValueState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        // The items always appear in this fixed order.
        for ((label, action) in listOf("Open" to onOpen, "Share" to onShare, "Delete" to onDelete)) {
            // expanded is cleared before the handler runs, so the menu is already closed whenever
            // open, share or delete is invoked.
            MenuSupport.dropdownMenuItem(label, {
                expanded.value = false
                action()
            }, c)
        }
        return kotlin.Unit
    }
}

/**
 * The card's body: the thumbnail, the name, the size, the tag chips (three, then "+N") and, outside selection
 * mode, the overflow menu with open, share and delete.
 */
class DocumentCardContent(
    val selectionMode: Boolean,
    val item: DocumentItem,
    val onTagClick: (Any?) -> Any?,
    val selectedTags: List<*>,
    val onOpen: () -> Unit,
    val selected: Boolean,
    val onShare: () -> Unit,
    val onRename: () -> Unit,
    val onClick: () -> Unit,
    val onDelete: () -> Unit,
    val onDetails: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        // The same gate as in ChipLabel, but on bits 0 and 4 of changed (mask 17); e.g. changed 16
        // gives false, while 0 or 17 gives true.
        if (c.shouldExecute((changed as Int) and 1, (changed and 17) != 16)) {
            DocumentThumbnail(item, androidx.compose.foundation.layout.SizeKt.i(Modifiers.Default, 96.0f), c, 0)
            TextViews.text(item.name, null, 0L, 0L, FontWeight.Medium, 0L, null, 0L, 2, false, 1, 0, null, c, 0, 0, 241598)
            TextViews.text(formatFileSize(item.sizeBytes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
            // 3 is passed as TagChipRow's maxVisible.
            TagChipRow(item.tags, 3, onTagClick, selectedTags, Modifiers.Default, c, 0)
            // In selection mode the menu is left out entirely; otherwise it is passed enabled =
            // true.
            if (!selectionMode) {
                OverflowMenu(onOpen, onShare, onDelete, true, c, 0)
            }
        } else {
            c.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}

/**
 * Calls TagChip again with the captured label, click, selection and defaults, with the low bit of
 * changed set.
 */
class TagChipRestart(
    val label: String,
    val onClick: (() -> Unit)?,
    val selected: Boolean,
    val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        TagChip(label, onClick, selected, composer as UiComposer, changed or 1, defaults)
        return kotlin.Unit
    }
}

/**
 * Calls TagChipRow again with the captured arguments, with the low bit of changed set.
 */
class TagChipRowRestart(
    val tags: List<*>,
    val maxVisible: Int,
    val onTagClick: (Any?) -> Any?,
    val selectedTags: List<*>,
    val modifier: UiModifier,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        TagChipRow(tags, maxVisible, onTagClick, selectedTags, modifier, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}

/**
 * Calls OverflowMenu again with the captured handlers and enabled flag, with the low bit of
 * changed set.
 */
class OverflowMenuRestart(
    val onOpen: () -> Unit,
    val onShare: () -> Unit,
    val onDelete: () -> Unit,
    val enabled: Boolean,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        OverflowMenu(onOpen, onShare, onDelete, enabled, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}

/**
 * Calls DocumentCard again with all the captured arguments, with the low bit of changed set.
 */
class DocumentCardRestart(
    val item: DocumentItem,
    val selected: Boolean,
    val selectionMode: Boolean,
    val onLongClick: () -> Unit,
    val onClick: () -> Unit,
    val onOpen: () -> Unit,
    val onShare: () -> Unit,
    val onRename: () -> Unit,
    val onDelete: () -> Unit,
    val onDetails: () -> Unit,
    val onTagClick: (Any?) -> Any?,
    val selectedTags: List<*>,
    val modifier: UiModifier,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        DocumentCard(
            item, selected, selectionMode, onLongClick, onClick, onOpen, onShare, onRename, onDelete, onDetails,
            onTagClick, selectedTags, modifier, composer as UiComposer, changed or 1,
        )
        return kotlin.Unit
    }
}

/** The document thumbnail's loader (a suspend task, kind 18): renders the document's first page into the thumbnail state. */
class DocumentThumbnailLoader(
    val item: DocumentItem,
    val thumbnail: ReadableValue<*>,
    val completion: Any?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    /**
     * Renders at a width of 240 pixels; a null render stores null, and any other result is stored
     * wrapped in BitmapWrapper.
     */
    override suspend fun invoke(scope: Any?) {
        val bitmap = renderThumbnail(item.path, THUMBNAIL_WIDTH)
        // The state arrives typed as ReadableValue and is written as MutableValueState; any other
        // implementation makes this cast throw.
        @Suppress("UNCHECKED_CAST")
        (thumbnail as MutableValueState<Any?>).value = bitmap?.let { BitmapWrapper(it) }
    }

    companion object {
        /** The thumbnail's width in pixels. */
        const val THUMBNAIL_WIDTH = 240
    }
}

/** DocumentThumbnail's restart (DocumentThumbnailRestart kind 4). */
class DocumentThumbnailRestart(val changed: Int, val kind: Int, val item: Any?, val modifier: Any?) : (Any?, Any?) -> Any? {
    /**
     * Casts the captured values back to DocumentItem and UiModifier, then calls DocumentThumbnail
     * with the low bit of changed set.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        DocumentThumbnail(item as DocumentItem, modifier as UiModifier, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}
