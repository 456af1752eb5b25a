/*
 * Starts speech recognition when invoked, giving AAIHelper a new StartRecordImplListener so
 * results and failures reach the fragment.
 */
package cn.com.fentara.android.ai.fragment

import android.content.Context

import cn.com.fentara.android.common.voice.AAIHelper

internal class StartRecordImplLambda(private val context: Context, private val fragment: AiSelectionChatFragment) : () -> Unit {
    override fun invoke() {
        AAIHelper.startAudioRecognize(
            context,
            aaiListener = StartRecordImplListener(fragment, context)
        )
    }
}
