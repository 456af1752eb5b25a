package cn.com.fentara.android.personal.modify

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * viewModels() 委托默认使用的 ViewModelProvider.Factory
 */
internal fun ComponentActivity.defaultViewModelFactory(): ViewModelProvider.Factory =
    defaultViewModelProviderFactory
