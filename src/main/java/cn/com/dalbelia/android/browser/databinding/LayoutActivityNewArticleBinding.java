/*
 * Binds the views of the new-article screen layout to typed fields so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands its top view to
 * bind, which finds every required child by id and passes them all to the private constructor. If
 * any child is absent, bind throws instead of returning a partly filled object, so every public
 * field of a returned binding is non-null. The binding keeps no other state, and getRoot gives
 * back the same top view that bind received.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recommand.WzyFfbView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.comment.NewCommentListHeader;
import cn.com.fentara.android.comment.NewCommentListView;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.share.ShareCardView;
import cn.com.fentara.android.view.AdView;
import cn.com.fentara.android.view.AiArticleSummaryView;
import cn.com.fentara.android.view.AuthorCompleteInfoView;
import cn.com.fentara.android.view.AuthorInfoView;
import cn.com.fentara.android.view.BottomInteractView;
import cn.com.fentara.android.view.BuyBannerImageView;
import cn.com.fentara.android.view.CommentToastLayout;
import cn.com.fentara.android.view.CoverView;
import cn.com.fentara.android.view.FocusCarSerialView;
import cn.com.fentara.android.view.GatherView;
import cn.com.fentara.android.view.HotDiscussionView;
import cn.com.fentara.android.view.KeyPointView;
import cn.com.fentara.android.view.LoadingFootView;
import cn.com.fentara.android.view.NavigatorView;
import cn.com.fentara.android.view.RelatedHotNewsView;
import cn.com.fentara.android.view.RelatedHotSpotsView;
import cn.com.fentara.android.view.RelatedMultiCarSerialView;
import cn.com.fentara.android.view.RelatedSingleCarSerialView;
import cn.com.fentara.android.view.SummaryView;
import cn.com.fentara.android.view.TagListView;
import cn.com.fentara.android.view.TitleView;
import cn.com.fentara.android.view.VoteView;

/**
 * Holds one final reference per view with an id in the layout; instances exist only through bind,
 * directly or through inflate.
 */
