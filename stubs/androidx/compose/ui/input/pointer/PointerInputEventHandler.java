// Stands in for Compose UI's PointerInputEventHandler: the pointer-input block, a compiled suspend call (pointer scope, continuation).
package androidx.compose.ui.input.pointer;

import kotlin.jvm.functions.Function2;

public interface PointerInputEventHandler extends Function2<Object, Object, Object> {
}
