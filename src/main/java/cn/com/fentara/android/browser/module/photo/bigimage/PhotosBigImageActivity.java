/*
 * Shows one photo gallery as a full-screen pager, with a top bar (title, share, list toggle) and a
 * bottom bar (description, page counter, comment count, download) laid over the images.
 * getTransferData reads the intent extras, builds and attaches both bars in addView, installs the
 * page listener and starts loadData. onSuccessed then fills listSecond and the counter, records
 * read history and chains getCommentSetting into setComment to fetch the comment count. Taps
 * toggle the bars, with the isChildIn flag tracking whether they are out. The pager position equal
 * to photosCount, one past the last photo, is treated as a recommendation page that hides the
 * bottom bar and share button.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.information.EmotionCommentWriteActivity;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentActivity;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.photo.service.PhotosService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 图集详情容器Activity<br/>
 * 这类的功能都需要继承图集base
 */
public class PhotosBigImageActivity extends PhotosBaseActivity{
    /**
     * Filled by the comment-count response in setComment and titled in jumpCommentsActivity, then
     * passed as a Serializable to the comment screens and attached to commentInfor.
     */
    private ArticleModel articleModel = new ArticleModel();
    /** 顶部layout的高度 **/
    public static int topLayoutH;
    /** 底部layout的高度 **/
    private int bottomHeight;
    /**
     * Created once by setBottomDescLayout and then only resized on later orientation changes;
     * descTextParams below follows the same pattern.
     */
    private RelativeLayout.LayoutParams descParams;
    private FrameLayout.LayoutParams descTextParams;
    /** 设为壁纸以及分享图片 url */
    private String tushangDesc = "";
    /** 详情页统计需要 图集id */
    private int serialId = 0;
    /** 是否ListView进入 **/
    private boolean listViewIn;
    /** 顶部布局 **/
    private View topLayout;
    /** 底部布局 **/
    private View bottomLayout;
    /** 底部布局中的图集张数 **/
    private TextView number;
    /** 顶部布局中的图集描述 **/
    private TextView topText;
    /** 顶部分享按钮 **/
    private ImageView topShare;
    /** 图集描述layout **/
    private ScrollView descLayout;
    /** 图集描述 **/
    private TextView descText;
    /** 底部布局中的评论数 **/
    private TextView commentMun;

    /**
     * Taken from the shared Config.commentInfor cache or fetched by getCommentSettingHandler; once
     * set, it is written back to that cache.
     */
    private CommentInfor commentInfor;

    // 子view是否已退出
    private boolean isChildIn;
    /**
     * Set when the pager reaches the recommendation page; setDesc uses it to slide the bars back
     * in once on return to a photo, then clears it.
     */
    private boolean isEnd;

