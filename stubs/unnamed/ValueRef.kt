// Stands in for kotlin's Ref.ObjectRef as the flow operators use it: a mutable local that starts as "nothing yet".
package unnamed

class ValueRef {
    /**
     * Starts as FlowSymbols.NULL_VALUE, unlike the element of Ref.ObjectRef, which starts as null.
     */
    @JvmField var value: Any? = FlowSymbols.NULL_VALUE
}
