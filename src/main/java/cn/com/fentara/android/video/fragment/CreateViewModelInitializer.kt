/*
 * View model initializer that builds a VideoDetailPlayViewModel from the creation extras. It
 * derives the SavedStateHandle from those extras and passes along the share module captured at
 * construction, so each created model shares that module.
 */
package cn.com.fentara.android.video.fragment

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import cn.com.fentara.android.video.share.VideoShareModule

class CreateViewModelInitializer(
    private val videoShareModule: VideoShareModule
) : Function1<CreationExtras, VideoDetailPlayViewModel> {
    override fun invoke(it: CreationExtras): VideoDetailPlayViewModel {
        return VideoDetailPlayViewModel(
            savedStateHandle = it.createSavedStateHandle(),
            videoShareModule = videoShareModule
        )
    }

}
