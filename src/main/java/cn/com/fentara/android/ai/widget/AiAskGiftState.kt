/*
 * Closed set of looks that AiAskGiftView.setState switches on; only TIMER carries data.
 */
package cn.com.fentara.android.ai.widget

sealed interface AiAskGiftState {
  object INVITE : AiAskGiftState
  object ASK : AiAskGiftState
  data class TIMER(val progress: Float) : AiAskGiftState
  object NONE : AiAskGiftState
}
