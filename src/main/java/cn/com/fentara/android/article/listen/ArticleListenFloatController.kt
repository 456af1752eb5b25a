/*
 * Plays an article aloud through text-to-speech in pieces and shows a draggable in-app float
 * control on whichever activity is resumed. startListen trims the text, splits it into segments of
 * at most 5000 characters, and sends segment 0 to a shared TTSHelper. Each finish callback is
 * posted to the main thread and moves to the next segment. After the last segment the session
 * stays active but paused, flagged to replay from the first segment. Pausing mutes the helper
 * instead of cancelling it, so a segment can still finish while paused; that only moves the index,
 * and the owed segment is sent on resume. Activity lifecycle callbacks detach the float on every
 * pause and re-attach it on resume unless the page is blocked, and a global layout listener lifts
 * it above the soft keyboard or a manual inset.
 */
package cn.com.fentara.android.article.listen

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.common.voice.TTSConfig
import cn.com.fentara.android.common.voice.TTSHelper
import cn.com.fentara.android.common.voice.TTSListener
import cn.com.fentara.android.helper.ArticleSensorsHelper

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.WeakHashMap

import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.max

/**
 * 听全文：TTS 分段播报与应用内悬浮窗控制。
 */
object ArticleListenFloatController {

    /**
     * Runtime rule for whether an activity may host the float; isFloatBlockedActivity consults it
     * only when the class name is not in the static blocked set, and an exception from shouldBlock
     * counts as not blocked.
     */
    interface ActivityBlockCondition {
        fun shouldBlock(activity: Activity): Boolean
    }

    /**
     * 播放状态监听器（通知：开始/暂停/继续/结束 都会回调）
     */
    interface ListenStateListener {
        /**
         * isPlaying is computed as sessionActive && !isPausedUi together with the current article
         * key; dispatch happens on start, pause, resume, segment advance, end of article, stop and
         * key change, so listeners can receive the same values more than once.
         */
        fun onListenStateChanged(isPlaying: Boolean, articleId: String, articleType: String)
    }

    /**
     * Main-looper handler used to move TTS-finish and audio-focus callbacks onto the UI thread, to
     * show the low-volume toast, and to delay downward float moves.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Guards init so the process observer, activity callbacks and broadcast receiver are
     * registered at most once.
     */
    private var initialized = false
    private var application: Application? = null

    /**
     * Created lazily by getOrCreateTtsHelper and reused across sessions; stopListen cancels it but
     * keeps the instance.
     */
    private var ttsHelper: TTSHelper? = null

    /**
     * Set by startListen and cleared only by stopListen; it stays true after the last segment so
     * the paused float keeps working and toggling replays.
     */
    private var sessionActive = false
    /**
     * True while paused by the user, by the app going to the background, by audio focus loss, by a
     * blocked page, or after the last segment finishes.
     */
    private var isPausedUi = false
    /**
     * 最后一段播放完成后的暂停态：再次播放应从第一段重新开始。
     */
    private var replayFromStartPending = false

    /** 当前播报全文（分段前），用于重新开始时重新分段并重算索引。 */
    private var currentSpeakText: String = ""

    /** 本轮需顺序播完的段落（分段后，每段长度不超过 5000）。 */
    private val speakSegments = mutableListOf<String>()

    /** 当前播到第几段。 */
    private var currentSegmentIndex = -1
    /** 暂停期间上一段已结束：恢复时需发送当前段。 */
    private var pendingSegmentOnResume = false
    /**
     * Inflated once by ensureFloatView and then moved between activities' content containers; null
     * until the first startListen.
     */
    private var floatRoot: View? = null
    private var actionIv: ImageView? = null
    private var listenIconIv: ImageView? = null
    /**
     * Infinite spin on the listen icon while playing; set to null on stop so the next start
     * creates a fresh animator.
     */
    private var iconRotateAnimator: ObjectAnimator? = null

    /**
     * Title handed to the notification builder; startListen replaces a blank title with a default.
     */
    private var articleTitle: String = ""
    /** 播放上下文：当前文章 ID */
    private var playingArticleId: String = ""
    /** 播放上下文：当前文章类型（用于区分不同列表/模块） */
    private var playingArticleType: String = ""

    /** 埋点：文章信息（用于听全文点击事件补充字段） */
    private var trackContentName: String = ""
    /**
     * Together with trackContentName these gate trackFloatClick: if all three are blank, no click
     * event is sent.
     */
    private var trackContentId: String = ""
    private var trackContentSource: String = ""

    /** 播放状态监听器集合 */
    private val listenStateListeners = Collections.synchronizedSet(mutableSetOf<ListenStateListener>())

    /**
     * 分段时优先在这些标点处断开，避免截断句子。
     */
    private val segmentSplitChars = charArrayOf('。', '！', '？', '!', '?', '\n', '；', ';', '，', ',')
    /**
     * Upper bound per segment; text at or below this length is sent as a single segment without
     * any split search.
     */
    private const val maxSegmentChars = 5000

    /**
     * Also used plus one as the request code of the content PendingIntent, keeping it apart from
     * the toggle (0) and stop (1) broadcast request codes.
     */
    private const val NOTIFICATION_ID = 42775
    /**
     * Channel created once by ensureNotificationChannel on Android O and later.
     */
    private const val CHANNEL_ID = "article_listen_tts"

    /**
     * Fully qualified class names compared exactly with activity::class.java.name, so a subclass
     * of a listed activity is not covered.
     */
    private val blockedActivityClassNames: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    /**
     * One condition per class name; it is consulted only when the name is not already in
     * blockedActivityClassNames.
     */
    private val blockedActivityConditions: MutableMap<String, ActivityBlockCondition> = Collections.synchronizedMap(HashMap())
    /**
     * Weak keys let destroyed activities be collected, and onActivityDestroyed also removes them;
     * an entry here wins over both names and conditions.
     */
    private val activityBlockStateOverrides: MutableMap<Activity, Boolean> = Collections.synchronizedMap(WeakHashMap())
    /**
     * Extra bottom offset per activity in px, clamped to zero or more; updateFloatBottomInset
     * combines it with the keyboard inset by taking the larger.
     */
    private val activityManualBottomInsets: MutableMap<Activity, Int> = Collections.synchronizedMap(WeakHashMap())

