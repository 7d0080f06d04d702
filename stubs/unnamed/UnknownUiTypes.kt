// Stands in for unknown library types that only UiHelpers.kt's unused values and uncalled withChildSemantics hold (merged lambdas of unknown body, a save/restore pair, markers).
package unnamed

class SharedState
class SharedResource
class PlaceholderValue
class IndexedLambda(@JvmField val id: Int)
class SelectorLambda(@JvmField val id: Int)
class KeyedTransform(@JvmField val id: Int, @JvmField val save: IndexedLambda, @JvmField val restore: SelectorLambda, @JvmField val flag: Boolean)
