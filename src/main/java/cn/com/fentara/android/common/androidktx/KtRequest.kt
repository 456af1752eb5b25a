/*
 * Holds one request's settings: URL, method, parameter and header maps, and cache mode, plus
 * start, success and fail callbacks that the onStart, onSuccess and onFail setters replace. The
 * params and headers properties are functions that take a RequestPairs block and copy its pairs
 * into mParams or mHeaders.
 */
package cn.com.fentara.android.common.androidktx

import cn.com.pc.framwork.module.http.HttpManager

class KtRequest<T> {
     var url: String? = null
     var method: String? = null
     var paramsMap:Map<String,String>? = null
     var headerMap:Map<String,String>? = null
     var requestCache: HttpManager.RequestType = HttpManager.RequestType.FORCE_NETWORK
     var mParams = mutableMapOf<String, String>()
     var mHeaders = mutableMapOf<String, String>()
     var mStart: () -> Unit = {}
     var mSuccess: (T) -> Unit = {}
     var mFail: (Exception) -> Unit = {}
     /**
      * Each call builds a fresh RequestPairs, runs the block on it, then copies its entries into
      * the given map, so repeated calls add keys and overwrite duplicates but never clear the map.
      */
     private var pairs: (mutableMap: MutableMap<String, String>, RequestPairs.() -> Unit) -> Unit =
          { mutableMap: MutableMap<String, String>, makePairs ->
          val pairs = RequestPairs()
          makePairs(pairs)
          mutableMap.putAll(pairs.pairs)
          }

     fun onStart(onStart: () -> Unit) {
          mStart = onStart
     }

     fun onSuccess(onSuccess: (result: T) -> Unit) {
          mSuccess = onSuccess
     }

     fun onFail(onError: (error: Exception) -> Unit) {
          mFail = onError
     }

     /**
      * Fixes the first argument of a two-argument function and returns a one-argument function.
      */
     fun <P1, P2, R> ((P1, P2) -> R).partially1(p1: P1): (P2) -> R = { p2: P2 -> this(p1, p2) }
     /**
      * Must stay below pairs, mParams and mHeaders, because property initializers run in order and
      * an earlier line would capture uninitialized values.
      */
     var params: (RequestPairs.() -> Unit) -> Unit = pairs.partially1(mParams)
     var headers: (RequestPairs.() -> Unit) -> Unit = pairs.partially1(mHeaders)

}
