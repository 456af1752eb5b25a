package cn.com.fentara.android.community.post.detail

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to levelInfo; the signature names LevelInfoModel's full package path.
 */
internal object LevelInfoProperty : PropertyReference1Impl(NewPostDetailUiState::class.java, "levelInfo", "getLevelInfo()Lcn/com/dalbelia/android/browser/data/entity/model/LevelInfoModel;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as NewPostDetailUiState).levelInfo
}
