// Stands in for kotlinx-coroutines' DisposableHandle as a shared-flow emitter uses it: releases what it holds.
package unnamed;

public interface SlotHandle {
    void release();
}
