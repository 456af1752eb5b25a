/*
 * Binds the vote layout, whose views are inflated straight into a caller's parent rather than
 * under a root of their own. inflate adds the layout's children to that parent and then binds the
 * parent itself, so getRoot returns the caller's container. bind looks up thirteen required views
 * in a fixed order and fails on the first absent one: four submitted-item views, two constraint
 * Groups, the shadow card and six text views. All fields are final, so a holder exists only with
 * every view found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.view.VoteSubmittedItemView;

public final class LayoutViewVoteBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller supplied, not a layout
   * class of this file.
   */
  @NonNull
  private final View rootView;

  /**
  * View of the submitted_item_view_1  {@link VoteSubmittedItemView}
  */
  @NonNull
  public final VoteSubmittedItemView submittedItemView1;

  /**
  * View of the submitted_item_view_2  {@link VoteSubmittedItemView}
  */
  @NonNull
  public final VoteSubmittedItemView submittedItemView2;

  /**
  * View of the submitted_item_view_3  {@link VoteSubmittedItemView}
  */
  @NonNull
  public final VoteSubmittedItemView submittedItemView3;

  /**
  * View of the submitted_item_view_4  {@link VoteSubmittedItemView}
  */
  @NonNull
  public final VoteSubmittedItemView submittedItemView4;

  /**
  * View of the vote_btn_group  {@link Group}
  */
  @NonNull
  public final Group voteBtnGroup;

  /**
  * View of the vote_card  {@link ShadowLayout}
  */
  @NonNull
  public final ShadowLayout voteCard;

  /**
  * View of the vote_chosen_group  {@link Group}
  */
  @NonNull
  public final Group voteChosenGroup;

  /**
  * View of the vote_info_tv  {@link TextView}
  */
  @NonNull
  public final TextView voteInfoTv;

  /**
  * View of the vote_left_btn  {@link TextView}
  */
  @NonNull
  public final TextView voteLeftBtn;

  /**
  * View of the vote_middle_1_btn  {@link TextView}
  */
  @NonNull
  public final TextView voteMiddle1Btn;

  /**
  * View of the vote_middle_2_btn  {@link TextView}
  */
  @NonNull
  public final TextView voteMiddle2Btn;

  /**
  * View of the vote_right_btn  {@link TextView}
  */
  @NonNull
  public final TextView voteRightBtn;

  /**
  * View of the vote_title_tv  {@link TextView}
  */
  @NonNull
  public final TextView voteTitleTv;

  /**
   * Private, so holders are only made by bind once all thirteen lookups have returned non-null
   * views.
   */
  private LayoutViewVoteBinding(@NonNull View rootView,
      @NonNull VoteSubmittedItemView submittedItemView1,
      @NonNull VoteSubmittedItemView submittedItemView2,
      @NonNull VoteSubmittedItemView submittedItemView3,
      @NonNull VoteSubmittedItemView submittedItemView4, @NonNull Group voteBtnGroup,
      @NonNull ShadowLayout voteCard, @NonNull Group voteChosenGroup, @NonNull TextView voteInfoTv,
      @NonNull TextView voteLeftBtn, @NonNull TextView voteMiddle1Btn,
      @NonNull TextView voteMiddle2Btn, @NonNull TextView voteRightBtn,
      @NonNull TextView voteTitleTv) {
    this.rootView = rootView;
    this.submittedItemView1 = submittedItemView1;
    this.submittedItemView2 = submittedItemView2;
    this.submittedItemView3 = submittedItemView3;
    this.submittedItemView4 = submittedItemView4;
    this.voteBtnGroup = voteBtnGroup;
    this.voteCard = voteCard;
    this.voteChosenGroup = voteChosenGroup;
    this.voteInfoTv = voteInfoTv;
    this.voteLeftBtn = voteLeftBtn;
    this.voteMiddle1Btn = voteMiddle1Btn;
    this.voteMiddle2Btn = voteMiddle2Btn;
    this.voteRightBtn = voteRightBtn;
    this.voteTitleTv = voteTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent; without a parent the inflated views would not land under
    // the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the children to parent; its return
    // value is unused because the views are found by searching parent.
    inflater.inflate(R.layout.layout_view_vote, parent);
    // The parent becomes the holder's root, so its children are searched in place of a freshly
    // inflated root.
    return bind(parent);
  }

  @NonNull
  public static LayoutViewVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id left on the failed lookup's id. For
    // example, if vote_chosen_group is absent, the six lookups before it have passed, id equals
    // R.id.vote_chosen_group at the break, and the six after it never run.
    missingId: {
      // If rootView is not a ViewGroup it has no children to search, so this first lookup returns
      // null and the error names submitted_item_view_1.
      id = R.id.submitted_item_view_1;
      VoteSubmittedItemView submittedItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (submittedItemView1 == null) {
        break missingId;
      }

      id = R.id.submitted_item_view_2;
      VoteSubmittedItemView submittedItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (submittedItemView2 == null) {
        break missingId;
      }

      id = R.id.submitted_item_view_3;
      VoteSubmittedItemView submittedItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (submittedItemView3 == null) {
        break missingId;
      }

      id = R.id.submitted_item_view_4;
      VoteSubmittedItemView submittedItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (submittedItemView4 == null) {
        break missingId;
      }

      id = R.id.vote_btn_group;
      Group voteBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (voteBtnGroup == null) {
        break missingId;
      }

      id = R.id.vote_card;
      ShadowLayout voteCard = ViewBindings.findChildViewById(rootView, id);
      if (voteCard == null) {
        break missingId;
      }

      id = R.id.vote_chosen_group;
      Group voteChosenGroup = ViewBindings.findChildViewById(rootView, id);
      if (voteChosenGroup == null) {
        break missingId;
      }

      id = R.id.vote_info_tv;
      TextView voteInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (voteInfoTv == null) {
        break missingId;
      }

      id = R.id.vote_left_btn;
      TextView voteLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteLeftBtn == null) {
        break missingId;
      }

      id = R.id.vote_middle_1_btn;
      TextView voteMiddle1Btn = ViewBindings.findChildViewById(rootView, id);
      if (voteMiddle1Btn == null) {
        break missingId;
      }

      id = R.id.vote_middle_2_btn;
      TextView voteMiddle2Btn = ViewBindings.findChildViewById(rootView, id);
      if (voteMiddle2Btn == null) {
        break missingId;
      }

      id = R.id.vote_right_btn;
      TextView voteRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteRightBtn == null) {
        break missingId;
      }

      id = R.id.vote_title_tv;
      TextView voteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTitleTv == null) {
        break missingId;
      }

      // The root passes through without a cast, so any container view holding these children can
      // be bound.
      return new LayoutViewVoteBinding(rootView, submittedItemView1, submittedItemView2,
          submittedItemView3, submittedItemView4, voteBtnGroup, voteCard, voteChosenGroup,
          voteInfoTv, voteLeftBtn, voteMiddle1Btn, voteMiddle2Btn, voteRightBtn, voteTitleTv);
    }
    // Reached only through a break; id names the lookup that failed, resolved to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
