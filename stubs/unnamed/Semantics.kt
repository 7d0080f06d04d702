// Stands in for Compose UI's semantics (SemanticsPropertyReceiver, keys, role, content description, click actions) as the view settings the UI stand-in shows: content description and click.
package unnamed

import android.view.View

/** A semantics key; show gives a value set under it to the view (nothing, for what a view does not show). */
class SemanticsKey(val name: String, val show: (View, Any?) -> Unit = { _, _ -> })

/** The receiver a semantics block sets: it keeps each value and shows it on the view. */
class SemanticsReceiver(@JvmField val view: View) {
    @JvmField
    val values = LinkedHashMap<SemanticsKey, Any?>()

    fun set(key: SemanticsKey, value: Any?) {
        values[key] = value
        key.show(view, value)
    }
}

/** AccessibilityAction: a label and the action it runs. */
class LabeledAction(@JvmField val label: String?, @JvmField val action: () -> Boolean)

object SemanticsActions {
    /**
     * Unlike Compose, the action's label never reaches the view, and the view's click listener
     * drops the Boolean the action returns.
     */
    @JvmField
    val ON_CLICK = SemanticsKey("OnClick") { view, action -> view.setOnClickListener { (action as LabeledAction).action() } }
}

object SemanticsProperties {
    @JvmField
    val role = SemanticsKey("Role")

    @JvmField
    val contentDescription = SemanticsKey("ContentDescription") { view, text -> view.contentDescription = text as CharSequence? }

    @JvmField
    val valueKey = SemanticsKey("Value")
}

object SemanticsHelpers {
    @JvmStatic
    fun setRole(receiver: SemanticsReceiver, role: Int) = receiver.set(SemanticsProperties.role, role)

    @JvmStatic
    fun setContentDescription(receiver: SemanticsReceiver, description: String) = receiver.set(SemanticsProperties.contentDescription, description)
}

/** onClick { onClick(); true }. */
class ClickAction(kind: Int, private val onClick: () -> Any?) : () -> Boolean {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}

/** What a selection item's click tells. */
fun interface SelectionOwner {
    fun select(item: SelectionItem)
}

interface SelectionItem

/** A click that selects the item. */
class ActionThunk(private val owner: SelectionOwner, kind: Int, private val item: SelectionItem) : () -> Boolean {
    override fun invoke(): Boolean {
        owner.select(item)
        return true
    }
}
