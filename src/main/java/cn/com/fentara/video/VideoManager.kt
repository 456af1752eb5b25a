/*
 * Creates ExoPlayer instances and Media3 data source factories that share one lazily built on-disk
 * cache in a "video_player" folder under the app cache directory. getCacheInstance is the only
 * path to that cache, so every caller gets the same SimpleCache; Media3 allows one SimpleCache per
 * folder at a time. createVideoCacheFactory puts the cache in front of an HTTP source carrying
 * session, device, signature and device-info headers. createVideo puts it in front of a plain HTTP
 * source, and every player it builds shares one buffering LoadControl.
 */
package cn.com.fentara.video

import android.content.Context
import android.os.Build
import android.text.TextUtils

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.MD5
import cn.com.fentara.android.browser.utils.SensorsUtil

import java.io.File
import java.util.Objects

object VideoManager {
    private var cache: SimpleCache? = null
    private const val MIN_BUFFER_MS: Int = 5000
    private const val MAX_BUFFER_MS: Int = 7000
    private const val PLAYBACK_BUFFER_MS: Int = 700
    private const val REBUFFER_MS: Int = 1000
    /**
     * 1024 * 1024 * 1000 = 1,048,576,000 bytes. The product is computed in float and then
     * truncated to Long; once the cache grows past this size, the evictor drops the least recently
     * used content.
     */
    private const val MAX_VIDEO_CACHE_SIZE_IN_BYTES = (1024f * 1024f * 1000f).toLong()

    /**
     * Buffer targets are a 5 s minimum and a 7 s maximum, 0.7 s buffered before playback starts
     * and 1 s after a stall; with time not prioritized, the byte-size target can stop loading
     * before 5 s is buffered.
     */
    private val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
        .setPrioritizeTimeOverSizeThresholds(false)
        .setBufferDurationsMs(
            MIN_BUFFER_MS,
            MAX_BUFFER_MS,
            PLAYBACK_BUFFER_MS,
            REBUFFER_MS
        ).build()

    @UnstableApi
    private fun buildCacheDataSource(context: Context): SimpleCache {
        val cacheDir = File(
            context.cacheDir,
            "video_player"
        )
        // mkdir creates only the last folder and its result is ignored.
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        val evictor = LeastRecentlyUsedCacheEvictor(MAX_VIDEO_CACHE_SIZE_IN_BYTES)
        val cacheDataSource =
            SimpleCache(cacheDir, evictor, StandaloneDatabaseProvider(context))
        return cacheDataSource
    }

    @UnstableApi
    private fun getCacheInstance(context: Context): SimpleCache {
        // Created once on the first call; later calls return the same cache whatever context they
        // pass.
        if (null == cache) {
            cache = buildCacheDataSource(context)
        }
        return cache!!
    }

    /**
     * 创建视频数据缓存
     */
    @UnstableApi
    fun createVideoCacheFactory(context: Context): DataSource.Factory {
        val cacheDataSource = getCacheInstance(context)
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read or write error makes the rest of that
        // request bypass the cache and read straight from the network.
        return CacheDataSource.Factory()
            .setCache(cacheDataSource)
            .setUpstreamDataSourceFactory(createHttpDataSourceFactory())
            .setFlags(FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * 初始化HttpHeaders
     */
    fun createHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        // Later puts overwrite earlier keys, so the fixed headers added after the signature
        // entries win on a name clash.
        val commHeaders = LinkedHashMap<String, String>()
        if (AccountUtils.isLogin() == true) {
            commHeaders["Cookie"] = "${EnvUtil.COMMON_SESSION_ID_IN_COOKIE}${AccountUtils.getSessionId()}"
        }
        var distinctId = SensorsUtil.getSensorDistinctId()
        val anonymousId = SensorsUtil.getSensorAnonymousId()
        // Falls back to the anonymous id; if both ids are empty, the distinctId header encodes an
        // empty string.
        if (TextUtils.isEmpty(distinctId))
            distinctId = anonymousId
        if (!TextUtils.isEmpty(anonymousId)) {
            val deviceId = EncryptionAlgorithmUtil.encode(anonymousId)
            commHeaders["device_id"] = deviceId
        }
        val signs = MD5.getSigMap()
        for (key in signs.keys) {
            // requireNonNull throws if the signature map holds a null value for a key.
            commHeaders[key] = Objects.requireNonNull(signs[key])!!
        }
        val extraHeaders = mapOf(
            "wifi" to if (Env.isWifi == true) "1" else "0",
            "model" to Build.MODEL,
            "os" to "Android",
            "manufacturer" to Build.MANUFACTURER,
            "os_version" to Build.VERSION.RELEASE,
            "pc-agent" to "FentaRa Mobile App",
            "platform" to "DALBELIA_INFO_ANDROID",
            "appVersion" to Env.versionName,
            "distinctId" to EncryptionAlgorithmUtil.encode(distinctId?:""),
        )
        commHeaders.putAll(extraHeaders)
        // All header values are computed now, so a later login, logout or network change needs a
        // new factory to be reflected.
        val sourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent("FentaRa Mobile App")
            .setDefaultRequestProperties(commHeaders)
        return sourceFactory
    }

    /**
     * @param needCache: 是否开启ExoPlayer缓存
     */
    @UnstableApi
    fun createVideo(context: Context, needCache: Boolean = true): ExoPlayer {
        val exoPlayerBuilder = ExoPlayer.Builder(context)
        if (needCache) {
            val simpleCache = getCacheInstance(context)
            // This upstream is a bare HTTP factory, so these requests carry none of the headers
            // built by createHttpDataSourceFactory; with needCache false, the builder's default
            // media source is used.
            val dataSourceFactory = CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                .setFlags(FLAG_IGNORE_CACHE_ON_ERROR)
            exoPlayerBuilder.setMediaSourceFactory(
                DefaultMediaSourceFactory(context).setDataSourceFactory(
                    dataSourceFactory
                )
            )
        }
        exoPlayerBuilder.setLoadControl(loadControl)
        return exoPlayerBuilder.build()
    }
}
