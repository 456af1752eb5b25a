package cn.com.fentara.android.ai.fragment

/**
 * Log tag for this file.
 */
private const val TAG = "AiSelectionCallFragment"
