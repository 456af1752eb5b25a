/*
 * Helpers for screens that keep their state in a MutableStateFlow and send one-off events through
 * a MutableSharedFlow of event lists. setState replaces the state with the result of a reducer run
 * on the current value. observeState maps the state to one to four properties and calls back only
 * when that selection changes, while the owner is at least STARTED. setEvent emits all given
 * values as one list, and the observerEvent functions hand them to the action one by one. Each
 * function with a JvmName has a twin that takes the receiver as its first parameter for Java
 * callers.
 */
package cn.com.fentara.android.community.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/**
 * 页面状态（StateFlow）与一次性事件（SharedFlow<List<事件>>）的 MVI 辅助函数。
 * 状态按属性观察：只有所选属性变化时才回调；事件一批一批发出，观察方逐个处理。
 */

/** 一次性事件流：每次发出一批事件。 */
typealias SharedFlowEvents<T> = MutableSharedFlow<List<T>>

/**
 * Created with no replay and no buffer, so events emitted while nothing is collecting are lost,
 * and emit waits until every current collector has taken the list.
 */
@Suppress("FunctionName")
fun <T> SharedFlowEvents(): SharedFlowEvents<T> = MutableSharedFlow()

/** 以当前状态为接收者算出新状态并写回。 */
fun <T> MutableStateFlow<T>.setState(reducer: T.() -> T) {
    // The reducer gets the current state as its receiver. A reducer returning an equal state
    // causes no emission, since StateFlow skips values equal to the current one.
    this.value = this.value.reducer()
}

/**
 * Lets Java call it as setStateOf(flow, reducer).
 */
@JvmName("setStateOf")
fun <T> setState(stateFlow: MutableStateFlow<T>, reducer: T.() -> T) {
    stateFlow.setState(reducer)
}

/** 发出一批事件（至少有一个观察者收到前挂起）。 */
suspend fun <T> SharedFlowEvents<T>.setEvent(vararg values: T) {
    this.emit(values.toList())
}

@JvmName("setEventOf")
suspend fun <T> setEvent(events: SharedFlowEvents<T>, vararg values: T) {
    events.emit(values.toList())
}

/** 在页面可见（STARTED）期间逐个处理事件。 */
fun <T> Flow<List<T>>.observerEvent(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    val flow = this
    lifecycleOwner.lifecycleScope.launch {
        // Collection stops when the owner drops below STARTED and starts again on return, so
        // events emitted in between are not delivered.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { events -> events.forEach { action(it) } }
        }
    }
}

@JvmName("observerEventOf")
fun <T> observerEvent(flow: Flow<List<T>>, lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    flow.observerEvent(lifecycleOwner, action)
}

/** 从现在起到 lifecycleOwner 销毁为止处理事件，不论页面是否可见（如后台时仍需停止播放）。 */
fun <T> Flow<List<T>>.observerEventNow(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    val flow = this
    lifecycleOwner.lifecycleScope.launch {
        // No lifecycle gate: events are handled until lifecycleScope is cancelled on destroy, even
        // in the background.
        flow.collect { events -> events.forEach { action(it) } }
    }
}

private fun <S, V> Flow<S>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    select: (S) -> V,
    action: suspend (V) -> Unit
) {
    val flow = this
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each restart at STARTED delivers the current selection again, because a StateFlow
            // gives new collectors its current value and distinctUntilChanged starts afresh.
            // Within one run, a state change that leaves the selected value equal is skipped.
            flow.map(select).distinctUntilChanged().collect { action(it) }
        }
    }
}

/** 观察一个属性，值变化时回调。 */
fun <T, A> StateFlow<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) {
    collectWhenStarted(lifecycleOwner, { prop1.get(it) }) { action(it) }
}

fun <T, A, B> StateFlow<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    action: (A, B) -> Unit
) {
    // The properties are compared together as one tuple, so a change in either one calls action
    // with both current values.
    collectWhenStarted(lifecycleOwner, { StateTuple2(prop1.get(it), prop2.get(it)) }) { (a, b) ->
        action(a, b)
    }
}

fun <T, A, B, C> StateFlow<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    prop3: KProperty1<T, C>,
    action: (A, B, C) -> Unit
) {
    collectWhenStarted(
        lifecycleOwner,
        { StateTuple3(prop1.get(it), prop2.get(it), prop3.get(it)) }
    ) { (a, b, c) -> action(a, b, c) }
}

fun <T, A, B, C, D> StateFlow<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    prop3: KProperty1<T, C>,
    prop4: KProperty1<T, D>,
    action: (A, B, C, D) -> Unit
) {
    collectWhenStarted(
        lifecycleOwner,
        { StateTuple4(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it)) }
    ) { (a, b, c, d) -> action(a, b, c, d) }
}

/**
 * All Java overloads share one name and differ by the number of properties.
 */
@JvmName("observeStateOf")
fun <T, A> observeState(
    stateFlow: StateFlow<T>,
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) = stateFlow.observeState(lifecycleOwner, prop1, action)

@JvmName("observeStateOf")
fun <T, A, B> observeState(
    stateFlow: StateFlow<T>,
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    action: (A, B) -> Unit
) = stateFlow.observeState(lifecycleOwner, prop1, prop2, action)

@JvmName("observeStateOf")
fun <T, A, B, C> observeState(
    stateFlow: StateFlow<T>,
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    prop3: KProperty1<T, C>,
    action: (A, B, C) -> Unit
) = stateFlow.observeState(lifecycleOwner, prop1, prop2, prop3, action)

@JvmName("observeStateOf")
fun <T, A, B, C, D> observeState(
    stateFlow: StateFlow<T>,
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    prop3: KProperty1<T, C>,
    prop4: KProperty1<T, D>,
    action: (A, B, C, D) -> Unit
) = stateFlow.observeState(lifecycleOwner, prop1, prop2, prop3, prop4, action)