public final class LayoutActivityNewArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as layoutRootView, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FocusCarSerialView focusCarSerialView;

  @NonNull
  public final ImageView ivCloseShareGuide;

  @NonNull
  public final ImageView ivExceptionBack;

  @NonNull
  public final ImageView ivListenFullIcon;

  @NonNull
  public final ImageView ivTopShade;

  @NonNull
  public final CommentToastLayout layoutCommentToast;

  @NonNull
  public final RelativeLayout layoutFillVideo;

  /**
   * Not searched for: bind casts the root to this type, so the root carries this id.
   */
  @NonNull
  public final RelativeLayout layoutRootView;

  @NonNull
  public final CustomConsecutiveScrollerLayout layoutScroller;

  @NonNull
  public final LinearLayout layoutShareGuide;

  @NonNull
  public final RelatedHotNewsView relatedHotNewsView;

  /**
   * Declared as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View relatedHotNewsViewSpace;

  @NonNull
  public final TextView tvListenFullText;

  @NonNull
  public final AiArticleSummaryView viewAiArticleSummary;

  @NonNull
  public final AuthorInfoView viewAuthor;

  @NonNull
  public final AdView viewBottomAd;

  @NonNull
  public final BottomInteractView viewBottomInteract;

  @NonNull
  public final BuyBannerImageView viewBuyBanner;

  @NonNull
  public final NewCommentListView viewCommentList;

  @NonNull
  public final NewCommentListHeader viewCommentListHeader;

  @NonNull
  public final AuthorCompleteInfoView viewCompleteAuthor;

  @NonNull
  public final CoverView viewCover;

  @NonNull
  public final WzyFfbView viewFloatAd;

  @NonNull
  public final GatherView viewGather;

  @NonNull
  public final HotDiscussionView viewHotDiscussion;

  @NonNull
  public final KeyPointView viewKeyPoint;

  @NonNull
  public final LinearLayout viewListenFull;

  @NonNull
  public final LoadingFootView viewLoadingFoot;

  @NonNull
  public final NavigatorView viewNavigator;

  /**
   * Holds whatever view has the view_page_status id, typed as NewCustomException.
   */
  @NonNull
  public final NewCustomException viewPageStatus;

  @NonNull
  public final RelatedHotSpotsView viewRelatedHotSpots;

  @NonNull
  public final RelatedMultiCarSerialView viewRelatedMultiCarSerial;

  @NonNull
  public final View viewRelatedMultiCarSerialTop;

  @NonNull
  public final RelatedSingleCarSerialView viewRelatedSingleCarSerial;

  @NonNull
  public final View viewRelatedSingleCarSerialTop;

  @NonNull
  public final ShareCardView viewShareCard;

  @NonNull
  public final View viewSpaceContent;

  /**
   * An android.widget.Space, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space viewSpaceTop;

  @NonNull
  public final SummaryView viewSummary;

  @NonNull
  public final TagListView viewTag;

  @NonNull
  public final TitleView viewTitle;

  /**
   * Shares the AdView type with viewBottomAd; the two are told apart only by their ids,
   * view_top_ad and view_bottom_ad.
   */
  @NonNull
  public final AdView viewTopAd;

  @NonNull
  public final FrameLayout viewTopHalfCorner;

  @NonNull
  public final VoteView viewVote;

  /**
   * Private so that bind is the only caller, and bind reaches it only after every lookup returned
   * non-null.
   */
  private LayoutActivityNewArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull FocusCarSerialView focusCarSerialView,
      @NonNull ImageView ivCloseShareGuide, @NonNull ImageView ivExceptionBack,
      @NonNull ImageView ivListenFullIcon, @NonNull ImageView ivTopShade,
      @NonNull CommentToastLayout layoutCommentToast, @NonNull RelativeLayout layoutFillVideo,
      @NonNull RelativeLayout layoutRootView,
      @NonNull CustomConsecutiveScrollerLayout layoutScroller,
      @NonNull LinearLayout layoutShareGuide, @NonNull RelatedHotNewsView relatedHotNewsView,
      @NonNull View relatedHotNewsViewSpace, @NonNull TextView tvListenFullText,
      @NonNull AiArticleSummaryView viewAiArticleSummary, @NonNull AuthorInfoView viewAuthor,
      @NonNull AdView viewBottomAd, @NonNull BottomInteractView viewBottomInteract,
      @NonNull BuyBannerImageView viewBuyBanner, @NonNull NewCommentListView viewCommentList,
      @NonNull NewCommentListHeader viewCommentListHeader,
      @NonNull AuthorCompleteInfoView viewCompleteAuthor, @NonNull CoverView viewCover,
      @NonNull WzyFfbView viewFloatAd, @NonNull GatherView viewGather,
      @NonNull HotDiscussionView viewHotDiscussion, @NonNull KeyPointView viewKeyPoint,
      @NonNull LinearLayout viewListenFull, @NonNull LoadingFootView viewLoadingFoot,
      @NonNull NavigatorView viewNavigator, @NonNull NewCustomException viewPageStatus,
      @NonNull RelatedHotSpotsView viewRelatedHotSpots,
      @NonNull RelatedMultiCarSerialView viewRelatedMultiCarSerial,
      @NonNull View viewRelatedMultiCarSerialTop,
      @NonNull RelatedSingleCarSerialView viewRelatedSingleCarSerial,
      @NonNull View viewRelatedSingleCarSerialTop, @NonNull ShareCardView viewShareCard,
      @NonNull View viewSpaceContent, @NonNull Space viewSpaceTop,
      @NonNull SummaryView viewSummary, @NonNull TagListView viewTag,
      @NonNull TitleView viewTitle, @NonNull AdView viewTopAd,
      @NonNull FrameLayout viewTopHalfCorner, @NonNull VoteView viewVote) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.focusCarSerialView = focusCarSerialView;
    this.ivCloseShareGuide = ivCloseShareGuide;
    this.ivExceptionBack = ivExceptionBack;
    this.ivListenFullIcon = ivListenFullIcon;
    this.ivTopShade = ivTopShade;
    this.layoutCommentToast = layoutCommentToast;
    this.layoutFillVideo = layoutFillVideo;
    this.layoutRootView = layoutRootView;
    this.layoutScroller = layoutScroller;
    this.layoutShareGuide = layoutShareGuide;
    this.relatedHotNewsView = relatedHotNewsView;
    this.relatedHotNewsViewSpace = relatedHotNewsViewSpace;
    this.tvListenFullText = tvListenFullText;
    this.viewAiArticleSummary = viewAiArticleSummary;
    this.viewAuthor = viewAuthor;
    this.viewBottomAd = viewBottomAd;
    this.viewBottomInteract = viewBottomInteract;
    this.viewBuyBanner = viewBuyBanner;
    this.viewCommentList = viewCommentList;
    this.viewCommentListHeader = viewCommentListHeader;
    this.viewCompleteAuthor = viewCompleteAuthor;
    this.viewCover = viewCover;
    this.viewFloatAd = viewFloatAd;
    this.viewGather = viewGather;
    this.viewHotDiscussion = viewHotDiscussion;
    this.viewKeyPoint = viewKeyPoint;
    this.viewListenFull = viewListenFull;
    this.viewLoadingFoot = viewLoadingFoot;
    this.viewNavigator = viewNavigator;
    this.viewPageStatus = viewPageStatus;
    this.viewRelatedHotSpots = viewRelatedHotSpots;
    this.viewRelatedMultiCarSerial = viewRelatedMultiCarSerial;
    this.viewRelatedMultiCarSerialTop = viewRelatedMultiCarSerialTop;
    this.viewRelatedSingleCarSerial = viewRelatedSingleCarSerial;
    this.viewRelatedSingleCarSerialTop = viewRelatedSingleCarSerialTop;
    this.viewShareCard = viewShareCard;
    this.viewSpaceContent = viewSpaceContent;
    this.viewSpaceTop = viewSpaceTop;
    this.viewSummary = viewSummary;
    this.viewTag = viewTag;
    this.viewTitle = viewTitle;
    this.viewTopAd = viewTopAd;
    this.viewTopHalfCorner = viewTopHalfCorner;
    this.viewVote = viewVote;
  }

  /**
   * Returns the top view handed to bind, the one an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container; the
   * caller adds it or sets it as content.
   */
  @NonNull
  public static LayoutActivityNewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build layout params for the root even when attachToParent
   * is false.
   */
  @NonNull
  public static LayoutActivityNewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false because LayoutInflater returns the parent, not the
    // new view, when asked to attach. Attaching by hand afterwards keeps root pointing at the
    // layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.layout_activity_new_article, parent, false);
    if (attachToParent) {
      // The root already carries layout params built from this parent during inflation, so addView
      // uses them.
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are found in the same tree the caller sees.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, since it is cast twice; another type gives
   * ClassCastException rather than the missing-view error. Lookups run in a fixed order and stop
   * at the first miss.
   */
  @NonNull
  public static LayoutActivityNewArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, so only the path where every view was
    // found builds a binding; all misses fall through to the throw below.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. The result is assigned to the declared type, so a
      // view of the wrong class under this id fails with ClassCastException.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.focus_car_serial_view;
      FocusCarSerialView focusCarSerialView = ViewBindings.findChildViewById(rootView, id);
      if (focusCarSerialView == null) {
        break missingId;
      }

      id = R.id.iv_close_share_guide;
      ImageView ivCloseShareGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseShareGuide == null) {
        break missingId;
      }

      id = R.id.iv_exception_back;
      ImageView ivExceptionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivExceptionBack == null) {
        break missingId;
      }

      id = R.id.iv_listen_full_icon;
      ImageView ivListenFullIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListenFullIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_shade;
      ImageView ivTopShade = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShade == null) {
        break missingId;
      }

      id = R.id.layout_comment_toast;
      CommentToastLayout layoutCommentToast = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentToast == null) {
        break missingId;
      }

      id = R.id.layout_fill_video;
      RelativeLayout layoutFillVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillVideo == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById does not match the
      // root's own id. The id variable is left unchanged here, since this step cannot fail.
      RelativeLayout layoutRootView = (RelativeLayout) rootView;

      id = R.id.layout_scroller;
      CustomConsecutiveScrollerLayout layoutScroller = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroller == null) {
        break missingId;
      }

      id = R.id.layout_share_guide;
      LinearLayout layoutShareGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareGuide == null) {
        break missingId;
      }

      id = R.id.relatedHotNewsView;
      RelatedHotNewsView relatedHotNewsView = ViewBindings.findChildViewById(rootView, id);
      if (relatedHotNewsView == null) {
        break missingId;
      }

      id = R.id.relatedHotNewsViewSpace;
      // A plain View target, so no cast can fail here; only absence stops binding.
      View relatedHotNewsViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (relatedHotNewsViewSpace == null) {
        break missingId;
      }

      id = R.id.tv_listen_full_text;
      TextView tvListenFullText = ViewBindings.findChildViewById(rootView, id);
      if (tvListenFullText == null) {
        break missingId;
      }

      id = R.id.view_ai_article_summary;
      AiArticleSummaryView viewAiArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewAiArticleSummary == null) {
        break missingId;
      }

      id = R.id.view_author;
      AuthorInfoView viewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthor == null) {
        break missingId;
      }

      id = R.id.view_bottom_ad;
      AdView viewBottomAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomAd == null) {
        break missingId;
      }

      id = R.id.view_bottom_interact;
      BottomInteractView viewBottomInteract = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomInteract == null) {
        break missingId;
      }

      id = R.id.view_buy_banner;
      BuyBannerImageView viewBuyBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyBanner == null) {
        break missingId;
      }

      id = R.id.view_comment_list;
      NewCommentListView viewCommentList = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentList == null) {
        break missingId;
      }

      id = R.id.view_comment_list_header;
      NewCommentListHeader viewCommentListHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentListHeader == null) {
        break missingId;
      }

      id = R.id.view_complete_author;
      AuthorCompleteInfoView viewCompleteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleteAuthor == null) {
        break missingId;
      }

      id = R.id.view_cover;
      CoverView viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // Only the type and id tie this field to the layout; a different class under view_float_ad
      // fails at this assignment.
      id = R.id.view_float_ad;
      WzyFfbView viewFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatAd == null) {
        break missingId;
      }

      id = R.id.view_gather;
      GatherView viewGather = ViewBindings.findChildViewById(rootView, id);
      if (viewGather == null) {
        break missingId;
      }

      id = R.id.view_hot_discussion;
      HotDiscussionView viewHotDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (viewHotDiscussion == null) {
        break missingId;
      }

      id = R.id.view_key_point;
      KeyPointView viewKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyPoint == null) {
        break missingId;
      }

      id = R.id.view_listen_full;
      LinearLayout viewListenFull = ViewBindings.findChildViewById(rootView, id);
      if (viewListenFull == null) {
        break missingId;
      }

      id = R.id.view_loading_foot;
      LoadingFootView viewLoadingFoot = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingFoot == null) {
        break missingId;
      }

      id = R.id.view_navigator;
      NavigatorView viewNavigator = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigator == null) {
        break missingId;
      }

      // Order matters for error reports: when several views are missing, the first in this
      // sequence is named. For example, with both view_cover and view_page_status absent,
      // view_cover is reported because it is checked earlier.
      id = R.id.view_page_status;
      NewCustomException viewPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPageStatus == null) {
        break missingId;
      }

      id = R.id.view_related_hot_spots;
      RelatedHotSpotsView viewRelatedHotSpots = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedHotSpots == null) {
        break missingId;
      }

      id = R.id.view_related_multi_car_serial;
      RelatedMultiCarSerialView viewRelatedMultiCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedMultiCarSerial == null) {
        break missingId;
      }

      id = R.id.view_related_multi_car_serial_top;
      // Plain View, like the other separator-style fields, so any view type with this id passes.
      View viewRelatedMultiCarSerialTop = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedMultiCarSerialTop == null) {
        break missingId;
      }

      id = R.id.view_related_single_car_serial;
      RelatedSingleCarSerialView viewRelatedSingleCarSerial = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedSingleCarSerial == null) {
        break missingId;
      }

      id = R.id.view_related_single_car_serial_top;
      View viewRelatedSingleCarSerialTop = ViewBindings.findChildViewById(rootView, id);
      if (viewRelatedSingleCarSerialTop == null) {
        break missingId;
      }

      id = R.id.view_share_card;
      ShareCardView viewShareCard = ViewBindings.findChildViewById(rootView, id);
      if (viewShareCard == null) {
        break missingId;
      }

      id = R.id.view_space_content;
      View viewSpaceContent = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceContent == null) {
        break missingId;
      }

      id = R.id.view_space_top;
      // The layout must hold a Space here; a plain View under view_space_top would fail the
      // assignment.
      Space viewSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceTop == null) {
        break missingId;
      }

      id = R.id.view_summary;
      SummaryView viewSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewSummary == null) {
        break missingId;
      }

      id = R.id.view_tag;
      TagListView viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_title;
      TitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_top_ad;
      AdView viewTopAd = ViewBindings.findChildViewById(rootView, id);
      if (viewTopAd == null) {
        break missingId;
      }

      id = R.id.view_top_half_corner;
      FrameLayout viewTopHalfCorner = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHalfCorner == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required child has been found.
      id = R.id.view_vote;
      VoteView viewVote = ViewBindings.findChildViewById(rootView, id);
      if (viewVote == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and layoutRootView end up as the
      // same object.
      return new LayoutActivityNewArticleBinding((RelativeLayout) rootView, contentLayout,
          focusCarSerialView, ivCloseShareGuide, ivExceptionBack, ivListenFullIcon, ivTopShade,
          layoutCommentToast, layoutFillVideo, layoutRootView, layoutScroller, layoutShareGuide,
          relatedHotNewsView, relatedHotNewsViewSpace, tvListenFullText, viewAiArticleSummary,
          viewAuthor, viewBottomAd, viewBottomInteract, viewBuyBanner, viewCommentList,
          viewCommentListHeader, viewCompleteAuthor, viewCover, viewFloatAd, viewGather,
          viewHotDiscussion, viewKeyPoint, viewListenFull, viewLoadingFoot, viewNavigator,
          viewPageStatus, viewRelatedHotSpots, viewRelatedMultiCarSerial,
          viewRelatedMultiCarSerialTop, viewRelatedSingleCarSerial,
          viewRelatedSingleCarSerialTop, viewShareCard, viewSpaceContent, viewSpaceTop,
          viewSummary, viewTag, viewTitle, viewTopAd, viewTopHalfCorner, viewVote);
    }
    // Reached only through a break, when id holds the last id tried, the one not found.
    // getResourceName turns it into package:type/entry form; a missing view_vote gives a message
    // ending in ":id/view_vote".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller sees the same exception type whichever view is
    // absent, with only the message naming it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
