// Stands in for the Compose runtime's monotonicFrameClock context accessor and its ExperimentalComposeApi opt-in marker; the clock is the runtime stand-in's FrameClock.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import unnamed.FrameClock
import unnamed.MiscUtilsKt

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalComposeApi

/**
 * A null clock throws NullPointerException here; Compose throws IllegalStateException.
 */
@ExperimentalComposeApi
val CoroutineContext.monotonicFrameClock: FrameClock
    get() = MiscUtilsKt.getMonotonicFrameClock(this)!!
