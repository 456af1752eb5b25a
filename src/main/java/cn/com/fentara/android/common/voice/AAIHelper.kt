/*
 * Runs one speech-recognition session at a time on top of the AAI SDK's AAIClient, creating the
 * client lazily and doing start, stop and cancel on a small background pool. The cancel flag gates
 * sessions: true means idle, so start only proceeds from idle, and stop or cancel only proceed
 * from a running session. Stop keeps the client and the pool for reuse, while cancel releases the
 * client and shuts the pool down, so the next start rebuilds both. The two timeout flags are read
 * by AAIListener when the SDK reports silence.
 */
package cn.com.fentara.android.common.voice

import android.content.Context
import android.util.Log
import com.tencent.aai.AAIClient
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.log.AAILogger
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object AAIHelper {
    const val TAG = "AAIHelper"
    private var dataSource: AudioRecordDataSource? = null
    private var aaiClient: AAIClient? = null
    /**
     * Held weakly so this process-wide object does not keep the caller's Context alive.
     */
    var context: WeakReference<Context> = WeakReference(null)
    var request: AudioRecognizeRequest? = null
    var configuration: AudioRecognizeConfiguration? = null
    var aaiListener: AAIListener? = null
    /**
     * Read each time the default request is built, so a new value only affects sessions that are
     * started later without an explicit request.
     */
    var noiseThreshold = 0f
    private val listener = AAIListener()
    private var threadPool: ExecutorService? = null
    /**
     * Futures of every submitted task, kept so they can be cancelled together; only cancelAllTasks
     * empties the list.
     */
    private val taskList = mutableListOf<Future<*>>()
    /**
     * True while idle; start sets it false, and stop, cancel or a failed start set it back to
     * true.
     */
    var cancel = true
    /**
     * When false, the first handled silence timeout turns canCheckTimeout off, so silence handling
     * happens once until a caller sets canCheckTimeout back to true.
     */
    var keepCheckTimeout = true
    var canCheckTimeout = true

    private fun audioRecognizeRequest() = AudioRecognizeRequest.Builder()
        //设置录音源
        .pcmAudioDataSource(PCAudioRecordDataSource(false))
        .setEngineModelType("16k_zh")//引擎
        .setFilterDirty(1)//过滤脏词
        .setFilterModal(1)  //过滤语气词
        .setFilterPunc(1)  //标点过滤
        .setConvert_num_mode(1)// 阿拉伯数字智能转换
        .setNeedvad(0) //关闭 vad 端点检测
        .setNoiseThreshold(noiseThreshold)
        .build()

    /**
     * Silence detection is on without auto-stop, so recording goes on after the silence time and
     * AAIListener.onSilentDetectTimeOut decides what to do with the text.
     */
    private fun audioRecognizeConfiguration() = AudioRecognizeConfiguration.Builder()
        //分片大小
        .sliceTime(80)
        .setSilentDetectTimeOut(true)
        .setSilentDetectTimeOutAutoStop(false)
        .audioFlowSilenceTimeOut(2000)
        .minVolumeCallbackTime(160) //最小音量回调间隔
        .build()

    fun startAudioRecognize(
        context: Context,
        request: AudioRecognizeRequest? = null,
        configuration: AudioRecognizeConfiguration? = null,
        aaiListener: AAIListener? = null
    ) {
        if (!cancel) {
            return
        }
        // The flag flips before any work, so a second call during startup returns early; the
        // failure branch restores it.
        cancel = false
        runCatching {
            this.context = WeakReference(context)
            this@AAIHelper.request = request
            this@AAIHelper.configuration = configuration
            this@AAIHelper.aaiListener = aaiListener
            // Created once and reused across stop and start; only cancelAudioRecognize clears it,
            // and the SDK log listener is installed together with it.
            if (aaiClient == null) {
                aaiClient = AAIClient(
                    context, 0, //APPID
                    0, //项目 ID
                    "YOUR_SECRET_ID", //SECRET_ID
                    LocalCredentialProvider("YOUR_SECRET_KEY") //SECRET_KEY
                )
                // 接收 SDK 内部日志
                AAILogger.setLoggerListener { msg ->
                    Log.d(TAG,"onStartRecord $msg")
                }
            }
            // The SDK call runs on the pool, so an exception thrown there is kept in the returned
            // Future and does not reach onFailure below; null arguments fall back to the defaults
            // and the shared listener.
            submitTask {
                aaiClient?.startAudioRecognize(
                    request ?: audioRecognizeRequest(),
                    aaiListener ?: listener,//音频识别结果监听
                    aaiListener ?: listener,//音频识别状态监听
                    configuration ?: audioRecognizeConfiguration()//音频配置
                )
            }
        }.onFailure {
            cancel = true
            Log.d(TAG, "startAudioRecognize fail ${it.message}")
        }
    }

    /**
     * Synchronized on the object, so pool creation and list updates do not race between callers
     * and pool threads.
     */
    @Synchronized
    private fun submitTask(task: Runnable) {
        if (threadPool == null) {
            threadPool = Executors.newFixedThreadPool(2)
        }
        threadPool?.submit(task)?.let {
            taskList.add(it)
        }
    }

    @Synchronized
    private fun cancelAllTasks() {
        taskList.forEach {
            it.cancel(true)
        }
        taskList.clear()
    }

    @Synchronized
    private fun shutdown() {
        cancelAllTasks()
        threadPool?.shutdownNow()
        threadPool = null
    }

    fun stopAudioRecognize() {
        if (cancel) {
            return
        }
        // Set at once, so a new start can be accepted before the queued stop has run.
        cancel = true
        submitTask {
            runCatching {
                aaiClient?.stopAudioRecognize()
                cancelAllTasks()
            }.onFailure {
                Log.d(TAG, "stopAudioRecognize success ${it.message}")
            }
        }
    }

    fun cancelAudioRecognize() {
        if (cancel) {
            return
        }
        cancel = true
        submitTask {
            runCatching {
                aaiClient?.cancelAudioRecognize()
                aaiClient?.release()
                // Cleared so the next start builds a fresh client; shutdown then drops the pool,
                // and submitTask recreates it on demand.
                aaiClient = null
                shutdown()
            }.onFailure {
                Log.d(TAG, "cancelAudioRecognize fail ${it.message}")
            }
        }
    }
}
