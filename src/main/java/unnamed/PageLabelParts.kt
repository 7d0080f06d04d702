/*
 * SheetContent draws the sheet's body from one MutableValueState. The text field writes every edit
 * back into text, and Save reads text only when clicked, so onSubmit gets the latest edit. The two
 * restart classes hold their composable's arguments and call it again, with the lowest bit of
 * changed set.
 */
package unnamed

// The lambdas that MiscUtilsKt's text input sheet and page counter compose and restart with.

/** The sheet's body: a field holding the text, then Cancel (onDismiss) and Save (onSubmit(text)). */
class SheetContent(
    val text: MutableValueState<Any?>,
    val onDismiss: () -> Any?,
    val onSubmit: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        // text.value is cast to String, so the state must hold a String before the sheet is
        // composed.
        TextFields.textField(text.value as String, { value: Any? -> text.value = value }, Modifiers.Default, c)
        Buttons.button({ onDismiss() }, ComposableLambdaHolder.rememberLambda(-1106537562, ComposeContentLambda(16), c), c)
        // The lambda reads text.value when it is clicked, not when it is built, so the submitted
        // value is the field's current content.
        Buttons.button({ onSubmit(text.value) }, ComposableLambdaHolder.rememberLambda(-1106537563, ComposeContentLambda(17), c), c)
        return kotlin.Unit
    }
}

class TextInputSheetRestart(
    val title: String,
    val onDismiss: () -> Any?,
    val onSubmit: (Any?) -> Any?,
    val sheetState: BottomSheetModel?,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        MiscUtilsKt.TextInputSheet(title, onDismiss, onSubmit, sheetState, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}

class PageCounterLabelRestart(
    val current: Int,
    val total: Int,
    val modifier: UiModifier,
    val style: TextStyleSpec,
    val backgroundColor: Long,
    val textColor: Long,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        MiscUtilsKt.PageCounterLabel(current, total, modifier, style, backgroundColor, textColor, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}
