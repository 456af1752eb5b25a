/*
 * Keeps the achievement screen's state as an immutable AchieveUiState in a StateFlow, and sends
 * one-off toasts and reward dialogs through a shared flow of event lists. The achieve list is
 * fetched once at creation. Left/right moves and node taps only change selection indexes. The
 * claim/wear button launches a repository call, and its result rewrites one node's status. Each
 * change builds a copied list and a copied achieve, so collectors always receive a new list. The
 * isRequesting flag is shared across taps so that taps made during a running request are ignored.
 */
package cn.com.fentara.android.personal.sign.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.sign.SignRepository
import cn.com.fentara.android.personal.sign.data.AchieveNodeModel
import cn.com.fentara.android.personal.sign.data.NodeStatus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AchieveViewModel : ViewModel() {
    private val _viewState = MutableStateFlow(AchieveUiState())
    val viewState: StateFlow<AchieveUiState> = _viewState.asStateFlow()
    private val _viewEvents: MutableSharedFlow<List<AchieveUiSUiEvent>> = SharedFlowEvents()
    val viewEvents: SharedFlow<List<AchieveUiSUiEvent>> = _viewEvents.asSharedFlow()
    private val signRepository = SignRepository()
    /**
     * Set before a button request is launched and cleared in its finally block, so buttonRequest
     * returns early while a request is still running.
     */
    private var isRequesting = false

    init {
        viewModelScope.launch {
            val achieveList = signRepository.getUserAchieves()
            // An empty result counts as a load failure, so LoadedError is stored instead of
            // LoadedSuccess; in both cases the fetched list replaces the initial one.
            _viewState.setState { copy(achieveList = achieveList, loadStatus = if (achieveList.isEmpty()) LoadedError else LoadedSuccess) }
        }
    }

    /**
     * 向左或者向右
     */
    fun loadLeft() {
       // Index 0 is the leftmost achieve, so stepping left stops there.
       if(_viewState.value.selectAchieveIndex <=0){
           return
       }
        updateSelectAchieveIndex(_viewState.value.selectAchieveIndex-1)
    }
    fun loadRight() {
        // With 3 achieves the highest index is 2; with an empty list size-1 is -1, so every index
        // passes this check and nothing moves.
        if(_viewState.value.selectAchieveIndex >= (_viewState.value.achieveList.size-1)){
            return
        }
        updateSelectAchieveIndex(_viewState.value.selectAchieveIndex+1)
    }



    /**
     * 根据成就Index切换成就
     * @param position 成就Index
     * @return Unit
     */
    fun updateSelectAchieveIndex(position: Int) {
        // An unchanged index emits no new state; the position is not checked against list bounds
        // here, because loadLeft and loadRight already do that.
        if (_viewState.value.selectAchieveIndex == position) {
            return
        }
        _viewState.setState {
            copy(selectAchieveIndex = position)
        }
    }

    /**
     * 更新同成就组下的Node
     * @return Unit
     */
    fun updateNodeSelect(
        node: AchieveNodeModel
    ) {
        val currentState = _viewState.value
        // The node is matched with isSame only inside the currently selected achieve; if there is
        // no selection or no match, state stays as it is.
        val achieve = currentState.selectAchieve ?: return
        val nodeIndex =
            achieve.achieveNodes.indexOfFirst { nodel -> nodel.isSame(node) }.takeIf {
                it != -1
            } ?: return
        val newAchieve = achieve.copy(selectNodeIndex = nodeIndex)
        val dataList = currentState.achieveList.toMutableList()
        // Only the selected achieve's entry is replaced, and in a copy, so the list collectors
        // already hold is not changed.
        dataList[currentState.selectAchieveIndex] = newAchieve
        _viewState.setState {
            val achieveList = dataList.toList()
            copy(
                achieveList = achieveList
            )
        }
    }

    /**
     * 更新当前的Node状态，并且更新新到achieveList
     * @param nodeStatus 更新的无状态
     * @return Unit
     */
    private fun updateNodeStatus(
        nodeStatus: NodeStatus,
    ) {
        // Acts on the node currently selected in state, and does nothing if none is selected.
        updateNodeStatus(nodeStatus, _viewState.value.selectAchieveNodeModel ?: return)
    }

    private fun updateNodeStatus(nodeStatus: NodeStatus, currentNodeModel: AchieveNodeModel) {
        val currentState = _viewState.value
        // This acts on the given node, in whichever achieve holds it, not on the current selection.
        val achieveIndex = currentState.achieveList.indexOfFirst { item ->
            item.achieveNodes.any { node -> node.isSame(currentNodeModel) }
        }.takeIf { it != -1 } ?: return
        val achieve = currentState.achieveList[achieveIndex]

        // The new node is built from the passed model, so any of its fields that differ from the
        // stored node also overwrite it.
        val newNode = currentNodeModel.copy(nodeStatus = nodeStatus)
        //NodeList中根据匹配到更新的数据
        val nodeIndex =
            achieve.achieveNodes.indexOfFirst { node -> node.isSame(currentNodeModel) }.takeIf {
                it != -1
            } ?: return
        val newNodeList = achieve.achieveNodes.toMutableList().apply {
            this[nodeIndex] = newNode
        }
        val newAchieve = achieve.copy(achieveNodes = newNodeList)
        val dataList = currentState.achieveList.toMutableList()
        dataList[achieveIndex] = newAchieve
        _viewState.setState {
            val achieveList = dataList.toList()
            copy(
                achieveList = achieveList
            )
        }
    }

    /**
     * 点击领取或者佩戴按钮
     * @return Unit
     */
    fun buttonRequest() {
        // The node and achieve are read before launching, so the request uses the selection at tap
        // time even if the selection changes during the call.
        val currentModel = _viewState.value.selectAchieveNodeModel ?: return
        if (isRequesting) return
        val achieve = _viewState.value.selectAchieve
        val achieveTaskId =achieve?.achieveTaskId?:0L
        isRequesting = true
        viewModelScope.launch {
            try {
            // Only three statuses send a request: COMPLETION_NO_RECEIVED claims, COMPLETION_WEAR
            // takes off and COMPLETION_NO_WEAR puts on; any other status only clears the flag.
            when (currentModel.nodeStatus) {
                //领取成就
                NodeStatus.COMPLETION_NO_RECEIVED -> receiveAchieve(currentModel,achieveTaskId)
                //取消佩戴
                NodeStatus.COMPLETION_WEAR -> wearOrNot(currentModel, false)
                //佩戴成就
                NodeStatus.COMPLETION_NO_WEAR -> wearOrNot(currentModel, true)
                else -> {
                    //ignore
                }
            }
            } finally {
                // Cleared in finally so that an exception from the repository does not block later
                // taps.
                isRequesting = false
            }

        }
    }

    private suspend fun wearOrNot(currentModel: AchieveNodeModel, isToWear: Boolean) {
        // A node with no level returns silently, with no request and no toast.
        val level = currentModel.level ?: return
        val response = signRepository.wearAchieveOrNot(isToWear, level)
        // On failure the server message is shown, or the default wear or take-off text if that
        // message is blank; the node is left unchanged.
        if (!response.isSuccessWithDataNull()) {
            val errorMsg = response.realMsg.ifBlank {
                if (isToWear) "佩戴失败" else "取消佩戴失败"
            }
            _viewEvents.setEvent(AchieveUiSUiEvent.ShowToast(errorMsg))
            return
        }
        // After success the node switches to the opposite wear status.
        if (isToWear) {
            updateNodeStatus(
                NodeStatus.COMPLETION_WEAR, currentModel
            )
        } else {
            updateNodeStatus(
                NodeStatus.COMPLETION_NO_WEAR, currentModel
            )
        }
        // Non-blank response data becomes the success text; null or blank data falls back to the
        // default text.
        val successMsg = (response.data ?: "").ifBlank {
            if (isToWear) "佩戴成功" else "取消佩戴成功"
        }
        _viewEvents.setEvent(AchieveUiSUiEvent.ShowToast(successMsg))
    }

    private suspend fun receiveAchieve(currentModel: AchieveNodeModel,taskId:Long) {
        val nodeId = currentModel.nodeId
        val receiveResponse = signRepository.receiveAchieve(taskId,nodeId)
        // A failed response shows its message, or the default claim-failure text, and leaves the
        // node unchanged.
        if (!receiveResponse.isSuccess()) {
            val errorMsg = receiveResponse.realMsg.ifBlank { "领取失败" }
            _viewEvents.setEvent(AchieveUiSUiEvent.ShowToast(errorMsg))
            return
        }
        val receiveAchieveModel = receiveResponse.data!!
        // A successful response can still carry a status other than 1; that counts as a refusal,
        // and its msg is shown.
        if (receiveAchieveModel.status != 1) {
            _viewEvents.setEvent(AchieveUiSUiEvent.ShowToast(receiveAchieveModel.msg))
            return
        }

        // The node moves to COMPLETION_RECEIVED only after both checks pass, and then the reward
        // dialog gets the returned model.
        updateNodeStatus(
            NodeStatus.COMPLETION_RECEIVED, currentModel
        )
        _viewEvents.setEvent(AchieveUiSUiEvent.ShowRewardDialog(receiveAchieveModel))
    }
}
