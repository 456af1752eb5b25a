/*
 * Shows one article's comments in a paged pull-to-refresh list and lets the user vote on a
 * comment, reply to it or write a new one. getData builds the page URL from the topic id, the
 * optional article id, the sort flag and the page number, and getCommentHandler either replaces or
 * appends the parsed comments, then switches between the list, the empty view and the error view.
 * Tapping a row records which comment was hit and floats a vote/reply panel near the finger. Reply
 * and write open InformatioinArticleCommentWriteActivity with request code 5, and a result of 1
 * reloads page one. Commenting is allowed only once the comment settings have been loaded, either
 * from Config or fetched and cached there.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.ExtensionAd;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.CommentAdapter.OnChildViewClickListener;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomException.LoadViewReloadListener;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView.PullAndRefreshListViewListener;
import cn.com.fentara.okhttp.HttpUtils;
import cn.com.fentara.okhttp.HttploadingListener;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InformatioinArticleCommentFragment extends BaseFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reading the arguments here, before onCreateView, means articleModel and the comments
		// list already exist when initView passes that list to the adapter; the fragment must come
		// from newInstance or getArguments has nothing to read.
		getBundleData();
	}
	private View view;
	private CustomException loadView;
	private PullToRefreshListView listView;
	private CommentAdapter commentAdapter;
	private LinearLayout mHeaderView;
	private ImageView mHeadImg;
	private TextView mHeadText;
	private ArticleModel articleModel;
	private ArrayList<Comment> comments;
	private LinearLayout supportAndReplayLayout;
	private LinearLayout outletterLayout;
	private LinearLayout outsupportLayout;
	private LinearLayout outreplayLayout;
	private LinearLayout letterLayout;
	private LinearLayout supportLayout;
	private LinearLayout replayLayout;
	private LinearLayout bottomLayout;
	private android.widget.FrameLayout.LayoutParams layoutParams;
	private TextView supportText;
	private View emptyView;
	private CommentInfor commentInfor;
	private boolean gesture;
	private GestureDetector gestureDetector;
	/**
	 * getData appends the topic id straight onto this base and then adds further &-separated
	 * parameters.
	 */
	private String url = Urls.INFORMATION_ARTICLE_COMMENTS_URL;
	/**
	 * 最热评论
	 */
	private int hotCommentCount = 0;
	/**
	 * pageNo and pageCount are overwritten from every response; load-more stops once pageNo
	 * reaches pageCount.
	 */
	private int pageCount = 1;
	private int pageNo = 1;
	/**
	 * Written by getData and read later by getCommentHandler to choose between clearing and
	 * appending, so it reflects the most recent request.
	 */
	private boolean isAddMore = false;
	/**
	 * Index into comments, not a list position; set by onItemClick and used by the panel's vote
	 * button.
	 */
	private int currentClickPos = 1;
	/**
	 * Sent as the reverse parameter and toggled between 0 and 1 by changeSequence.
	 */
	private int sequence = 0;
	/**
	 * One-shot flag: the next successful load scrolls past the hot comments, then clears it.
	 */
	private boolean isSqquenceClick = false;
	/**
	 * Y of the last ACTION_DOWN seen by onTouchListener; onItemClick uses it to place the floating
	 * panel next to the finger.
	 */
	private float downY = 0;
	/**
	 * True when the ad header was added, which shifts every list position by one more row.
	 */
	private boolean haveAd = false;
	/**
	 * Floor of the last tapped comment, passed on when replying from the floating panel.
	 */
	private String replyFloor2;
	private int mHeaderViewWidth;
	private int mHeaderViewHeight;
	private String from = null;

	/**
	 * The keys "articleModel" and "from" must match the ones getBundleData reads back.
	 */
	public static InformatioinArticleCommentFragment newInstance(ArticleModel articleModel, String from) {
		InformatioinArticleCommentFragment newFragment = new InformatioinArticleCommentFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("articleModel", articleModel);
		bundle.putString("from", from);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(Env.isNightMode){
			view = inflater.inflate(R.layout.information_article_comment_fragment_night, null);
		}else{
			view = inflater.inflate(R.layout.information_article_comment_fragment, null);
		}
		initView(view);
		// A null total or a total of "0" means no request is made at all: the loading view is
		// closed and only the empty view is shown.
		if (articleModel.getTotal() != null && !articleModel.getTotal().equals("0")) {
      listView.showHeaderAndRefresh();
		} else {
			loadView.loaded();
			mHeaderView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	private void getBundleData() {
		articleModel = (ArticleModel) getArguments().getSerializable("articleModel");
		comments = new ArrayList<Comment>();
		from = getArguments().getString("from");
	}

	private void initView(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.information_article_comment_list);
		mHeaderView = (LinearLayout) view.findViewById(R.id.comment_top_item_tag);
		mHeadImg = (ImageView) view.findViewById(R.id.comment_top_item_img);
		mHeadText = (TextView) view.findViewById(R.id.comment_top_item_text);
		listView.setTimeTag("article_comment");
		emptyView = view.findViewById(R.id.comment_no_data_view);
		loadView = (CustomException) view.findViewById(R.id.exceptionView);
		if(Env.isNightMode){
			loadView.setNightMode();
		}else{
			loadView.setWhiteMode();
		}

		supportAndReplayLayout = (LinearLayout) view.findViewById(R.id.imformation_comment_support_replay_layout);
		outletterLayout = (LinearLayout) view.findViewById(R.id.information_article_comment_letter_out_layout);
		outsupportLayout = (LinearLayout) view.findViewById(R.id.information_article_comment_support_out_layout);
		outreplayLayout = (LinearLayout) view.findViewById(R.id.information_article_comment_replay_out_layout);
		letterLayout = (LinearLayout) view.findViewById(R.id.information_article_comment_letter_layout);
		supportLayout = (LinearLayout) view.findViewById(R.id.information_article_comment_support_layout);
		replayLayout = (LinearLayout) view.findViewById(R.id.information_article_comment_replay_layout);
		supportText = (TextView) view.findViewById(R.id.information_article_comment_support_text);
		// The ad view is added as a list header before setAdapter, which is why haveAd later
		// offsets item positions and the header index.
		ExtensionAd ad = new ExtensionAd(getActivity(),Urls.COMMENT_EXTENSION);
		if (ad.canShow()) {
			haveAd = true;
			listView.addHeaderView(ad.show());
		}
		bottomLayout = (LinearLayout) view.findViewById(R.id.imformation_comment_bottom_layout);
		// The adapter gets the same list that the response handler clears and fills, so
		// notifyDataSetChanged is enough to show new data.
		commentAdapter = new CommentAdapter(getActivity(), comments);
		listView.setAdapter(commentAdapter);
		commentAdapter.setOnChildViewClickListener(childViewClickListener);
		// The same touch listener is set on the list and on the middle layout, so a touch on
		// either one records downY, closes the floating panel and feeds the fling detector.
		listView.setOnTouchListener(onTouchListener);
		view.findViewById(R.id.imformation_comment_middle_layout).setOnTouchListener(onTouchListener);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(onItemClickListener);
		listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);
		listView.setPullLoadEnable(true);
		supportLayout.setOnClickListener(clickListener);
		replayLayout.setOnClickListener(clickListener);
		bottomLayout.setOnClickListener(clickListener);
		loadView.setClickReLoadListener(new LoadViewReloadListener() {
			@Override
			public void reLoad() {
				// Retrying after an error always starts again from page one.
				getData(false, true);
			}
		});
		gestureDetector = new GestureDetector(myGestureListener);
		// 获取评论设置信息
		commentInfor = Config.commentInfor;
		if (commentInfor == null) {
			HttpUtils.getInstance().getRefreshJson(Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL, Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL, getCommentSettingHandler);
		} else {
			commentInfor.setArticleModel(articleModel);
			Config.commentInfor = commentInfor;
		}
		// Read once at setup; onFling only closes the screen while this is true.
		gesture = SettingSaveUtil.getGestureStatus(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Example: with pageNo 2 and pageCount 3, a load-more requests pageNo=3; once a response sets
	 * pageNo to 3, the next load-more only stops the footer. Without an article id, the query
	 * carries support=1 instead of articleId. isCount is not read.
	 */
	private void getData(boolean isAddMore, boolean isCount) {
		this.isAddMore = isAddMore;
		// The full-screen loading state appears only while the list is empty, so refreshing a list
		// that already has comments keeps it on screen.
		if (comments != null && comments.size() <= 0) {
			loadView.loading();
		}
		String pageUrl = "";
		if (!isAddMore) {
			if (articleModel.getArticleId() == null) {
				pageUrl = url + articleModel.getTopicId() + "&support=1&reverse=" + sequence + "&pageNo=1";
			} else {
				pageUrl = url + articleModel.getTopicId() + "&articleId=" + articleModel.getArticleId() + "&reverse=" + sequence + "&pageNo=1";
			}
		} else {
			if (pageNo >= pageCount) {
				listView.stopLoadMore();
				loadView.loaded();
				return;
			}
			if (articleModel.getArticleId() == null) {
				pageUrl = url + articleModel.getTopicId() + "&support=1&reverse=" + sequence + "&pageNo=" + (pageNo + 1);
			} else {
				pageUrl = url + articleModel.getTopicId() + "&articleId=" + articleModel.getArticleId() + "&reverse=" + sequence + "&pageNo=" + (pageNo + 1);
			}
		}
		Log.v("CommentActivity", pageUrl);
		// The page URL also serves as the request key.
		HttpUtils.getInstance().getRefreshJson(pageUrl, pageUrl, getCommentHandler);
	}

	private HttploadingListener getCommentHandler = new HttploadingListener() {
		@Override
		public void onSuccess2JsonObject(int statusCode, JSONObject response) {
			loadView.loaded();
			// optInt returns 0 for a missing key, so a response without paging fields leaves
			// pageNo >= pageCount and load-more stops.
			pageNo = response.optInt("pageNo");
			pageCount = response.optInt("pageCount");
			if (response.optJSONArray("hot-comments") != null) {
				hotCommentCount = response.optJSONArray("hot-comments").length();
			} else {
				hotCommentCount = 0;
			}
			try {
				// Only a fresh load (refresh, retry, sort change, returning from writing) clears
				// the list; load-more appends to it. getComment also receives isAddMore.
				if(!isAddMore){					
					comments.clear();
				}
				comments.addAll(InformationApiService.getComment(response, isAddMore));
			} catch (JSONException e) {
				ToastUtils.showLoadFailure(getActivity());
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				mHeaderView.setVisibility(View.INVISIBLE);
				e.printStackTrace();
			}
			commentAdapter.setComments(comments);
			commentAdapter.notifyDataSetChanged();
			// Jumps to the first row after the hot comments. Example: 3 hot comments with the ad
			// shown gives setSelection(5); without the ad it gives setSelection(4).
			if (isSqquenceClick) {
				if (haveAd) {
					listView.setSelection(hotCommentCount + 2);
				} else {
					listView.setSelection(hotCommentCount + 1);
				}
				isSqquenceClick = false;
			}
			listView.stopRefresh(true);
			listView.stopLoadMore();
			if (comments.size() == 0) {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				mHeaderView.setVisibility(View.INVISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				mHeaderView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onFail(Exception e) {
			loadView.loaded();
			listView.stopRefresh(false);
			listView.stopLoadMore();
			listView.setVisibility(View.GONE);
			loadView.setNetworkException();
			loadView.getExceptionView().setClickable(true);
			loadView.getExceptionView().setVisibility(View.VISIBLE);
			mHeaderView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	};
	private HttploadingListener getCommentSettingHandler = new HttploadingListener() {

		@Override
		public void onSuccess2JsonObject(int statusCode, JSONObject response) {
			try {
				// A parse error leaves commentInfor unchanged, so a missing result keeps the null
				// state and commenting stays blocked.
				commentInfor = InformationApiService.getCommentInfor(response);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (commentInfor != null) {
				commentInfor.setArticleModel(articleModel);
				Config.commentInfor = commentInfor;
			}
		}

		@Override
		public void onFail(Exception e) {
			Log.v("wb-test", "获取评论设置信息失败");
		}
	};

	/**
	 * Returns false and shows a toast when no settings are loaded or when getInForbidTime() is
	 * "1"; otherwise returns true.
	 */
	private boolean isCanComment() {
		boolean isCanComment = true;
		if (commentInfor == null) {
			ToastUtils.show(getActivity(), "系统出错，暂无法评论！", Toast.LENGTH_SHORT);
			isCanComment = false;
		} else {
			if (commentInfor != null && commentInfor.getInForbidTime().equals("1")) {
				ToastUtils.show(getActivity(), "该段时间不能评论！", Toast.LENGTH_SHORT);
				isCanComment = false;
			}
		}
		return isCanComment;
	}

	/**
	 * Flips between 0 and 1 and reloads page one with isSqquenceClick set. When the total is empty
	 * nothing is fetched, but the flag stays set until the next load.
	 */
	private void changeSequence() {
		isSqquenceClick = true;
		if (sequence == 0) {
			sequence = 1;
		} else {
			sequence = 0;
		}
		if (this.articleModel.getTotal() != null && !articleModel.getTotal().equals("0")) {
			getData(false, true);
		}
	}

	/**
	 * Posts cid with sp=1. Status "0" marks the comment supported and adds one to its count, and
	 * "-1" only marks it supported. Any other status changes nothing and shows no message. The
	 * comment is the same object held in the list, so notifying the adapter is enough to redraw
	 * it.
	 */
	private void sendSupport(final Comment comment) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cid", comment.getId());
		params.put("sp", "1");
		HttpUtils.getInstance().postString(Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL, Urls.INFORMATION_ARTICLE_COMMENTS_SEND_SUPPORT_URL, null, params, new HttploadingListener() {
			@Override
			public void onSuccess2String(int statusCode, String response) {
				JSONObject obj = null;
				try {
					obj = new JSONObject(response);
				} catch (JSONException e) {
					ToastUtils.show(getActivity(), "提交错误，请重新提交！", Toast.LENGTH_SHORT);
					e.printStackTrace();
				}
				if(obj !=null){					
					String alertStr = obj.optString("status");
					if (alertStr.equals("0")) {
						comment.setSupported(true);
						comment.setSupport(comment.getSupport() + 1);
						commentAdapter.notifyDataSetChanged();
						ToastUtils.show(getActivity(), "投票成功", Toast.LENGTH_SHORT);
					      Mofang.onEvent(getActivity(), "顶评论数");

					} else if (alertStr.equals("-1")) {
						comment.setSupported(true);
						commentAdapter.notifyDataSetChanged();
						ToastUtils.show(getActivity(), "您已对该评论投过票，不可重复投票!", Toast.LENGTH_SHORT);
					}
				}
			}

			@Override
			public void onFail(Exception e) {
				ToastUtils.exceptionToast(getActivity(), e);
			}
		});
	}

	private OnChildViewClickListener childViewClickListener = new OnChildViewClickListener() {

		@Override
		public void onSupportViewClick(Comment comment) {
			// A comment without an id cannot be voted on, so the tap is ignored.
			if(!TextUtils.isEmpty(comment.getId())){				
				sendSupport(comment);
			}
		}

		@Override
		public void onReplyViewClick(Comment comment) {
			if (isCanComment()) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("articleModel", articleModel);
				bundle.putString("replyFloor2", comment.getFloor());
				// Request code 5 must match the check in onActivityResult for the list to reload
				// after posting.
				IntentUtils.startActivityForResult(getActivity(), InformatioinArticleCommentWriteActivity.class, bundle, 5);
			}
		}

		@Override
		public void onNameViewClick(Comment comment) {
			if (!TextUtils.isEmpty(comment.getUserId())) {
				Bundle bundle = new Bundle();
				bundle.putString("userId", comment.getUserId());
				IntentUtils.startActivity(getActivity(), OtherInforCenterMainActivity.class, bundle);
			}
		}
	};
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imformation_comment_bottom_layout:
				if (isCanComment()) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("articleModel", articleModel);
					// This starts a new comment rather than a reply, so it passes from instead of
					// a floor.
					bundle.putString("from", from);
					IntentUtils.startActivityForResult(getActivity(), InformatioinArticleCommentWriteActivity.class, bundle, 5);
				}
				break;
			case R.id.information_article_comment_replay_layout:
				if (isCanComment()) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("articleModel", articleModel);
					bundle.putString("replyFloor2", replyFloor2); 
					IntentUtils.startActivityForResult(getActivity(), InformatioinArticleCommentWriteActivity.class, bundle, 5);
				}
				// The panel closes whether or not commenting was allowed.
				supportAndReplayLayout.setVisibility(View.GONE);
				break;
			case R.id.information_article_comment_support_layout:
				// Votes for the comment chosen by the last onItemClick, through the same path as
				// the vote button inside a row.
				childViewClickListener.onSupportViewClick(comments.get(currentClickPos));
				supportAndReplayLayout.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};
	OnScrollListener scrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			updateHeader(firstVisibleItem);
		}
	};
	OnItemClickListener onItemClickListener = new OnItemClickListener() {

		// Converts the list position into a comment index by skipping one leading row, or two with
		// the ad. Example: with the ad, position 2 is comment 0. The panel's top margin is downY
		// minus three quarters of the panel height, clamped to 0 at the low end and to list height
		// minus panel height at the high end. Example: downY 500 and panel height 200 give 350; in
		// a 400-pixel list that is clamped to 200.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			int count;
			if (haveAd) {
				count = position - 2;
			} else {
				count = position - 1;
			}
			int po = listView.getCount();
			// Ignores the rows before the first comment and the last row of the list.
			if (position != 0 && count >= 0 && position < po - 1) {
				currentClickPos = count;
				layoutParams = (android.widget.FrameLayout.LayoutParams) supportAndReplayLayout.getLayoutParams();
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				int margin = (int) downY - supportAndReplayLayout.getHeight() * 3 / 4;
				if (margin < 0) {
					margin = 0;
				} else if (margin > listView.getHeight() - supportAndReplayLayout.getHeight()) {
					margin = listView.getHeight() - supportAndReplayLayout.getHeight();
				}
				Log.v("wb", "marginTop:" + margin + "   layoutH:" + supportAndReplayLayout.getMeasuredHeight());
				if (comments != null & comments.get(count) != null) {
					supportText.setText("顶(" + comments.get(count).getSupport() + ")");
					// replyFloor2 is updated only here, so a reply from the panel always targets
					// the row tapped last.
					replyFloor2 = comments.get(count).getFloor();
				} else {
					supportText.setText("顶(0)");
				}
				layoutParams.setMargins(0, margin, 0, 0);
				supportAndReplayLayout.setLayoutParams(layoutParams);
				supportAndReplayLayout.setVisibility(View.VISIBLE);
			}
		}
	};
	private PullAndRefreshListViewListener pullAndRefreshlistListener = new PullAndRefreshListViewListener() {

		@Override
		public void onRefresh() {
			// Pull-down reloads page one and replaces the list; pulling up asks for the page after
			// pageNo.
			getData(false, true);
		}

		@Override
		public void onLoadMore() {
			getData(true, true);
		}
	};
	OnTouchListener onTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
				downY = event.getY();
			}
			if (supportAndReplayLayout.getVisibility() == View.VISIBLE) {
				supportAndReplayLayout.setVisibility(View.GONE);
			}
			return gestureDetector.onTouchEvent(event);
		}
	};
	/**
	 * Only onFling acts. Every other callback returns false or does nothing, so ordinary taps and
	 * scrolls pass through to the views.
	 */
	private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.OnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		/**
		 * e1:touch down e2：touch up
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean isScroll = false;
			if (e1 != null && e2 != null && gesture) {
				float startX = e1.getX();
				float endX = e2.getX();
				float startY = e1.getY();
				float endY = e2.getY();
				if (Math.abs(velocityX) > 100 && endX > startX && startY > endY && (endX - startX > ((startY - endY) * 2))) {
					getActivity().finish();
					getActivity().overridePendingTransition(0, R.anim.right_fade_out);
					isScroll = true;
				} else if (Math.abs(velocityX) > 100 && endX > startX && endY > startY && (endX - startX > ((endY - startY) * 2))) {
					getActivity().finish();
					getActivity().overridePendingTransition(0, R.anim.right_fade_out);
					isScroll = true;
				}
			}
			return isScroll;
		}
	};

	/**
	 * Keeps the sticky section header in step with scrolling. The ad row is first removed from the
	 * index, and at the top of the list the header is hidden. Only at index hotCommentCount or
	 * hotCommentCount+1 is the label changed and the header moved; at any other index it keeps its
	 * last label and position.
	 */
	private void updateHeader(int firstVisibleItem) {
		int y = 0;
		if (haveAd) {
			firstVisibleItem = firstVisibleItem - 1;
		}
		if (firstVisibleItem <= 0) {
			mHeaderView.setVisibility(View.GONE);
		} else {
			mHeaderView.setVisibility(View.VISIBLE);
			if (firstVisibleItem == hotCommentCount || firstVisibleItem == hotCommentCount + 1) {
				mHeaderViewWidth = mHeaderView.getMeasuredWidth();
				mHeaderViewHeight = mHeaderView.getMeasuredHeight();
				// getChildAt(0) is the first visible row. When its bottom rises above the header
				// height, the header is moved up by the difference so the next section pushes it
				// out. Example: header height 50 and bottom 30 give y = 30 - 49 = -19.
				View secondChild = listView.getChildAt(0);
				int bottom = secondChild.getBottom();
				int headerHeight = mHeaderView.getHeight() - 1;
				if (firstVisibleItem == hotCommentCount) {
					if (bottom < headerHeight) {
						y = bottom - headerHeight;
					} else {
						y = 0;
					}
					mHeadText.setText("最热评论");
					mHeadImg.setImageResource(R.drawable.information_comment_hot_tag);
				} else {
					if (bottom < headerHeight) {
						y = 0;
					} else {
						y = 0;
					}
					mHeadText.setText("最新评论");
					mHeadImg.setImageResource(R.drawable.information_comment_all_tag);
				}
				if (mHeaderView.getTop() != y) {
					// layout is called directly so the header moves without a new layout pass; it
					// is redone only when its top actually changes.
					mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
					mHeaderView.invalidate();
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the write screen's request code 5 with result 1 counts. The list jumps to the top
		// and page one is reloaded, unless the article's total was null or "0".
		if (requestCode == 5 && resultCode == 1) {
			listView.setSelection(0);
			if (this.articleModel.getTotal() != null && !articleModel.getTotal().equals("0")) {
				getData(false, false);
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// Forwards the pause to Mofang together with the host activity.
		Mofang.onPause(getActivity());
	}


}
