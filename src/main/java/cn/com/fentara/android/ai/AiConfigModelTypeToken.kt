/*
 * Captures the AiConfigModel type so Gson can deserialize into it.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiConfigModel
import com.google.gson.reflect.TypeToken

class AiConfigModelTypeToken: TypeToken<AiConfigModel>() {

}
