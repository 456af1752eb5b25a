/*
 * Shows one user's posts in a list that loads further pages on demand, driven by the
 * activity-scoped MyPostsViewModel. When the view is created, the list, its click handlers and a
 * load-more listener are wired up, and four fields of the view state are observed together so that
 * each emission replaces the adapter data and switches load-more on or off. A RefreshList event
 * from the shared PersonalHomeViewModel makes the adapter update itself. Post-deletion events from
 * the event bus remove the post from the view model unless their eventId equals this fragment's
 * TAG.
 */
package cn.com.fentara.android.community.post.me

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentMyPostsBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.community.event.EventBusLifecycleObserver
import cn.com.fentara.android.community.event.EventData
import cn.com.fentara.android.community.square.adapter.MyPostsAdapter
import cn.com.fentara.android.community.square.bean.CommunityForwardBean
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean
import cn.com.fentara.android.community.square.widget.CommunitySinglePicView
import cn.com.fentara.android.community.topic.bean.CommunityBrowseSinglePicBean
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.personal.home.PersonalHomeUiEvent
import cn.com.fentara.android.personal.home.PersonalHomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPostsFragment : BaseFragment(R.layout.fragment_my_posts) {
    companion object {
        const val TAG = "MyPostsFragment"
        const val EXTRA_USER_ID = "extra_user_id"
        const val EXTRA_FROM_PERSONAL_HOME = "extra_from_personal_home"

        @JvmOverloads
        fun newInstance(userId: String, fromPersonHome: Boolean = false): MyPostsFragment {
            val instance = MyPostsFragment()
            instance.arguments = bundleOf(EXTRA_USER_ID to userId, EXTRA_FROM_PERSONAL_HOME to fromPersonHome)
            return instance
        }
    }

    // Dialog fragments and plain fragments need different binding lifecycles
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val binding: FragmentMyPostsBinding by (this as Fragment).let<Fragment, ViewBindingProperty<MyPostsFragment, FragmentMyPostsBinding>> { fragment ->
        (if (fragment is DialogFragment) {
            DialogFragmentViewBindingProperty<DialogFragment, FragmentMyPostsBinding> { owner: DialogFragment -> FragmentMyPostsBinding.bind(owner.requireView()) }
        } else {
            FragmentViewBindingProperty<Fragment, FragmentMyPostsBinding> { owner: Fragment -> FragmentMyPostsBinding.bind(owner.requireView()) }
        }) as ViewBindingProperty<MyPostsFragment, FragmentMyPostsBinding>
    }

    /**
     * Because it is scoped to the activity, this instance is shared with any other fragment in the
     * same activity that asks for MyPostsViewModel.
     */
    private val viewModel by activityViewModels<MyPostsViewModel>()

    private val parentViewModel by activityViewModels<PersonalHomeViewModel>()

    /**
     * Collection starts when the fragment is constructed, but launchWhenCreated keeps it suspended
     * until the lifecycle reaches CREATED, and collectLatest cancels an unfinished handler when a
     * newer event arrives.
     */
    init {
        lifecycleScope.launchWhenCreated {
            parentViewModel.uiEvents.filterIsInstance<PersonalHomeUiEvent.RefreshList>().collectLatest {
                // Events can arrive before onViewCreated or after the view is destroyed, and
                // binding calls requireView, so touching it then would throw.
                if (view == null) return@collectLatest
                (binding.postsRv.adapter as? MyPostsAdapter)?.update()
            }
        }
    }

    /**
     * An anonymous ItemDecoration that overrides nothing, so it adds no offsets and draws nothing.
     */
    private val mSquareItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is given this fragment, whose @Subscribe method onEvent handles bus events.
        lifecycle.addObserver(EventBusLifecycleObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent(binding)
    }

    private fun bindContent(binding: FragmentMyPostsBinding) = with(binding) {
        postsRv.apply {
            layoutManager = LinearLayoutManager(this@MyPostsFragment.context)
            val adapter = MyPostsAdapter(viewModel.accountId)
            this.adapter = adapter
            addItemDecoration(mSquareItemDecoration)
            // Each bean type is mapped to its inner data, and any other type yields null, so the
            // tap is ignored.
            adapter.setOnItemClickListener { _, _, position ->
                val data = when (val bean = adapter.data[position]) {
                    is CommunitySquareSinglePicBean -> bean.data
                    is CommunitySquareMultiPicBean -> bean.data
                    is CommunitySquareVideoBean -> bean.data
                    is CommunityForwardBean -> bean.data
                    is CommunityBrowseSinglePicBean -> bean.data
                    else -> null
                }
                data ?: return@setOnItemClickListener

                CommunitySinglePicView.toPostDetailPageByData(this@MyPostsFragment.context, data, "")
            }
            // A null response is dropped; otherwise it opens the same detail page that an item tap
            // opens.
            adapter.setUserComponentCallbacks { _, response ->
                response ?: return@setUserComponentCallbacks
                CommunitySinglePicView.toPostDetailPageByData(this@MyPostsFragment.context, response, "")
            }
        }

        refreshLayout.apply {
            // Pull-to-refresh is disabled, so new data comes only from load-more, the RefreshList
            // event or deletions.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }

        // The adapter was assigned a few lines above, so this cast finds a MyPostsAdapter.
        val adapter = postsRv.adapter as MyPostsAdapter
        // The block receives all four fields but ignores loadStatus and update, and uses only
        // postList and canLoadMore.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            MyPostsUiState::postList,
            MyPostsUiState::canLoadMore,
            MyPostsUiState::loadStatus,
            MyPostsUiState::update
        ) { postList, canLoadMore, _, _ ->
            adapter.setNewData(postList)
            // The load-more spinner stops first, and then canLoadMore decides whether another load
            // can start; on the last page, for example, canLoadMore false turns further loads off.
            refreshLayout.finishLoadMore()
            refreshLayout.setEnableLoadMore(canLoadMore)
        }
    }


    /**
     * Runs on the main thread because it calls into the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventData) {
        // An event whose eventId equals TAG is skipped, so events tagged with this fragment's own
        // id are not handled here.
        if (TextUtils.equals(event.eventId, TAG)) return

        // Only DeletePost is acted on, and every other event type is ignored.
        when (event) {
            is EventData.DeletePost -> viewModel.removeById(event.id)
            else -> Unit
        }
    }

}
