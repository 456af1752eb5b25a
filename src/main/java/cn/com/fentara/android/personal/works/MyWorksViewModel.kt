/*
 * Holds the works list for one task and turns user intents into edits, uploads and a final
 * submission. On creation it loads the task's works from WorkRepository and derives a
 * MyWorksStatus from the response's stage and status codes. Intents sent to reduce either edit the
 * in-memory list in _uiState or start submit. Submit uploads each linked work's snapshots, builds
 * WorkApiModel entries and sends them in one request. Progress and outcome go out as one-shot
 * events on uiEvents, while the list and status stay in uiState.
 */
package cn.com.fentara.android.personal.works

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.model.Upc2Type
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.upload.UploadUtil
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.works.data.SubmitWorkRequestBody
import cn.com.fentara.android.personal.works.data.WorkApiModel
import cn.com.fentara.android.personal.works.entity.Work
import cn.com.fentara.android.personal.works.entity.asWork
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

class MyWorksViewModel(
    private val application: Application,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(MyWorksUiState())
    val uiState get() = _uiState.asStateFlow()

    private val _uiEvents = SharedFlowEvents<MyWorksUiUiEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    /**
     * Falls back to "1" when the screen was opened without a task id; submit later parses this
     * string with toInt.
     */
    val taskId = savedStateHandle.get<String>("extra_task_id") ?: "1"

    init {
        viewModelScope.launch {
            _uiState.setState {
                copy(status = MyWorksStatus.Loading)
            }
            // A null response means the fetch failed and leads to the Error status below; works
            // that asWork cannot convert are dropped.
            val response = WorkRepository.getWorks(taskId)
            if (response != null) {
                val works = (response.workInfoVOList?.mapNotNull {
                    it.asWork()
                } ?: emptyList())

                val status = response.status

                val stage = response.currentStage

                // Branches are tried in order. For example, stage 5 with status -2 gives
                // AuditReject with the response reason, or an empty string if there is none. Stage
                // 5 with status 0 matches no branch and falls through to JustWorks.
                val realStatus = when {
                    stage in setOf(5, 6) && status == 1 -> MyWorksStatus.AuditPass

                    stage in setOf(5, 6) && status in setOf(-1, -2) -> MyWorksStatus.AuditReject(
                        response.reason ?: ""
                    )

                    stage == 4 -> {
                        MyWorksStatus.Auditing
                    }

                    stage == 3 -> {
                        // In stage 3 an empty list opens the editor, while any existing work makes
                        // the screen read-only.
                        if (works.isNullOrEmpty()) {
                            MyWorksStatus.Editing
                        } else {
                            MyWorksStatus.ReadOnly
                        }

                    }

                    else -> {
                        MyWorksStatus.JustWorks
                    }
                }

                _uiState.setState {
                    copy(works = works, status = realStatus)
                }
            } else {
                _uiState.setState {
                    copy(status = MyWorksStatus.Error)
                }

            }
        }
    }

    /**
     * Each intent runs in its own coroutine on viewModelScope, so a Submit intent keeps running
     * after reduce returns.
     */
    fun reduce(intent: MyWorksUiIntent) {
        viewModelScope.launch {
            when (intent) {
                is MyWorksUiIntent.AddWork -> {
                    addWork()
                }

                is MyWorksUiIntent.RemoveWork -> {
                    removeWork(intent.index)
                }

                is MyWorksUiIntent.UpdateWork -> {
                    updateWork(intent.index, intent.work)
                }

                is MyWorksUiIntent.ChangeWorksStatus -> {
                    _uiState.setState {
                        copy(status = intent.status)
                    }
                }

                is MyWorksUiIntent.Submit -> {
                    submit()
                }
            }
        }
    }

    /**
     * The index must be within the current works list, or set throws; the list is copied so the
     * state always receives a new list.
     */
    private fun updateWork(index: Int, work: Work) {
        uiState.value.let {
            val list = it.works.toMutableList()
            list[index] = work
            _uiState.setState {
                copy(works = list)
            }
        }
    }

    private fun addWork() {
        val work = Work()
        uiState.value.let {
            _uiState.setState {
                copy(works = it.works + work)
            }
        }
    }

    /**
     * Like updateWork, this throws if the index is out of range.
     */
    private fun removeWork(index: Int) {
        uiState.value.let {
            val list = it.works.toMutableList()
            list.removeAt(index)
            _uiState.setState {
                copy(works = list)
            }
        }
    }

    /**
     * 上传单张图片，并返回图片 URL
     */
    private suspend fun getUploadUrl(media: WritePostMedia): String? {
        val result = UploadUtil.uploadImageToUpc(
            media,
            Upc2Type.getCommunityType(),
            application,
            "我的作品-图片上传失败"
        )
        return result?.url
    }

    /**
     * 提交所有填写了链接的作品和其图片到服务器
     */
    private suspend fun submit() {
        _uiEvents.setEvent(MyWorksUiUiEvent.PostStart, MyWorksUiUiEvent.Posting(0f))
        var posting = 0
        // Only works with a non-blank link are sent; the rest are silently left out.
        val worksToSubmit = uiState.value.works.filter { it.workLink.isNotBlank() }
        // Step progress stops at 0.85, leaving the last part for the request. With three works
        // each step adds about 0.283, and Posting(1f) follows only on success.
        val stepWeight = 0.85f / worksToSubmit.size

        val worksApiModel =
            worksToSubmit.asFlow().mapNotNull {
                posting++
                _uiEvents.setEvent(MyWorksUiUiEvent.Posting(posting * stepWeight))
                buildWorkModel(it)
            }.buffer(3).toList()

        // A smaller result means buildWorkModel returned null for some work, so nothing is sent.
        if (worksToSubmit.size != worksApiModel.size) {
            _uiEvents.setEvent(MyWorksUiUiEvent.PostError, MyWorksUiUiEvent.PostIdle)
            return
        }

        val requestBody = SubmitWorkRequestBody(
            taskId = taskId.toInt(),
            workInfoList = worksApiModel
        )

        val result = WorkRepository.submitWorks(requestBody)
        // Only the first element of the repository result, a success flag, is checked here.
        if (!result.first) {
            _uiEvents.setEvent(MyWorksUiUiEvent.PostError, MyWorksUiUiEvent.PostIdle)
            return
        }

        _uiEvents.setEvent(
            MyWorksUiUiEvent.Posting(1f),
            MyWorksUiUiEvent.PostSuccess,
            MyWorksUiUiEvent.PostIdle
        )

        // After a successful submit the list becomes read-only, matching how a reload in stage 3
        // with works is shown.
        _uiState.setState {
            copy(status = MyWorksStatus.ReadOnly)
        }

    }

    private suspend fun buildWorkModel(it: Work): WorkApiModel? {
        val snapshotsUploaded = it.snapshots.asFlow()
            .mapNotNull { media ->
                return@mapNotNull getUploadUrl(media)
            }.buffer(3).toList()

        // A failed upload yields a null URL that mapNotNull drops, so a count mismatch means at
        // least one snapshot is missing. The whole work is then rejected with null.
        return if (snapshotsUploaded.size != it.snapshots.size) {
            null
        } else {
            WorkApiModel(
                id = it.id,
                link = it.workLink,
                imageList = snapshotsUploaded
            )
        }
    }

    companion object {
        const val MAX_WORK_COUNT: Int = 9
    }
}
