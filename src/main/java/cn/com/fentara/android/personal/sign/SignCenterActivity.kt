/*
 * Renders the sign center screen: onCreate styles the system bars, inflates the view binding and
 * then wires up each section. The sign, task, product and reward sections each subscribe through
 * observeState to one or two properties of the view model's SignCenterUiState, and pass the values
 * to their custom views. The activity keeps no list state of its own.
 */
package cn.com.fentara.android.personal.sign

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.com.dalbelia.android.browser.databinding.ActivitySignCenterBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.personal.sign.viewmodel.SignCenterUiState
import cn.com.fentara.android.personal.sign.viewmodel.SignCenterViewModel
import com.gyf.immersionbar.ImmersionBar

class SignCenterActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any bind method runs, since they all read it.
     */
    private lateinit var binding: ActivitySignCenterBinding
    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    private val viewModel: SignCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar
            .with(this)
            .statusBarDarkFont(false)
            .navigationBarColor("#FFFFFF")
            .fullScreen(false)
            .init()
        binding = ActivitySignCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTop(binding)
        bindSign(binding)
        bindMallAndPoints(binding)
        bindNewbieTask(binding)
        bindCommonTask(binding)
        bindProducts(binding)
        bindReward(binding)
    }

    private fun bindTop(binding: ActivitySignCenterBinding) {
        with(binding) {
            // Sets the spacer's height to the status bar height so the header content starts below
            // the status bar.
            statusBarView.layoutParams.height = Res.getStatusBarHeight()
            backIv.setOnClickListener { finish() }
        }
    }

    private fun bindSign(binding: ActivitySignCenterBinding) {
        viewModel.viewState.observeState(this, SignCenterUiState::signModel) {
            binding.signView.bind(it)
        }
    }

    private fun bindMallAndPoints(binding: ActivitySignCenterBinding) {
    }

    private fun bindNewbieTask(binding: ActivitySignCenterBinding) {
        viewModel.viewState.observeState(this, SignCenterUiState::newbieTaskList) {
            with(binding) {
                // With zero newbie tasks the spacer is hidden, but the empty list is still passed
                // to newbieTaskView.
                newbieTaskTopSpaceView.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                newbieTaskView.bindData(it)
            }
        }
    }

    private fun bindCommonTask(binding: ActivitySignCenterBinding) {
        // Both lists are observed together and delivered as a pair to one callback.
        viewModel.viewState.observeState(this, SignCenterUiState::dailyTaskList, SignCenterUiState::monthTaskList) { dailyTaskList, monthTaskList ->
            with(binding) {
                // The spacer shows if either list has items; for example, zero daily tasks and two
                // monthly tasks still shows it.
                val show = if (dailyTaskList.isEmpty() && monthTaskList.isEmpty()) false else true
                commonTaskViewSpaceView.visibility = if (show) View.VISIBLE else View.GONE
                commonTaskView.bindData(dailyTaskList, monthTaskList)
            }
        }
    }

    private fun bindProducts(binding: ActivitySignCenterBinding) {
        viewModel.viewState.observeState(this, SignCenterUiState::productList) { list ->
            binding.productsView.bindData(list)
        }
    }

    private fun bindReward(binding: ActivitySignCenterBinding) {
        viewModel.viewState.observeState(this, SignCenterUiState::rewardList) { list ->
            binding.rewardView.bindData(list)
        }
    }
}
