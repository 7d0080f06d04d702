// Stands in for the Compose runtime's MutableFloatState (mutableFloatStateOf): a float whose readers recompose when it changes.
package unnamed

class FloatBox(value: Float) {
    private val state = MutableValueState(value)

    var floatValue: Float
        get() = state.value
        set(value) {
            state.value = value
        }
}
