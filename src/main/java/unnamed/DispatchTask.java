/*
 * Packs an int kind and a target object into a Task whose run method switches on kind, casts
 * target to the type that branch needs and performs one small action. The actions include reading
 * a list size, building a database helper, saving registry state into a Bundle, resuming or
 * cancelling waiters, and delivering invalidated values to observer callbacks. Both fields are
 * final, so an instance performs the same action each time it runs. Branches with no natural
 * result return Unit.INSTANCE or null.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several actions chosen by kind; target must be of the type that branch casts it to,
 * or a ClassCastException follows. Any kind outside 0 to 15 treats target as a SnapshotStateObserver.
 */
public final class DispatchTask implements Task {
    /**
     * Selects which branch of run executes; the constructor does not validate it.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                ((HostActivity) this.target).reportFullyDrawn();
                return null;
            case 1:
                return ((HexTable) this.target).openDatabase(":memory:");
            case 2:
                return ((List) this.target).size();
            case 3: {
                HelperConfig config = (HelperConfig) this.target;
                // The holder handed to the helper starts with a null value.
                RefHolder holder = new RefHolder(24, false);
                holder.value = null;
                SQLiteOpenHelper helper = new DatabaseOpenHelper(config.context, config.name, holder, config.callback);
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 4: {
                Handle handle = ((TransactionHandle) this.target).handle;
                // True while the handle is open; a closed handle still yields true when it has
                // failed.
                return !handle.isClosed() || handle.isFailed();
            }
            case 5:
                ((SimpleWorkers) this.target).scheduler.stop();
                return Unit.INSTANCE;
            case 6: {
                StoreLookup lookup = (StoreLookup) this.target;
                return lookup.store.find(lookup.key);
            }
            case 7: {
                RecomposerCore recomposer = (RecomposerCore) this.target;
                ChannelOps awaiter;
                // The awaiter is taken and the state is checked together under the lock, so code
                // that also synchronizes on it cannot change either between the two steps.
                synchronized (recomposer.lock) {
                    awaiter = recomposer.takeFrameAwaiter();
                    // A state ordered at or before ShuttingDown ends the frame clock: the awaiter
                    // already taken is dropped, and the cancellation carries the recomposer's
                    // stored cause.
                    if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                        Throwable cause = recomposer.cause;
                        CancellationException e = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                        e.initCause(cause);
                        throw e;
                    }
                }
                // Resuming happens after the synchronized block, so the continuation is not
                // resumed while the lock is held; a null awaiter means none was waiting.
                if (awaiter != null) {
                    ((CancellableContinuationImpl) awaiter).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                AnchorFrame frame = (AnchorFrame) this.target;
                AnchorDelegate delegate = frame.anchorDelegate;
                Object content = frame.content;
                Object result = null;
                // When content is missing, Checks.fail is called, and if it returns, the branch
                // returns null.
                if (content != null) {
                    result = delegate.createPhase(frame, content);
                } else {
                    Checks.fail("Value should be initialized");
                }
                return result;
            }
            case 9: {
                SavedStateOwner owner = (SavedStateOwner) this.target;
                Bundle bundle = Strings.bundleOf();
                owner.registry.saveTo(bundle);
                // An empty bundle yields null rather than an empty Bundle.
                return !bundle.isEmpty() ? bundle : null;
            }
            case 10:
                return FallbackState.create((StateFallback) this.target);
            case 11: {
                HostActivity owner = (HostActivity) this.target;
                owner.lifecycleRegistry.addObserver(new OwnerListener(0, owner));
                return Unit.INSTANCE;
            }
            case 12:
                return this.target;
            case 13:
                return ((ChangeSink) this.target).thrown;
            case 14: {
                ResultChannel channel = (ResultChannel) this.target;
                // The cancel task runs only while the flag is false, and only if one is set.
                if (!(Boolean) channel.flag.getValue()) {
                    Task onCancel = channel.onCancel;
                    if (onCancel != null) {
                        onCancel.run();
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                CancellableContinuationImpl continuation = ((DialogRef) this.target).continuation;
                // Only a continuation that is still pending is resumed with Dismissed; either way
                // the branch returns TRUE.
                if (continuation.getState() instanceof PendingState) {
                    continuation.resume(DismissOutcome.Dismissed);
                }
                return Boolean.TRUE;
            }
            default: {
                SnapshotStateObserver observer = (SnapshotStateObserver) this.target;
                // Repeats the whole delivery pass for as long as drainChanges returns true after a
                // pass.
                do {
                    synchronized (observer.lock) {
                        // A nested call made while notifying, such as one from inside an onChanged
                        // callback on the same thread, skips delivery instead of re-entering the
                        // loop; the finally block resets the flag even when a callback throws.
                        if (!observer.notifying) {
                            observer.notifying = true;
                            try {
                                Object[] scopes = observer.scopes.content;
                                int scopeCount = observer.scopes.size;
                                for (int i = 0; i < scopeCount; i++) {
                                    ObservedScope scope = (ObservedScope) scopes[i];
                                    FlatSet invalidated = scope.invalidated;
                                    Function1<Object, Unit> onChanged = scope.onChanged;
                                    Object[] elements = invalidated.elements;
                                    long[] metadata = invalidated.metadata;
                                    // A metadata array of fewer than two words gives a negative
                                    // lastGroup, and nothing is scanned.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Skip groups in which no slot holds an element
                                            if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                                // Gives 8 slots for each group before lastGroup and
                                                // 7 for lastGroup itself: with group 3 and lastGroup
                                                // 5, ~(-2) is 1 and 1 >>> 31 is 0, while with group
                                                // equal to lastGroup, ~0 is -1 and -1 >>> 31 is 1.
                                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A control byte below 0x80 marks a filled slot
                                                    if ((word & 0xffL) < 128L) {
                                                        // The element for a slot sits at (group << 3) +
                                                        // slot, so group 2, slot 3 is index 19.
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    // Shifts the next slot's control byte into the low
                                                    // eight bits.
                                                    word >>= 8;
                                                }
                                                // Only lastGroup gets fewer than 8 slots, so
                                                // scanning stops there.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Each scope's invalidated set is emptied after its callbacks
                                    // run, so the next pass sees only values added since.
                                    invalidated.clear();
                                }
                            } finally {
                                observer.notifying = false;
                            }
                        }
                    }
                } while (observer.drainChanges());
                return Unit.INSTANCE;
            }
        }
    }
}