    /**
     * Content container currently watched for keyboard changes; null when no listener is bound.
     */
    private var keyboardAwareContent: ViewGroup? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Margins recorded at the last attach and reused by updateActivityFloatBottomInset when only
     * the inset changes.
     */
    private var floatMarginStartPx: Int = 0
    private var floatBaseBottomMarginPx: Int = 0
    /**
     * Last keyboard inset seen, 0 when below the threshold; the layout listener skips all work
     * while it is unchanged.
     */
    private var keyboardInsetBottomPx: Int = 0
    /**
     * Bottom margin last applied; -1 means unknown, and updateFloatBottomInset seeds it from the
     * current margin on first use.
     */
    private var appliedFloatBottomPx: Int = -1
    /**
     * Target of a delayed downward move, -1 when none is pending; the runnable reads it when it
     * runs, so the most recent target wins.
     */
    private var pendingDecreaseBottomPx: Int = -1
    private var pendingDecreaseRunnable: Runnable? = null

    /** 应用退到后台时暂停播报 */
    private val processObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            // Only a playing session is paused; an already paused one is left alone so its replay
            // flag and pending segment survive.
            if (sessionActive && !isPausedUi) {
                pauseTts()
            }
        }
    }

    /**
     * Can be called by the host or implicitly through startListen; lifecycle tracking, audio
     * focus, the notification channel and the broadcast receiver all depend on it having run.
     */
    @JvmStatic
    fun init(app: Application) {
        if (initialized) return
        initialized = true
        application = app
        // Process ON_STOP arrives once no activity of the app is started, which pauses playback
        // when the app goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        // Activities resumed before this call are not tracked until their next onResume.
        app.registerActivityLifecycleCallbacks(activityCallbacks)
        ensureNotificationChannel(app)
        registerNotifReceiver(app)
    }

    /**
     * 设置「禁挂悬浮」的 Activity 类名（全量替换，线程安全）。
     */
    @JvmStatic
    fun setBlockedActivityClassNames(classNames: Collection<String>?) {
        // Full replacement: a null collection leaves the set empty.
        blockedActivityClassNames.clear()
        if (classNames != null) {
            blockedActivityClassNames.addAll(classNames)
        }
    }

    /**
     * 追加禁挂悬浮的类名（可多次调用）。
     */
    @JvmStatic
    fun addBlockedActivityClassName(className: String) {
        // The backing set ignores duplicate names.
        blockedActivityClassNames.add(className)
    }

    @JvmStatic
    fun removeBlockedActivityClassName(className: String) {
        // Removing an absent name does nothing; activities already showing the float are
        // re-checked only on their next resume.
        blockedActivityClassNames.remove(className)
    }

    /** 按 Class 追加禁用。*/
    @JvmStatic
    fun addBlockedActivity(activityClass: Class<*>) {
        // Uses Class.name, so nested classes match in the Outer$Inner form.
        blockedActivityClassNames.add(activityClass.name)
    }

    /**
     * 注册条件：某些 Activity 需根据业务状态决定是否禁挂悬浮。
     */
    @JvmStatic
    fun setBlockedActivityCondition(
        activityClass: Class<*>,
        condition: ActivityBlockCondition?
    ) {
        // Keyed by class name, so a later call for the same class replaces the earlier condition.
        val key = activityClass.name
        // Null unregisters the condition for this class.
        if (condition == null) {
            blockedActivityConditions.remove(key)
        } else {
            blockedActivityConditions[key] = condition
        }
    }

    /**
     * 手动覆写某个 Activity 的禁挂状态（优先级高于静态类名/条件）。
     */
    @JvmStatic
    fun updateActivityBlockedState(activity: Activity, blocked: Boolean?) {
        // Null drops the override and falls back to names and conditions.
        if (blocked == null) {
            activityBlockStateOverrides.remove(activity)
        } else {
            activityBlockStateOverrides[activity] = blocked
        }
        // Re-evaluated at once only for the resumed activity; any other activity picks up the
        // change on its next onActivityResumed.
        if (currentResumedActivity == activity) {
            // Blocking pauses and detaches the float; unblocking re-shows and attaches it but does
            // not resume playback.
            if (isFloatBlockedActivity(activity)) {
                onEnterFloatBlockedActivity()
            } else {
                onLeaveFloatBlockedActivity(activity)
            }
        }
    }

    /**
     * 手动更新悬浮窗距离底部的额外偏移（如自定义输入区/底栏高度）。
     * 传 0 表示恢复默认。
     */
    @JvmStatic
    fun updateActivityFloatBottomInset(activity: Activity, insetBottomPx: Int) {
        // Negative values are stored as 0; the value is later read by updateFloatBottomInset
        // through currentResumedActivity.
        activityManualBottomInsets[activity] = insetBottomPx.coerceAtLeast(0)
        // Only the resumed activity's float position is recomputed right away.
        if (currentResumedActivity != activity) {
            return
        }
        val root = floatRoot ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Skip when the float is not attached to this activity's content, for example on a blocked
        // page or with no session.
        if (root.parent != content) {
            return
        }
        val marginStartPx = floatMarginStartPx
        val marginBottomPx = floatBaseBottomMarginPx
        // Passes the current keyboard inset so the manual and keyboard offsets are combined by
        // max.
        updateFloatBottomInset(content, root, marginStartPx, marginBottomPx, keyboardInsetBottomPx)
    }

    /** 判断某 Activity 是否禁挂悬浮窗 */
    private fun isFloatBlockedActivity(activity: Activity): Boolean {
        // An explicit override, including false, wins and can unblock a class listed in the name
        // set.
        activityBlockStateOverrides[activity]?.let { return it }
        val key = activity::class.java.name
        if (blockedActivityClassNames.contains(key)) {
            return true
        }
        // A condition that throws is treated as false.
        return blockedActivityConditions[key]?.let { condition ->
            runCatching { condition.shouldBlock(activity) }.getOrDefault(false)
        } ?: false
    }

    /** 开启播放时若系统媒体音量为 0，Toast 提示用户调高音量 */
    private fun toastIfMediaVolumeZero(context: android.content.Context) {
        // Only STREAM_MUSIC is checked; any volume above 0 returns without a toast.
        val audio = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
            return
        }
        // Uses the activity itself when one is passed, otherwise the application context.
        val toastCtx = if (context !is Activity) {
            context.applicationContext
        } else {
            context
        }
        val runToast = {
            Toast.makeText(toastCtx, "当前音量过低，请调高音量", Toast.LENGTH_SHORT).show()
        }
        // A toast needs a looper thread, so calls from other threads are posted to the main
        // handler.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runToast()
        } else {
            mainHandler.post(runToast)
        }
    }

    /**
     * Lets startListen work even when the host never called init; init itself returns early on
     * repeat calls.
     */
    private fun ensureInitFrom(activity: Activity) {
        val app = activity.application ?: return
        init(app)
    }

    /**
     * 入口：开始听全文播报。
     */
    @JvmStatic
    fun startListen(activity: Activity, articleTitle: String?, speakText: String?) {
        // Null or blank text returns before any state changes, so a running session keeps playing.
        if (speakText.isNullOrBlank()) return
        toastIfMediaVolumeZero(activity)
        ensureInitFrom(activity)

        // Trims, maps null to empty, then blank to the default title; for example "  " becomes
        // "听全文".
        this.articleTitle = articleTitle?.trim().orEmpty().ifBlank { "听全文" }

        /* 分段在此处一次性准备，后续靠段序号推进。 */
        currentSpeakText = speakText
        prepareSpeakSegments(speakText)
        if (speakSegments.isEmpty()) return
        sessionActive = true
        isPausedUi = false
        replayFromStartPending = false
        // Listeners hear playing=true before the first segment is sent.
        dispatchListenStateIfNeeded()

        // Focus changes come back through handleAudioFocusChange, where any loss pauses playback.
        requestAudioFocusForSession()

        /* 复用同一 TTSHelper；先 cancel(false) 再从第一段开始播放。 */
        val helper = getOrCreateTtsHelper()
        /* 单段超时放宽到约 10 分钟 */
        helper.setConfig(
            TTSConfig(
                abandonAudioFocus = false,
                sdkMaxTimeout = 603_000,
                defaultVolume = 1.0f,
                listener = ttsUiListener
            )
        )

        // Inflates only on the first session; later sessions reuse the same view and its
        // listeners.
        ensureFloatView(activity)
        // Clears a mute left over from a pause in a previous session.
        helper.mute(false)

        updateActionIcon(paused = false)
        floatRoot?.visibility = View.VISIBLE
        startListenIconRotate()

        // Stops any speech from an earlier session; a failure here is ignored so the new start
        // still proceeds.
        runCatching {
            helper.cancel(false)
        }
        // Segment 0 is sent with a 200 ms delay passed to sendText.
        currentSegmentIndex = 0
        playCurrentSegment(200)

        // Runs after sessionActive is set and the root is visible, both of which
        // attachFloatIfNeeded requires.
        attachFloatIfNeeded(activity)
        // Starting on a blocked page pauses immediately and removes the float that was just
        // attached.
        if (isFloatBlockedActivity(activity)) {
            onEnterFloatBlockedActivity()
        }
    }

    /**
     * Example: 12000 chars with '。' at index 4800 and no split char in 4801..4999: the first
     * window ends at 5000, the backward search from 4999 finds 4800, so the chunk is 0..4800
     * including the punctuation and the next start is 4801. Without a split char inside the
     * window, a hard cut at start + 5000 is used. Chunks are trimmed, so whitespace-only pieces
     * are dropped and no segment exceeds 5000 chars.
     */
    private fun prepareSpeakSegments(speakText: String) {
        speakSegments.clear()
        val text = speakText.trim()
        if (text.isBlank()) return
        if (text.length <= maxSegmentChars) {
            speakSegments.add(text)
            return
        }

        var start = 0
        while (start < text.length) {
            var end = (start + maxSegmentChars).coerceAtMost(text.length)
            // The final window, which reaches the end of the text, is taken whole without a split
            // search.
            if (end < text.length) {
                val splitAt = text.lastIndexOfAny(segmentSplitChars, startIndex = end - 1)
                // Only a split inside the current window is accepted; a match before start would
                // give an empty or backwards range.
                if (splitAt >= start) {
                    end = splitAt + 1
                }
            }
            if (end <= start) {
                end = (start + maxSegmentChars).coerceAtMost(text.length)
            }
            // The chunk is trimmed, but start still advances to the untrimmed end, so no
            // characters are revisited.
            val chunk = text.substring(start, end).trim()
            if (chunk.isNotEmpty()) {
                speakSegments.add(chunk)
            }
            start = end
        }
    }

    /**
     * Cleared first so a later resume does not send the segment again.
     */
    private fun playCurrentSegment(delayMillis: Long = 0) {
        pendingSegmentOnResume = false
        val helper = ttsHelper ?: return
        // An out-of-range index, including -1 after the article ends, sends nothing.
        val segment = speakSegments.getOrNull(currentSegmentIndex) ?: return
        helper.mute(false)
        // Each segment goes out as its own request; the next one is sent only from the finish
        // callback through playNextSegmentIfNeeded.
        helper.sendText(segment, isEnd = true, delay = delayMillis)
    }

    /**
     * Advancing clears the paused UI state, and playCurrentSegment unmutes. A segment that
     * finishes while paused only moves the index; the next one is sent on resume.
     */
    private fun playNextSegmentIfNeeded(): Boolean {
        // An index of -1 means finished or stopped, so the caller treats the callback as end of
        // article.
        if (currentSegmentIndex < 0) return false
        val nextIndex = currentSegmentIndex + 1
        // Example: with 3 segments and index 2, next is 3 >= 3, so false is returned and
        // onTtsPlayFinish enters the finished state.
        if (nextIndex >= speakSegments.size) return false
        currentSegmentIndex = nextIndex
        if (isPausedUi) {
            pendingSegmentOnResume = true
            return true
        }
        // An advance means the article is not finished, so the replay flag is cleared.
        replayFromStartPending = false
        isPausedUi = false
        updateActionIcon(paused = false)
        startListenIconRotate()
        dispatchListenStateIfNeeded()
        playCurrentSegment()
        return true
    }

    /**
     * 听全文埋点：更新文章信息。
     */
    @JvmStatic
    fun updateTrackArticleInfo(contentName: String?, contentId: String?, contentSource: String?) {
        // Nulls become empty strings; if all three end up empty, float click tracking is off.
        trackContentName = contentName.orEmpty()
        trackContentId = contentId.orEmpty()
        trackContentSource = contentSource.orEmpty()
    }

    /**
     * 设置当前播放上下文（用于列表项/详情页判断是否联动显示）。
     */
    @JvmStatic
    fun updatePlayingArticleKey(articleId: String?, articleType: String?) {
        // Notifies listeners so list items and detail pages can re-check isPlayingForArticle.
        playingArticleId = articleId.orEmpty()
        playingArticleType = articleType.orEmpty()
        dispatchListenStateIfNeeded()
    }

    /**
     * 查询「指定文章」是否处于播放状态（播放且未暂停）。
     * 传入 (articleId, articleType) 与当前播放上下文一致才算播放中。
     */
    @JvmStatic
    fun isPlayingForArticle(articleId: String?, articleType: String?): Boolean {
        // playingArticleId and playingArticleType are never null, so a null argument never
        // matches.
        if (!sessionActive || isPausedUi) return false
        return articleId == playingArticleId && articleType == playingArticleType
    }

    @JvmStatic
    fun addListenStateListener(listener: ListenStateListener) {
        // The set holds listeners strongly, and a duplicate add is ignored; callers must remove
        // their listeners.
        listenStateListeners.add(listener)
    }

    @JvmStatic
    fun removeListenStateListener(listener: ListenStateListener) {
        listenStateListeners.remove(listener)
    }

    @JvmStatic
    fun togglePauseResume() {
        // No-op without a session; the finished-but-paused state still counts, so toggling there
        // goes through resumeTts into a replay.
        if (!sessionActive) return
        if (isPausedUi) {
            // The click event is sent before the state changes.
            trackFloatClick("播放悬浮窗继续播放")
            resumeTts()
        } else {
            trackFloatClick("播放悬浮窗暂停")
            pauseTts()
        }
    }

    /**
     * Pauses by muting rather than cancelling, so the current segment can still finish and fire
     * onTtsPlayFinish.
     */
    private fun pauseTts() {
        isPausedUi = true
        updateActionIcon(paused = true)
        ttsHelper?.mute(true)
        stopListenIconRotateAndReset()
        dispatchListenStateIfNeeded()
    }

    private fun resumeTts() {
        // The replay flag is set only in onTtsPlayFinish after the last segment.
        if (replayFromStartPending) {
            /* 整篇播完后的恢复：从第一段重新开始。 */
            replayFromStart()
            return
        }
        // Focus is requested again because the pause may have come from a focus loss.
        requestAudioFocusForSession()
        isPausedUi = false
        updateActionIcon(paused = false)
        ttsHelper?.mute(false)
        // Sends the segment the index moved to during the pause; otherwise unmuting continues the
        // current one.
        if (pendingSegmentOnResume) {
            playCurrentSegment()
        }
        startListenIconRotate()
        dispatchListenStateIfNeeded()
    }

    /**
     * 最后一段已播放完后，点击「播放」应从第一段重新开始播报。
     */
    private fun replayFromStart() {
        // stopListen clears the saved text, so a replay after stop returns here.
        if (currentSpeakText.isBlank()) return
        // Splitting the same text again yields the same segments, so index 0 is valid.
        prepareSpeakSegments(currentSpeakText)
        if (speakSegments.isEmpty()) return
        requestAudioFocusForSession()
        isPausedUi = false
        replayFromStartPending = false
        currentSegmentIndex = 0
        updateActionIcon(paused = false)
        startListenIconRotate()
        dispatchListenStateIfNeeded()
        // Cancels anything still queued before the delayed resend of segment 0.
        runCatching { ttsHelper?.cancel(false) }
        playCurrentSegment(200)
    }

    /**
     * The helper is bound to the process lifecycle owner, not to any activity, so it outlives page
     * changes.
     */
    private fun getOrCreateTtsHelper(): TTSHelper {
        val existing = ttsHelper
        if (existing != null) return existing
        val lifecycleOwner = ProcessLifecycleOwner.get()
        val created = TTSHelper(lifecycleOwner)
        ttsHelper = created
        return created
    }

    /**
     * One instance, passed through TTSConfig on each startListen; the finish callback may arrive
     * off the main thread, hence the post.
     */
    private val ttsUiListener = object : TTSListener(null) {
        override fun onPlayFinish() {
            // 切到主线程处理播放结束
            mainHandler.post { onTtsPlayFinish() }
        }
    }

    /**
     * Created once and reused, so the pre-O abandon call receives the same listener that was used
     * in the request.
     */
    private var audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    private var audioFocusRequest: AudioFocusRequest? = null

    private fun ensureAudioFocusChangeListener(): AudioManager.OnAudioFocusChangeListener {
        if (audioFocusChangeListener != null) return audioFocusChangeListener!!
        audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            mainHandler.post { handleAudioFocusChange(focusChange) }
        }
        return audioFocusChangeListener!!
    }

    /**
     * Every loss, including the duckable one, pauses; gain events are ignored, so playback stays
     * paused until the user resumes.
     */
    private fun handleAudioFocusChange(focusChange: Int) {
        if (!sessionActive) return
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (!isPausedUi) {
                    pauseTts()
                }
            }
        }
    }

    /**
     * The previous request object is released first so only one request is held; the grant result
     * is not checked and playback proceeds either way.
     */
    private fun requestAudioFocusForSession() {
        val app = application ?: return
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val listener = ensureAudioFocusChangeListener()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            audioFocusRequest = null
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(listener)
                .setWillPauseWhenDucked(true)
                .build()
            audioFocusRequest = focusRequest
            audioManager.requestAudioFocus(focusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                listener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    /**
     * Called at the end of the article and on stop; on O and later it uses the stored request,
     * earlier versions the shared listener.
     */
    private fun abandonAudioFocusSafe() {
        val app = application ?: return
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            audioFocusRequest = null
        } else {
            @Suppress("DEPRECATION")
            audioFocusChangeListener?.let { audioManager.abandonAudioFocus(it) }
        }
    }

    /**
     * Inflated without a parent, so attachFloatIfNeeded supplies the real layout params; both
     * buttons report to autotrack before acting.
     */
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    private fun ensureFloatView(activity: Activity) {
        if (floatRoot != null) return
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_article_listen_float, null, false)
        actionIv = view.findViewById(R.id.iv_listen_float_action)
        actionIv?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            togglePauseResume()
        }
        listenIconIv = view.findViewById(R.id.iv_listen_float_icon)
        // Close stops with a full cancel, hides the float and removes it from its parent.
        val closeTv = view.findViewById<View>(R.id.tv_listen_float_close)!!
        closeTv.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            trackFloatClick("关闭播放悬浮窗")
            stopListen(cancelFully = true)
        }
        // Drags on the root; presses that start on the close or action view are not claimed, so
        // those buttons keep their clicks.
        view.setOnTouchListener(
            FloatDragTouchListener(
                floatView = view,
                closeView = closeTv,
                actionView = actionIv
            )
        )
        floatRoot = view
    }

    /**
     * No event is sent until updateTrackArticleInfo has provided at least one non-blank field.
     */
    private fun trackFloatClick(elementName: String) {
        if (trackContentName.isBlank() && trackContentId.isBlank() && trackContentSource.isBlank()) {
            return
        }
        ArticleSensorsHelper.trackDalbeLiaArticleElementClick(
            elementName,
            trackContentName,
            trackContentId,
            trackContentSource
        )
    }

    /**
     * Repeated resumes and segment advances call this; the guard keeps the spin from restarting at
     * angle 0.
     */
    private fun startListenIconRotate() {
        val iv = listenIconIv ?: return
        /* 已在转动则不重复启动 */
        if (iconRotateAnimator?.isRunning == true) {
            return
        }
        iconRotateAnimator?.cancel()
        // One linear turn from 0 to 360 degrees every 1500 ms, repeated without end.
        iconRotateAnimator = ObjectAnimator.ofFloat(iv, View.ROTATION, 0f, 360f).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Angle reset so the paused icon sits upright.
     */
    private fun stopListenIconRotateAndReset() {
        iconRotateAnimator?.cancel()
        iconRotateAnimator = null
        listenIconIv?.rotation = 0f
    }

    /**
     * paused=true selects img_article_float_pause and false selects img_article_float_play.
     */
    private fun updateActionIcon(paused: Boolean) {
        val iv = actionIv ?: return
        iv.setImageResource(
            if (paused) R.drawable.img_article_float_pause else R.drawable.img_article_float_play
        )
    }

    /**
     * Set in onActivityResumed and cleared on pause or destroy; several methods act only when
     * their activity equals it.
     */
    private var currentResumedActivity: Activity? = null

    /**
     * Requires an active session, an inflated visible root and a content container; the view is
     * first removed from any previous parent because a view can have only one parent.
     */
    private fun attachFloatIfNeeded(activity: Activity) {
        if (!sessionActive) return
        val root = floatRoot ?: return
        if (root.visibility != View.VISIBLE) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Margins scale with density; for example, at density 3.0 the bottom margin is 360 px.
        val dm = activity.resources.displayMetrics
        // 放到页面左下角，左侧贴边
        val marginStartPx = (0 * dm.density).toInt()
        // 距底部 120dp
        val marginBottomPx = (120 * dm.density).toInt()

        // Stored for later inset updates that do not go through this method.
        floatMarginStartPx = marginStartPx
        floatBaseBottomMarginPx = marginBottomPx
        if (root.parent != content) {
            (root.parent as? ViewGroup)?.removeView(root)
        }

        val targetW = FrameLayout.LayoutParams.WRAP_CONTENT
        // Height fixed at 40dp and width wraps content.
        val targetH = 40.dp()
        val lp = FrameLayout.LayoutParams(targetW, targetH).apply {
            gravity = Gravity.START or Gravity.BOTTOM
            marginStart = marginStartPx
            bottomMargin = marginBottomPx
        }
        // FrameLayout honors gravity and margins directly; other containers get x/y placed by hand
        // after layout.
        if (content is FrameLayout) {
            if (root.parent != content) {
                content.addView(root, lp)
            }
        } else {
            /* 非 FrameLayout 容器：使用 MarginLayoutParams，添加后手动定位到左下角。 */
            val fallback = ViewGroup.MarginLayoutParams(targetW, targetH).apply {
                marginStart = marginStartPx
                bottomMargin = marginBottomPx
            }
            if (root.parent != content) {
                content.addView(root, fallback)
                root.post {
                    /* 贴底定位需要 content 已完成布局：在消息队列中执行确保 width/height 已更新 */
                    positionFloatBottomStart(content, root, marginStartPx, marginBottomPx)
                }
            }
        }
        // Bound on every attach; for the same container with a listener already present, it
        // returns early.
        bindKeyboardAwarePosition(content, root, marginStartPx, marginBottomPx)
        // Posted so the z-order raise runs after the current layout pass, and only if the float is
        // still attached and visible.
        content.post {
            /* 布局完成后提升 z 序，使悬浮窗位于其他子 View 之上。 */
            if (root.parent == content && root.visibility == View.VISIBLE) {
                root.bringToFront()
            }
        }
    }

    /** 按容器尺寸将悬浮窗直接定位到左下角（不依赖 bottomMargin 生效）。 */
    private fun positionFloatBottomStart(
        container: ViewGroup,
        floatView: View,
        marginStartPx: Int,
        marginBottomPx: Int
    ) {
        val containerWidth = container.width
        val containerHeight = container.height
        // Does nothing before the container has been laid out.
        if (containerWidth <= 0 || containerHeight <= 0) return

        // Measures with AT_MOST container bounds to get the float's height before its own layout
        // pass.
        floatView.measure(
            View.MeasureSpec.makeMeasureSpec(containerWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(containerHeight, View.MeasureSpec.AT_MOST)
        )
        val measurePartHeight = floatView.measuredHeight

        floatView.x = marginStartPx.toFloat()
        // Example: container 2000 px tall, float 120 px, margin 360 gives y = 1520.
        floatView.y = (containerHeight - measurePartHeight - marginBottomPx).toFloat()
    }

    /**
     * Runs on every activity pause; the keyboard binding is dropped only if it was watching this
     * activity's content.
     */
    private fun detachFloatFrom(activity: Activity) {
        val root = floatRoot ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (root.parent == content) {
            content.removeView(root)
        }
        if (keyboardAwareContent === content) {
            clearKeyboardAwarePositionBinding()
        }
    }

    /**
     * Removes the float from whatever parent holds it; used when a blocked page comes to the
     * front.
     */
    private fun detachFloatFromWindow() {
        (floatRoot?.parent as? ViewGroup)?.removeView(floatRoot)
        clearKeyboardAwarePositionBinding()
    }

    private fun bindKeyboardAwarePosition(
        content: ViewGroup,
        root: View,
        marginStartPx: Int,
        marginBottomPx: Int
    ) {
        // Switching containers drops the old listener and resets all inset state.
        if (keyboardAwareContent !== content) {
            clearKeyboardAwarePositionBinding()
        }
        if (keyboardAwareContent === content && keyboardLayoutListener != null) return
        keyboardAwareContent = content
        // 80dp threshold: at density 3.0, a covered strip of 240 px or less is treated as no
        // keyboard.
        val threshold = (80 * content.resources.displayMetrics.density).toInt()
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (root.parent !== content) return@OnGlobalLayoutListener
            val visibleFrame = Rect()
            content.getWindowVisibleDisplayFrame(visibleFrame)
            // Example: root height 2400 and visible frame bottom 1500 give a raw inset of 900.
            val rawInset = content.rootView.height - visibleFrame.bottom
            /* 小于阈值的遮挡不视为软键盘 */
            val inset = rawInset.coerceAtLeast(0).let { i -> if (i <= threshold) 0 else i }
            if (inset == keyboardInsetBottomPx) return@OnGlobalLayoutListener
            keyboardInsetBottomPx = inset
            updateFloatBottomInset(content, root, marginStartPx, marginBottomPx, inset)
        }
        keyboardLayoutListener = listener
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Runs once after the current layout so a keyboard already open at attach time is applied.
        content.post { listener.onGlobalLayout() }
    }

    private fun clearKeyboardAwarePositionBinding() {
        val content = keyboardAwareContent
        val listener = keyboardLayoutListener
        // Removing from an observer that is no longer alive throws, so that case only resets the
        // fields.
        if (content != null && listener != null && content.viewTreeObserver.isAlive) {
            content.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        keyboardAwareContent = null
        keyboardLayoutListener = null
        keyboardInsetBottomPx = 0
        appliedFloatBottomPx = -1
        pendingDecreaseBottomPx = -1
        pendingDecreaseRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingDecreaseRunnable = null
    }

    /**
     * Example with margin 360 and keyboard 900: if the float overlaps the keyboard area, the
     * target becomes 1260. If it was dragged higher and does not overlap, it stays at the base.
     * When the keyboard closes the target falls back to 360, which is below the applied value, so
     * the move is delayed.
     */
    private fun updateFloatBottomInset(
        content: ViewGroup,
        root: View,
        marginStartPx: Int,
        marginBottomPx: Int,
        keyboardInsetPx: Int
    ) {
        val manualInset = currentResumedActivity?.let {
            activityManualBottomInsets[it] ?: 0
        } ?: 0
        val extraInsetPx = max(keyboardInsetPx, manualInset.coerceAtLeast(0))
        // The larger of the current layout margin and the default, so a raised margin is kept when
        // there is no overlap.
        val baseBottomPx = max(currentBottomMargin(root), marginBottomPx)
        val overlapsWithBottomInset = if (extraInsetPx <= 0) {
            false
        } else {
            doesFloatOverlapBottomInset(content, root, extraInsetPx)
        }
        val targetBottomPx = if (extraInsetPx > 0 && !overlapsWithBottomInset) {
            baseBottomPx
        } else {
            marginBottomPx + extraInsetPx
        }
        // First use since a reset: the applied value is taken from the base, so the first
        // comparison has a reference.
        if (appliedFloatBottomPx < 0) {
            appliedFloatBottomPx = baseBottomPx
        }

        /* 下移延迟执行，避免键盘收起过程中频繁跳动 */
        if (targetBottomPx < appliedFloatBottomPx) {
            scheduleBottomDecrease(content, root, marginStartPx, targetBottomPx)
            return
        }

        // Upward or equal moves apply at once and cancel any pending downward move.
        pendingDecreaseRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingDecreaseRunnable = null
        pendingDecreaseBottomPx = -1
        applyFloatBottomMargin(content, root, marginStartPx, targetBottomPx)
    }

    /**
     * Debounce: each call replaces the previous runnable, so only the last target within 140 ms is
     * applied.
     */
    private fun scheduleBottomDecrease(
        content: ViewGroup,
        root: View,
        marginStartPx: Int,
        targetBottomPx: Int
    ) {
        pendingDecreaseBottomPx = targetBottomPx
        pendingDecreaseRunnable?.let { mainHandler.removeCallbacks(it) }

        val runnable = Runnable {
            // Skipped if the float was moved to another container before the delay ran.
            if (root.parent !== content) return@Runnable
            val finalBottom = pendingDecreaseBottomPx
            pendingDecreaseRunnable = null
            pendingDecreaseBottomPx = -1
            if (finalBottom >= 0) {
                applyFloatBottomMargin(content, root, marginStartPx, finalBottom)
            }
        }
        pendingDecreaseRunnable = runnable
        mainHandler.postDelayed(runnable, 140L)
    }

    /**
     * Updates the existing params in place and reassigns them only when a value changed, which
     * requests a relayout; for plain MarginLayoutParams, x/y are also set by hand after layout.
     */
    private fun applyFloatBottomMargin(
        content: ViewGroup,
        root: View,
        marginStartPx: Int,
        targetBottomPx: Int
    ) {
        val lp = root.layoutParams
        if (lp is FrameLayout.LayoutParams) {
            val currentBottom = lp.bottomMargin
            val currentStart = lp.marginStart
            val changed = currentBottom != targetBottomPx || currentStart != marginStartPx
            lp.bottomMargin = targetBottomPx
            lp.marginStart = marginStartPx
            lp.gravity = Gravity.START or Gravity.BOTTOM
            if (changed) {
                root.layoutParams = lp
            }
        } else if (lp is ViewGroup.MarginLayoutParams) {
            val currentBottom = lp.bottomMargin
            val currentStart = lp.marginStart
            val changed = currentBottom != targetBottomPx || currentStart != marginStartPx
            lp.bottomMargin = targetBottomPx
            lp.marginStart = marginStartPx
            if (changed) {
                root.layoutParams = lp
                root.post {
                    positionFloatBottomStart(content, root, marginStartPx, targetBottomPx)
                }
            }
        } else {
            root.post {
                positionFloatBottomStart(content, root, marginStartPx, targetBottomPx)
            }
        }
        // Recorded even when nothing changed, so later comparisons use the target.
        appliedFloatBottomPx = targetBottomPx
    }

    /**
     * Containers without margin params count as a margin of 0.
     */
    private fun currentBottomMargin(root: View): Int {
        val lp = root.layoutParams
        return if (lp is ViewGroup.MarginLayoutParams) lp.bottomMargin else 0
    }

    /**
     * Uses the float's current y, so a dragged position counts; unknown sizes return true so the
     * caller lifts the float. Example: content 2000, inset 900 gives limit 1100; y 1520 with
     * height 120 gives bottom 1640 > 1100, so it overlaps.
     */
    private fun doesFloatOverlapBottomInset(
        content: ViewGroup,
        root: View,
        bottomInsetPx: Int
    ): Boolean {
        if (bottomInsetPx <= 0) return false
        val contentHeight = content.height
        val floatHeight = root.height
        if (contentHeight <= 0 || floatHeight <= 0) return true
        val safeBottomLimit = contentHeight - bottomInsetPx
        val floatTop = root.y
        val floatBottom = floatTop + floatHeight
        return floatBottom > safeBottomLimit && floatTop < contentHeight
    }

    /**
     * 跟踪前台 Activity，按页面挂载/摘除悬浮窗。
     */
    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        // Drops the per-activity override and inset for this activity.
        override fun onActivityDestroyed(activity: Activity) {
            activityBlockStateOverrides.remove(activity)
            activityManualBottomInsets.remove(activity)
            if (currentResumedActivity == activity) {
                currentResumedActivity = null
            }
        }

        override fun onActivityStopped(activity: Activity) {}
        // Decides per resume whether to hide or show the float; nothing is attached when no
        // session is active.
        override fun onActivityResumed(activity: Activity) {
            currentResumedActivity = activity
            if (isFloatBlockedActivity(activity)) {
                onEnterFloatBlockedActivity()
            } else {
                onLeaveFloatBlockedActivity(activity)
            }
        }

        // The float is detached on every pause and attached again on the next resume.
        override fun onActivityPaused(activity: Activity) {
            // Identity check so a late pause of another activity does not clear the current one.
            if (currentResumedActivity === activity) {
                currentResumedActivity = null
            }
            detachFloatFrom(activity)
        }
    }

    /**
     * The session stays active, so leaving the blocked page shows the float again in the paused
     * state.
     */
    private fun onEnterFloatBlockedActivity() {
        if (!sessionActive) return
        if (!isPausedUi) {
            pauseTts()
        }
        detachFloatFromWindow()
    }

    /**
     * Forces visible because stop hides the float and startListen re-shows it; the session check
     * keeps a stopped session hidden.
     */
    private fun onLeaveFloatBlockedActivity(activity: Activity) {
        if (!sessionActive) return
        floatRoot?.visibility = View.VISIBLE
        attachFloatIfNeeded(activity)
    }

    /**
     * Finishes that arrive after stopListen are ignored.
     */
    private fun onTtsPlayFinish() {
        if (!sessionActive) return
        if (playNextSegmentIfNeeded()) return

        /* 全部段落播完：进入暂停态，下次恢复时从第一段重播。 */
        sessionActive = true
        isPausedUi = true
        replayFromStartPending = true
        // Index -1 makes a stray finish callback a no-op, and the float stays visible so the user
        // can replay.
        currentSegmentIndex = -1
        abandonAudioFocusSafe()
        stopListenIconRotateAndReset()
        updateActionIcon(paused = true)
        floatRoot?.visibility = View.VISIBLE
        dispatchListenStateIfNeeded()
    }

    /**
     * 结束本轮播放并移除悬浮窗。
     * @param cancelFully 传给 [TTSHelper.cancel]
     */
    @JvmStatic
    fun stopListen(cancelFully: Boolean) {
        sessionActive = false
        isPausedUi = false
        replayFromStartPending = false
        currentSpeakText = ""
        speakSegments.clear()
        currentSegmentIndex = -1
        abandonAudioFocusSafe()
        stopListenIconRotateAndReset()
        floatRoot?.visibility = View.GONE
        floatRoot?.let { root ->
            (root.parent as? ViewGroup)?.removeView(root)
        }
        runCatching { ttsHelper?.cancel(cancelFully) }
        dispatchListenStateIfNeeded()
    }

    /**
     * The snapshot is taken under the set's own lock because iterating a synchronized set requires
     * it; listeners run outside that lock and each one's exception is swallowed.
     */
    private fun dispatchListenStateIfNeeded() {
        val snapshot = synchronized(listenStateListeners) { listenStateListeners.toList() }
        if (snapshot.isEmpty()) return
        val isPlaying = sessionActive && !isPausedUi
        val articleId = playingArticleId
        val articleType = playingArticleType
        snapshot.forEach { listener ->
            runCatching { listener.onListenStateChanged(isPlaying, articleId, articleType) }
        }
    }

    /**
     * 悬浮窗触摸拖动：按下后跟随手指，松手后自动吸附到左侧。
     * 横向/纵向都限制在父容器范围内。
     */
    private class FloatDragTouchListener(
        private val floatView: View,
        private val closeView: View,
        private val actionView: View?
    ) : View.OnTouchListener {
        /**
         * Screen and view positions captured at press; every move computes its offset from the
         * press point, not from the previous move.
         */
        private var downRawX = 0f
        private var downRawY = 0f
        private var downX = 0f
        private var downY = 0f
        private var hasDragged = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    /* 关闭/播放按钮自行消费点击 */
                    if (containsScreenPoint(closeView, event.rawX, event.rawY)) return false
                    actionView?.let {
                        if (containsScreenPoint(it, event.rawX, event.rawY)) return false
                    }
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downX = floatView.x
                    downY = floatView.y
                    hasDragged = false
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // A 4 px slop separates a drag from a tap.
                    if (abs(dx) > 4f || abs(dy) > 4f) {
                        hasDragged = true
                    }
                    var nextX = downX + dx
                    var nextY = downY + dy
                    // Without a parent view the event is consumed but the float does not move.
                    val parent = floatView.parent as? View ?: return true
                    if (parent.width > 0 && parent.height > 0) {
                        // Example: parent 1080 wide and float 300 wide limit x to 0..780.
                        val maxX = (parent.width - floatView.width).toFloat()
                        val maxY = (parent.height - floatView.height).toFloat()
                        nextX = nextX.coerceIn(0f, maxX)
                        nextY = nextY.coerceIn(0f, maxY)
                    }
                    floatView.x = nextX
                    floatView.y = nextY
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Snaps the float to x = 0 and keeps y; it animates after a drag and jumps
                    // directly after a tap.
                    if (hasDragged) {
                        floatView.animate()
                            .x(0f)
                            .setDuration(180)
                            .start()
                    } else {
                        floatView.x = 0f
                    }
                    return true
                }
            }
            // Other actions, such as extra pointers, are not consumed.
            return false
        }

        /**
         * Screen-coordinate hit test with inclusive edges.
         */
        private fun containsScreenPoint(view: View, rawX: Float, rawY: Float): Boolean {
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)
            val left = loc[0]
            val top = loc[1]
            return rawX >= left && rawX <= left + view.width &&
                rawY >= top && rawY <= top + view.height
        }
    }

    /**
     * Broadcast actions used by the notification buttons; the intents are restricted to this
     * package.
     */
    private const val ACTION_TOGGLE = "cn.com.dalbelia.android.article.listen.TOGGLE"
    private const val ACTION_STOP = "cn.com.dalbelia.android.article.listen.STOP"

    /**
     * Routes the broadcasts to the same toggle and stop paths as the float's buttons.
     */
    private val notifReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(
                this,
                context,
                intent
            )
            when (intent?.action) {
                ACTION_TOGGLE -> togglePauseResume()
                ACTION_STOP -> stopListen(cancelFully = true)
            }
        }
    }

    /**
     * O and later only; an existing channel is kept untouched.
     */
    private fun ensureNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val existing = nm.getNotificationChannel(CHANNEL_ID)
        if (existing != null) return
        val ch = NotificationChannel(CHANNEL_ID, "听全文播报", NotificationManager.IMPORTANCE_LOW).apply {
            setShowBadge(false)
        }
        nm.createNotificationChannel(ch)
    }

    /**
     * On Android 13 and later the receiver is registered as not exported.
     */
    private fun registerNotifReceiver(app: Application) {
        val filter = IntentFilter().apply {
            addAction(ACTION_TOGGLE)
            addAction(ACTION_STOP)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(notifReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(notifReceiver, filter)
        }
    }

    /**
     * Falls back to a MAIN/LAUNCHER intent limited to this package when the package manager
     * returns no launch intent.
     */
    private fun createLaunchAppContentIntent(app: Context): PendingIntent {
        val pm = app.packageManager
        val launch = pm.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setPackage(app.packageName)
            }
        launch.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )

        // FLAG_IMMUTABLE is required when targeting Android 12 and later; UPDATE_CURRENT refreshes
        // an existing PendingIntent with the same request code.
        val flags =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        PushAutoTrackHelper.hookIntentGetActivity(app, NOTIFICATION_ID + 1, launch, flags)
        val pendingIntent = PendingIntent.getActivity(
            app,
            NOTIFICATION_ID + 1,
            launch,
            flags
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            app,
            NOTIFICATION_ID + 1,
            launch,
            flags
        )
        return pendingIntent
    }

    /**
     * Builds an ongoing low-priority notification; the broadcast request codes 0 and 1 keep the
     * toggle and stop PendingIntents distinct.
     */
    private fun showOrUpdateNotification() {
        val app = application ?: return
        if (!sessionActive) return
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val pendingFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val toggleIntent = Intent(ACTION_TOGGLE).setPackage(app.packageName)
        val stopIntent = Intent(ACTION_STOP).setPackage(app.packageName)
        PushAutoTrackHelper.hookIntentGetBroadcast(app, 0, toggleIntent, pendingFlags)
        val pendingToggle = PendingIntent.getBroadcast(
            app,
            0,
            toggleIntent,
            pendingFlags
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingToggle,
            app,
            0,
            toggleIntent,
            pendingFlags
        )
        PushAutoTrackHelper.hookIntentGetBroadcast(app, 1, stopIntent, pendingFlags)
        val pendingStop = PendingIntent.getBroadcast(
            app,
            1,
            stopIntent,
            pendingFlags
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingStop,
            app,
            1,
            stopIntent,
            pendingFlags
        )

        val contentIntent = createLaunchAppContentIntent(app)

        // Labels are fixed at build time from isPausedUi, so the notification must be rebuilt to
        // reflect a later state change.
        val toggleTitle = if (isPausedUi) "继续" else "暂停"
        val iconRes = R.drawable.ic_launcher

        val builder = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(iconRes)
            .setContentTitle(articleTitle)
            .setContentText(if (isPausedUi) "已暂停" else "正在播报…")
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .addAction(0, toggleTitle, pendingToggle)
            .addAction(0, "关闭", pendingStop)

        val notification = builder.build()
        // Reusing the same id replaces the shown notification in place.
        nm.notify(NOTIFICATION_ID, notification)
        PushAutoTrackHelper.onNotify(nm, NOTIFICATION_ID, notification)
    }

    /**
     * Cancels by the same id used in notify.
     */
    private fun cancelNotification() {
        val app = application ?: return
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(NOTIFICATION_ID)
    }
}
