/*
 * Adapts the fragment's handleCallStatus into a suspend lambda that receives each
 * AiSelectionCallStatus.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.AiSelectionCallStatus

private fun AiSelectionCallFragment.handleCallStatusRef(): suspend (AiSelectionCallStatus) -> Unit =
    {
    handleCallStatus(it)
    }
