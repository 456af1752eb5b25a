/*
 * Holds the car-series home page state in one StateFlow and fills it from a repository. On
 * creation it reads the series id from the saved state, then loads the series videos (arguments 1
 * and 5), caches the result as JSON and puts it into the state. Posting a comment or adding a
 * question then updates the Q&A model in that same state, so observers of uiState see each change.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.model.AskOtherTopic
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.model.WenDaModel
import cn.com.fentara.android.browser.module.library.serial.CarSerialRepository
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.common.webview.notification.WendaSendQuestionModel
import cn.com.fentara.android.community.util.setState
import com.pc.utils.json.JsonUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 车系主页
 */
class CarSerialMainViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /** 主页Model数据 */
    private val _uiState = MutableStateFlow(CarSerialMainState())
    val uiState: StateFlow<CarSerialMainState>
        get() = _uiState.asStateFlow()

    /**
     * 车系ID
     */
    private val carSerialId: String = ((savedStateHandle["carSerialId"]) as? String).orEmpty()

    fun getCarSerialId(): String {
        return carSerialId
    }

    private val carSerialRepository = CarSerialRepository()

    /**
     * This block follows the repository field because Kotlin runs initializers in declaration
     * order, and the launched load may start at once and needs that field.
     */
    init {
        getData()
    }

    private fun getData() {
        viewModelScope.launch {
            // Further loads added here run concurrently in the same coroutine, which waits for all
            // of them.
            awaitAll(
                async { getCarSerialVideo(getCarSerialId()) },
            )
        }
    }

    private suspend fun getCarSerialVideo(carSerialId: String) {
        val model = carSerialRepository.getCarSerialVideo(carSerialId, 1, 5)
        // A null result leaves both the cache and the state unchanged.
        if (model != null) {
            SerializeUtils.cacheDataStr("car_video_group_data_model", JsonUtil.toJson(model))
            _uiState.setState {
                copy(carSerialVideo = model)
            }
        }
    }

    fun setState(stateModel: CarSerialMainState) {
        // Replaces the whole state at once, so any field not set in stateModel is lost, unlike the
        // copy-based updates.
        _uiState.tryEmit(stateModel)
    }

    private fun setWenDaModel(wenDaModel: WenDaModel?) {
        _uiState.setState {
            copy(wenDaModel = wenDaModel)
        }
    }

    fun comment(askOtherTopic: AskOtherTopic, commentContent: String) {
        viewModelScope.launch {
            val result = carSerialRepository.publishAskOtherComment(
                askOtherTopic.qid.toString(),
                commentContent
            )
            // The state is read after the request returns, so the answer is merged into the latest
            // Q&A model. If there is no model yet, the safe call yields null and the answer is
            // dropped.
            if (result != null) {
                val viewState = uiState.value
                val wenDaModel = viewState.wenDaModel
                setWenDaModel(wenDaModel?.addAnswer(askOtherTopic.qid, result))
            }
        }
    }

    /**
     * Adds the topic locally with no request and zero answers, starting from an empty WenDaModel
     * when none exists. Example: photo is null and baiPic is "", so touPic is used when it is not
     * blank.
     */
    fun addQuestion(model: WendaSendQuestionModel) {
        val carSerialInfo: CarSerialInfo? = uiState.value.carSerialInfo
        // 依次回退：提问图片 -> 白底图 -> 头图 -> 车系图集首图
        val pic = (model.photo ?: "")
            .ifBlank { carSerialInfo?.baiPic ?: "" }
            .ifBlank { carSerialInfo?.touPic ?: "" }
            .ifBlank { carSerialInfo?.serialGroupPhoto31?.firstOrNull() ?: "" }
        val addTopic = AskOtherTopic(content = model.content, qid = model.qid, photo = pic, answerNum = 0)
        val viewState = uiState.value
        val wenDaModel = viewState.wenDaModel
        setWenDaModel((wenDaModel ?: WenDaModel()).addTopic(addTopic))
    }
}
