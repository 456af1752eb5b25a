/*
 * Handles clicks on post-detail relation items. An ExpandOrCollapse item toggles a shared flag and
 * resubmits the relation list, rebuilt by fragment.expandOrCollapse from the view model's current
 * state, text paint and both widths. Any other item navigates through postDetailHandler. The flag
 * is held in a Ref.BooleanRef, so the toggled value persists across clicks and is seen by every
 * holder of the same ref.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.fentara.android.community.entity.ExpandOrCollapse
import cn.com.fentara.android.community.entity.PostDetailRelation
import kotlin.jvm.internal.Ref

class BindCommunityAndTopicsClickHandler(
    private val expand: Ref.BooleanRef,
    private val fragment: PostDetailFragment,
    private val binding: FragmentPostDetailBinding,
    private val limitWidth: Int,
    private val expandWidth: Float
) : (PostDetailRelation) -> Unit {

    override fun invoke(relation: PostDetailRelation) {
        if (relation is ExpandOrCollapse) {
            // The flag is toggled first so that the rebuild below receives the new state.
            this.expand.element = !expand.element
            fragment.postDetailRelationAdapter.submitList(
                fragment.expandOrCollapse(
                    fragment.viewModel.viewState.value.postDetailRelations,
                    expand.element,
                    binding.expandTv.paint,
                    limitWidth,
                    expandWidth
                )
            )
        } else {
            fragment.postDetailHandler.navigateToPostDetailRelationDetail(relation)
        }
    }

}
