/*
 * Gson type token handed to JsonUtil when parsing CommentLisApiResult comment lists.
 */
package cn.com.fentara.android

import cn.com.fentara.android.video.data.CommentLisApiResult
import com.google.gson.reflect.TypeToken

class VideoCommentListTypeToken : TypeToken<CommentLisApiResult>()