    /**
     * Shared by the top and bottom bar buttons and dispatched on view id; share and download act
     * on the pager's current item, not on currentPos.
     */
    private View.OnClickListener OnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.photos_big_image_top_right_image){
                share(viewPager.getCurrentItem(),"图集-分享页面");

            }else if(id == R.id.photos_big_image_top_left_layout){
                onBackPressed();

            }else if(id == R.id.photos_big_image_bottom_centre_image){
                setDetailImageDownload(viewPager.getCurrentItem(), true);

            }else if(id == R.id.photos_big_image_top_right_list_image){
                setDetailImageAllClick(true);

            }else if(id == R.id.photos_big_image_bottom_left_text){//评论按钮
                jumpCommentsActivity();

            }
        }
    };

    /**
     * pagerAdapter is inherited and may be null here, so the recommendation flag is set only when
     * it exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(pagerAdapter != null){
            pagerAdapter.setIsRecommened(true);
        }

        // Records one analytics event each time the activity is created.
        Mofang.onEvent(this, "图集终端页", "使用图集终端页");
    }

    /**
     * Called from getTransferData after addView, so number is normally assigned by the time the
     * listener fires; the null check covers the case where addView built nothing.
     */
    private void setPageChangeListener() {
        if (viewPager != null){
            // 页面切换
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    if (number != null){
                        // The counter is 1-based: selecting position 2 with photosCount 10 shows
                        // "3/10".
                        number.setText((position + 1) + "/" + photosCount);
                    }
                    setLastPhoto(position);
                }
            });
        }
    }

    /**
     * With 10 photos the photo pages are positions 0 to 9, so position 10 is the recommendation
     * page. There the bars are reduced, isChildIn is reset so the next tap hides them, and isEnd
     * is set so that returning to any photo restores the bars through setDesc.
     */
    private void setLastPhoto(int position){
        if (position == photosCount){
            Mofang.onEvent(PhotosBigImageActivity.this, "atlas_push_click", "访问推荐页");
            onLastPhoto("图赏推荐",View.GONE);
            isChildIn = false;
            isEnd = true;
            findViewById(R.id.photos_big_image_top_right_list_image).setVisibility(View.GONE);
            // The no-argument overload slides the top bar back in if it was gone and keeps the
            // bottom bar hidden.
            setLastPhoto();
			Mofang.onExtEvent(this, 7898, "page", null, 0, null, null, null);
        }else{
            // Back on a photo page: the title is cleared, the bottom bar and both top buttons are
            // shown again, and the description is refreshed for this position.
            onLastPhoto("",View.VISIBLE);
            findViewById(R.id.photos_big_image_top_right_list_image).setVisibility(View.VISIBLE);
            findViewById(R.id.photos_big_image_top_right_image).setVisibility(View.VISIBLE);
            setDesc(position);
        }
    }

    /**
     * Applies one title and one visibility to the bottom bar and the share button; a null title
     * becomes empty text.
     */
    private void onLastPhoto(String title,int visible){
        if (title == null){
            title = "";
        }
        if (bottomLayout != null){
            bottomLayout.setVisibility(visible);
        }
        if (topText != null){
            topText.setText(title);
        }
        if (topShare != null) {
            topShare.setVisibility(visible);
        }
    }

    /**
     * Acts only when position indexes an existing item in listSecond and the description view
     * exists. Otherwise the old description text stays on screen.
     */
    private void setDesc(int position){
        if ( listSecond != null
                && listSecond.size() > position
                && descText != null
                && listSecond.get(position) != null){
            String desc =  listSecond.get(position).getDesc();
            if (desc == null){
                desc = "";
            }
            // The description area is resized for the current orientation before the text is set,
            // so a rotation that happened while on another page is taken into account.
            setBottomDescLayout(PhotosService.isLandscape(PhotosBigImageActivity.this));
            descText.setText(desc);

            if (isEnd){
                childrenViewsIn();
                isEnd = false;
            }
        }
    }

    /**
     * Bars, listener and loading are set up only when the intent carries an extras bundle; without
     * it nothing is loaded, but the tap listener below is still installed.
     */
    @Override
    protected void getTransferData() {
        super.getTransferData();
        Intent intent = getIntent();
        if(getIntent() != null){
            String notification = intent.getStringExtra("notification");
            if(!TextUtils.isEmpty(notification)){
                // 关于推送过来的数据，需要调用该方法来统计
                Mofang.onNotificationClick(this, notification);
            }
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                // Reads the keys the caller must supply: the analytics label, the starting index,
                // the photo count, the title and the gallery id used for both the adapter and the
                // detail url.
                mofangCount = bundle.getString("photosDetail");
                currentPos = bundle.getInt("position");
                photosCount = bundle.getInt("photosCount");
                title = bundle.getString("title");
                catalogId = bundle.getString("id");
                pagerAdapter.setId(catalogId);
                url = UrlBuilder.url(Urls.PHOTOS_LIST_DETAIL).param("modelId", catalogId).build();

                // Defaults to -1 when the caller did not pass a list position.
                listPosition = bundle.getInt("listPosition",-1);
                // addView must come first because it assigns number and the bar views, which both
                // the page listener and the success path of loadData write to.
                addView();
                setPageChangeListener();
                loadData();
            }

        }

        // When the thumbnail list is open a tap only closes it. Otherwise a tap toggles the bars:
        // isChildIn true means they are currently out, so the tap brings them in.
        pagerAdapter.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {

                if (!listViewIn){
                    if ( topLayout != null && bottomLayout != null){
                        if (isChildIn){
                            childrenViewsIn();
                            // 子view进入
                            isChildIn = false;
                        }else{
                            childrenViewsOut();
                            // 子view退出
                            isChildIn = true;
                        }
                    }
                }else{
                    listViewOut();
                }
            }

            // While an image is dragged the background turns transparent and shown bars slide out;
            // isChildIn is not changed, so onFinishMove can bring them back only if they were
            // shown before.
            @Override
            public void onStartMove() {
                // 移动时背景颜色透明
                baseLayout.setBackgroundColor(Color.TRANSPARENT);
                // 如果该布局是进入的话，将其退出
                if (!isChildIn){
                    childrenViewsOut();
                }
            }

            @Override
            public void onFinishMove() {
                // 移动结束后重新进入
                if (!isChildIn){
                    childrenViewsIn();
                }
            }
        });

    }

    /**
     * Inflates both bars without a parent and stacks them on baseLayout with top and bottom
     * gravity. The activity-level findViewById calls below find views inside these bars, so they
     * must follow the addView calls.
     */
    private void addView(){
        if (baseLayout != null ){
            LayoutInflater inflater = getLayoutInflater();
             if (inflater != null){
                topLayout = inflater.inflate(R.layout.photos_big_image_top, null);
                bottomLayout = inflater.inflate(R.layout.photos_big_image_bottom, null);

                FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                        , FrameLayout.LayoutParams.WRAP_CONTENT);
                 topParams.gravity = Gravity.TOP;
                 topParams.topMargin =getResources().getDimensionPixelOffset(R.dimen.margin25);
                topText = (TextView)topLayout.findViewById(R.id.photos_big_image_top_centre_text);
                // The top title is set to 22sp.
                topText.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
                topShare = (ImageView) topLayout.findViewById(R.id.photos_big_image_top_right_image);
                baseLayout.addView(topLayout, topParams);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                        , FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;

                // The description scroll area is forced visible, whatever the layout file
                // declares.
                descLayout = (ScrollView)bottomLayout.findViewById(R.id.photos_big_image_bottom_desc_layout);
                descLayout.setVisibility(View.VISIBLE);
                descText = (TextView)bottomLayout.findViewById(R.id.photos_big_image_bottom_desc);
                baseLayout.addView(bottomLayout, params);

                // 设为壁纸按钮默认隐藏
                findViewById(R.id.photos_big_image_bottom_left_image).setVisibility(View.INVISIBLE);
                // 图片序号和评论数默认显示
                findViewById(R.id.photos_big_image_bottom_right_text).setVisibility(View.VISIBLE);
                findViewById(R.id.photos_big_image_bottom_left_text).setVisibility(View.VISIBLE);
				findViewById(R.id.photos_big_image_top_centre_text).setVisibility(View.VISIBLE);
				findViewById(R.id.photos_big_image_top_centre_image).setVisibility(View.INVISIBLE);
				findViewById(R.id.photos_big_image_bottom_right_image).setVisibility(View.GONE);
                // The comment button's own text doubles as the count and as the "抢沙发" label that
                // jumpCommentsActivity checks.
                commentMun = (TextView)findViewById(R.id.photos_big_image_bottom_left_text);

                // 分享事件
                topShare.setOnClickListener(OnClickListener);

                // 返回事件
                findViewById(R.id.photos_big_image_top_left_layout).setOnClickListener(OnClickListener);
                // 下载图片事件
                findViewById(R.id.photos_big_image_bottom_centre_image).setOnClickListener(OnClickListener);
                findViewById(R.id.photos_big_image_top_right_list_image).setOnClickListener(OnClickListener);
                findViewById(R.id.photos_big_image_bottom_left_text).setOnClickListener(OnClickListener);

                number = (TextView)findViewById(R.id.photos_big_image_bottom_right_text);
                // Sets the initial counter from the extras, e.g. currentPos 0 and photosCount 12
                // give "1/12".
                number.setText((currentPos + 1)+"/"+photosCount);

                // 根据横竖屏设置相关属性
                 if (PhotosService.isLandscape(PhotosBigImageActivity.this)){
                    setScreenLandscape();
                }else{
                    setScreenPortait();
                }

                // Converts the 45.2dp bottom bar height to pixels and uses it as the list's bottom
                // margin while the bar is shown; childrenViewsOut sets the margin to 0.
                bottomHeight = DisplayUtils.convertDIP2PX(PhotosBigImageActivity.this, 45.2f);

                listBottomMargin = bottomHeight;
                setListViewLayout();
            }
        }
    }

    /**
     * Hides the bottom bar when the base class shows its error view; reLoadData below shows both
     * bars again.
     */
    @Override
    protected void onExceptionViewVisible() {
        // 隐藏底部
        if(bottomLayout != null){
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void reLoadData() {
        super.reLoadData();

        // 显示顶部和底部
        if (topLayout != null){
            topLayout.setVisibility(View.VISIBLE);
        }
        if (bottomLayout != null){
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ListView进入后
     */
    @Override
    protected void afterListViewIn() {
        // Swaps the list button icon to the cancel image and hides share and description while the
        // thumbnail list covers the pager; afterListViewOut reverses both steps.
        super.afterListViewIn();
        listViewIn = true;
        ((ImageView) findViewById(R.id.photos_big_image_top_right_list_image))
                .setImageResource(R.drawable.photos_big_image_cancel_bg);
        setShareAndDescLayout(View.GONE);
    }

    /**
     * ListView退出后
     */
    @Override
    protected void afterListViewOut() {
        super.afterListViewOut();
        listViewIn = false;
        ((ImageView) findViewById(R.id.photos_big_image_top_right_list_image))
                .setImageResource(R.drawable.photos_big_image_all_bg);
        setShareAndDescLayout(View.VISIBLE);
    }

    private void setShareAndDescLayout(int visible){
        if (topShare != null){
            topShare.setVisibility(visible);
        }
        if (descLayout != null){
            descLayout.setVisibility(visible);
        }
    }

    /**
     * 子view移动进入
     */
    private void childrenViewsIn() {
        // 进入顶部布局
        topLayoutIn();
        // 进入底部布局
        bottomLayoutIn();
    }

    /**
     * 顶部布局进入
     */
    private void topLayoutIn() {
        // 设置动画
        if (PhotosService.animTopIn != null) {
            // 显示进入的view
            setTopViewVisible(View.VISIBLE);
            // The animations are shared statics from PhotosService; when one is null the bar is
            // neither made visible nor animated.
            topLayout.startAnimation(PhotosService.animTopIn);
        }
    }

    /**
     * 底部布局进入
     */
    private void bottomLayoutIn() {
        // 设置动画
        if (PhotosService.animBottomIn != null) {
            setBottomViewVisible(View.VISIBLE);
            bottomLayout.startAnimation(PhotosService.animBottomIn);
            // Restores the list's bottom margin so the thumbnail list clears the returning bottom
            // bar.
            listBottomMargin = bottomHeight;
            setListViewLayout();
        }
    }

    /**
     * 子view移动退出
     */
    private void childrenViewsOut() {
        // 顶部布局退出
        if (PhotosService.animTopOut != null) {
			
            // Only the slide-out animation is started and visibility is left unchanged, so whether
            // the bars are out is tracked by isChildIn, not by view visibility.
            topLayout.startAnimation(PhotosService.animTopOut);
        }
        // 底部布局退出
        if (PhotosService.animBottomOut != null) {
            bottomLayout.startAnimation(PhotosService.animBottomOut);
            // With the bottom bar out, the thumbnail list is laid out down to the screen bottom.
            listBottomMargin = 0;
            setListViewLayout();
        }
    }

    /**
     * Sets the two top sub-layouts as well as the whole top bar, so showing the bar also undoes
     * any earlier hiding of its parts.
     */
    private void setTopViewVisible(int visibility){
        findViewById(R.id.photos_big_image_top_left_layout).setVisibility(visibility);
        findViewById(R.id.photos_big_image_top_right_layout).setVisibility(visibility);
        topLayout.setVisibility(visibility);
    }

    /**
     * Sets the description views, the three bottom sub-layouts and the whole bottom bar to the
     * same visibility.
     */
    private void setBottomViewVisible(int visibility){
        if (descLayout != null){
            descLayout.setVisibility(visibility);
        }
        if (descText != null){
            descText.setVisibility(visibility);
        }

        findViewById(R.id.photos_big_image_bottom_left_layout).setVisibility(visibility);
        findViewById(R.id.photos_big_image_bottom_centre_layout).setVisibility(visibility);
        findViewById(R.id.photos_big_image_bottom_right_layout).setVisibility(visibility);

        bottomLayout.setVisibility(visibility);
    }

    /**
     * Shows both bars, reads serialId (0 when the key is missing) and records the view counter
     * with that id appended to the url. The page event is sent only for a positive id.
     * defaultSuccess then fills listSecond, read history is stored, and the comment chain starts
     * last.
     */
    @Override
    protected void onSuccessed(JSONObject jsonObject) {
        super.onSuccessed(jsonObject);
        // 显示顶部和底部
        setTopViewVisible(View.VISIBLE);
        setBottomViewVisible(View.VISIBLE);

            if (jsonObject != null) {
                serialId = jsonObject.optInt("serialId");
            }

        // 统计用
		 String userId = "";
		 // An empty user id is sent when no account is logged in.
		 if(AccountUtils.isLogin(this)){ 
			userId = AccountUtils.getLoginAccount(this).getUserId();
		 } 
        CountUtils.incCounterAsyn(Config.COUNTER_CAR_PHOTOS, url + "&uuid=" + serialId, -1,userId);

        if (serialId > 0) {
            Mofang.onExtEvent(PhotosBigImageActivity.this, Config.PHOTO_DETAIL, "page", url, 0, new String[]{""+serialId}, Config.PHOTO_LIST
                    + "", null);
        }
        defaultSuccess(jsonObject);

        // Read history uses type 3 and is stored only when defaultSuccess produced a list; a
        // missing title is stored as empty text.
        ReadHistory readHistory = new ReadHistory();
        readHistory.setReadType(3);
        if (listSecond!=null){
            readHistory.setReadId(catalogId);
            if (TextUtils.isEmpty(title)){
                title = "";
            }
            readHistory.setReadTittl(title);
            ReadHistoryUtil.setReadForPhotos(readHistory);

        }
        getCommentSetting();
    }

    /**
     * Fetches the comment topic for this gallery, forcing the network. A response that fails to
     * parse leaves jsonObject null, so nothing is updated. onFailure is empty, so on failure the
     * comment button keeps its previous text.
     */
    private void setComment(){
        String commentUrl = Urls.PHOTOS_COMMENT_NUM + catalogId + ".html";
        HttpManager.getInstance().asyncRequest(commentUrl, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject != null && !jsonObject.equals("")) {
                    // optString returns an empty string for a missing key, so a response without
                    // an "error" field takes the success branch.
                    if(jsonObject.optString("error") == null || jsonObject.optString("error").equals("")){
                        // A total of 0 shows the "抢沙发" label instead of a number;
                        // jumpCommentsActivity later reads that label to choose the write screen.
                        if(jsonObject.optInt("total") == 0){
                            commentMun.setText("抢沙发");
                        }else{
                            commentMun.setText(jsonObject.optInt("total")+"");
                        }
                        articleModel.setTopicId(jsonObject.optInt("id") + "");
                        articleModel.setArticleId(catalogId);
                        articleModel.setTopicUrl(jsonObject.optString("turl"));
                        articleModel.setUrl(jsonObject.optString("url"));
                        articleModel.setUrl43g(jsonObject.optString("url43g"));
                        articleModel.setTotal(jsonObject.optInt("total") + "");

                    }else{
                        // When an error is reported, the label is shown and the topic id and url
                        // fall back to values built from catalogId.
                        commentMun.setText("抢沙发");
                        articleModel.setTopicId(catalogId);
                        articleModel.setTopicUrl("https://gallery.example/photolist/" + catalogId + ".html");
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, commentUrl);
    }

    /**
     * Uses the response total for the counter only when the extras gave no photo count. For
     * example, currentPos 0 and total 8 give "1/8".
     */
    private void defaultSuccess(JSONObject jsonObject){
        if (jsonObject != null) {
            int totalCount = jsonObject.optInt("total");
            if (totalCount > 0
                    && photosCount <= 0) {
                number.setText((currentPos + 1)+"/"+totalCount);
            }
        }

        PhotosItem photosItemData = PhotosService.getPhotosItemData(jsonObject);
        if (photosItemData != null && !photosItemData.equals("")) {
            listSecond = photosItemData.getPhotosItemAList();
            if (listSecond != null) {
                displayData();
                // photosCount is replaced by the real list size after display, so the
                // recommendation-page check in setLastPhoto(int) uses the loaded count.
                photosCount = listSecond.size();
                // Shows the description of the first item, position 0, whatever the starting
                // currentPos was.
                setDesc(0);
            }
        }
    }

    @Override
    protected void onFailured() {
        super.onFailured();

        // On load failure only the bottom bar is hidden; the top bar stays so the back button
        // remains reachable.
        setBottomViewVisible(View.GONE);
    }

    @Override
    protected void viewPagerLeft() {
        super.viewPagerLeft();
    }

    @Override
    protected void viewPagerRight() {
        super.viewPagerRight();
    }

    /**
     * Sends the share analytics event first, then stops with a toast when there is no network or
     * no item at currentPosition. Otherwise it builds the share content from the item and the
     * gallery title and hands it to the share service.
     */
    @Override
    public void share(int currentPosition, String shareTitle) {
        // 开始分享量
        Mofang.onExtEvent(PhotosBigImageActivity.this, Config.PHOTO_BIGCARS_SHARE, "event", null, 0, null, null, null);
        // 判断当前是否有网
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(PhotosBigImageActivity.this, "未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        } else {
            try {
                // listSecond.get throws for a position at or past the list size, such as the
                // recommendation page; the catch below gives that case the same toast.
                if (listSecond == null || listSecond.size() == 0 || listSecond.get(currentPosition) == null) {
                    ToastUtils.show(PhotosBigImageActivity.this, "未找到分享内容！", Toast.LENGTH_SHORT);
                    return;
                }
            } catch (IndexOutOfBoundsException e) {
                ToastUtils.show(PhotosBigImageActivity.this, "未找到分享内容！", Toast.LENGTH_SHORT);
                return;
            }

            PhotosItem.PhotosItemA photosItemA = listSecond.get(currentPosition);
            MFSnsShareContent shareContent = new MFSnsShareContentDecoration(PhotosBigImageActivity.this);
            // The item's share url is replaced with one built from catalogId before it is used.
            photosItemA.setShareUrl("https://gallery.example/photo/" + catalogId + ".html");
            // 设置分享的内容
            String shareTitle2 = "";
            // The title is wrapped in 《》, using the gallery title when present and otherwise the
            // item name.
            if (!TextUtils.isEmpty(title)) {
                shareTitle2 = "《" + title + "》";
            } else {
                shareTitle2 = "《" + photosItemA.getName() + "》";
            }

            // The hidden content appends the app name and a download page to the share url.
            String yixinShareUrl = photosItemA.getShareUrl() + " //分享自" + getString(R.string.fentara_topic) + "，下载地址：" + "http://download.example/mobile/download.html";

            if (photosItemA.getShareUrl() != null && !photosItemA.getShareUrl().equals("")) {
                shareContent.setWapUrl(photosItemA.getShareUrl());
                shareContent.setUrl(photosItemA.getShareUrl());
            }
            shareContent.setTitle(shareTitle2);
            if (photosItemA.getUrl() != null && !photosItemA.getUrl().equals("")) {
                // 分享的图片
                shareContent.setImage(photosItemA.getUrl());
            }
            shareContent.setContent(shareTitle2);
            shareContent.setHideContent(yixinShareUrl);
            tushangDesc = photosItemA.getUrl();
            // The description is the image url when present and a fixed prompt otherwise; the same
            // value is kept in tushangDesc.
            if (TextUtils.isEmpty(tushangDesc)) {
                shareContent.setDescription("查看更多精彩图片，快点击看看。");
            } else {
                shareContent.setDescription(tushangDesc);
            }

            // 添加分享监听事件
            MFSnsShareAdapterListener mfSnsShareAdapterListener = new MFSnsShareAdapterListener("找车-图片分享页", photosItemA.getShareUrl());
            // 调用分享接口
            MFSnsService.shareOri(PhotosBigImageActivity.this, shareContent, new MFSnsShareExceptDesc(),
                    mfSnsShareAdapterListener, null, null);
        }

    }

    /**
     * Acts only when currentPos indexes listSecond, and uses that item's name as the article
     * title. The comment button's text chooses the target: "抢沙发" means no comments yet, so the
     * write screen opens, or a login prompt opens for a logged-out user. Any other text is taken
     * as the total, and the comment list opens.
     */
    public void jumpCommentsActivity(){
        if(listSecond != null && listSecond.size() != 0 && listSecond.size() > currentPos){
            articleModel.setTitle(listSecond.get(currentPos).getName());
            if(commentMun.getText().toString().equals("抢沙发")){//抢沙发
                Bundle bundle = new Bundle();
                bundle.putString("from", "photoList");
                articleModel.setTotal("0");
                bundle.putSerializable("articleModel", articleModel);
                bundle.putString("articleId", catalogId);

                 if (!AccountUtils.isLogin(this)) {
                    IntentUtils.showLoginQuickDialog(PhotosBigImageActivity.this, null, null , false,true, null,81);
                }else {
                    // Started with request code 1; onActivityResult reloads the gallery when this
                    // screen returns result code 1.
                    IntentUtils.startActivityForResult(this,EmotionCommentWriteActivity.class,bundle,1);
                }

            }else{
                Bundle bundle = new Bundle();
                bundle.putString("from", "photoList");
                articleModel.setTotal(commentMun.getText().toString());
				  bundle.putSerializable("articleModel", articleModel);
				  bundle.putString("articleId", catalogId);
               	  IntentUtils.startActivity(this,InformatioinArticleCommentActivity.class,bundle);
            }
        }
    }

    @Override
    protected void onResume() {
        // 手动统计页面("图集-图片终端")
         super.onResume();
        // Starts page-duration tracking under a fixed page name; onPause ends it.
        Mofang.onResume(this, "图集-图片终端");
        if(topLayout != null){
            // Measures the top bar into the static topLayoutH each time the activity resumes.
            topLayoutH = PhotosService.getViewWidthOrHeight(topLayout,false);
        }
        // 统计
        if (serialId > 0) {
            Mofang.onExtEvent(PhotosBigImageActivity.this, Config.PHOTO_DETAIL, "page", url, 0, new String[]{""+serialId}, Config.PHOTO_LIST
                    + "", null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void setScreenLandscape() {
        // Orientation hooks run the base-class layout first, then notify the adapter and resize
        // the description area.
        super.setScreenLandscape();

        // 通知横竖屏变化
        onScreenChange(true);
    }

    @Override
    protected void setScreenPortait() {
        super.setScreenPortait();

        // 通知横竖屏变化
        onScreenChange(false);
    }

    private void onScreenChange(boolean isLandscape){

        // PhotosViewAdapter
        if (pagerAdapter != null){
            pagerAdapter.notifyChangeScreen(isLandscape);
        }
        setBottomDescLayout(isLandscape);
    }

    /**
     * Landscape uses a 40dp height and Env.screenHeight as the width; portrait uses 80dp and
     * Env.screenWidth. The description scroll area and its text get the same size.
     */
    private void setBottomDescLayout(boolean isLandscape){

        int h ;
        int w ;
        if(isLandscape){
            h = DisplayUtils.convertDIP2PX(getApplicationContext(),40.0f);
            w = Env.screenHeight;
        }else{
            h = DisplayUtils.convertDIP2PX(getApplicationContext(), 80.0f);
            w = Env.screenWidth;
        }

        if (descParams == null){
            descParams = new RelativeLayout.LayoutParams(w,h);
        }else{
            descParams.width = w;
            descParams.height = h;
        }

        if (descLayout != null) {
            descLayout.setLayoutParams(descParams);
            descLayout.invalidate();
        }

         if (descTextParams == null){
            descTextParams = new FrameLayout.LayoutParams(w,h);
        }else{
            descTextParams.width = w;
            descTextParams.height = h;
        }

        if (descText != null) {
            descText.setLayoutParams(descTextParams);
            descText.invalidate();
        }
    }

    /**
     * Slides the top bar in only if it is GONE. The bottom bar is animated out only when already
     * GONE, and it is kept GONE.
     */
    private void setLastPhoto(){

        if (topLayout != null) {
            if (topLayout.getVisibility() == View.GONE){
                topLayoutIn();
            }
        }

        if (bottomLayout != null) {
            if (bottomLayout.getVisibility() == View.GONE){
                if (PhotosService.animBottomOut != null){
                    setBottomViewVisible(View.GONE);
                    bottomLayout.startAnimation(PhotosService.animBottomOut);
                }

            }
        }
    }

    /**
     * Parses the comment settings into commentInfor and, when that succeeds, caches them in Config
     * with the current articleModel. setComment is then called even if the body was null or failed
     * to parse. onFailure is empty, so a failed settings request never triggers the comment-count
     * request.
     */
    private RequestCallBackHandler getCommentSettingHandler = new RequestCallBackHandler() {
        @Override
        public void onResponse(Object o, HttpManager.PCResponse response) {
            String jsonResponse = response.getResponse();
            if (jsonResponse != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonResponse);
                    commentInfor = InformationApiService.getCommentInfor(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (commentInfor != null) {
                commentInfor.setArticleModel(articleModel);
                Config.commentInfor = commentInfor;
            }
            setComment();
        }

        @Override
        public void onFailure(int errorCode, Exception exception) {
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }
    };

    /**
     * The settings are fetched only while the shared cache is empty; otherwise the cached object
     * is reused and attached to this articleModel. Both paths end in setComment, so the comment
     * count is always requested after the settings.
     */
    private void getCommentSetting() {
        commentInfor = Config.commentInfor;
        if (commentInfor == null){
            HttpManager.getInstance().asyncRequest(Urls.INFORMATION_ARTICLE_COMMENTS_SETTING_URL, getCommentSettingHandler, HttpManager.RequestType.NETWORK_FIRST, "");
        }else{
            commentInfor.setArticleModel(articleModel);
            Config.commentInfor = commentInfor;
            setComment();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and a result of 1 reloads the whole gallery.
        if (resultCode == 1){
            loadData();
        }
    }
}
