/*
 * Named TypeToken giving JsonUtil the full NewCommentResponseBean type at runtime.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.comment.bean.NewCommentResponseBean
import com.google.gson.reflect.TypeToken

class HotPointCommentsTypeToken : TypeToken<NewCommentResponseBean?>()
