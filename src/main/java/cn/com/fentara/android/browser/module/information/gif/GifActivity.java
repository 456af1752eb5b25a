/*
 * Shows a GIF at full screen width: first a cover picture and an open button, then the GIF itself
 * once a local copy exists, fetched through GifSerivce when there is none. onCreate registers a
 * local receiver for the service's progress broadcasts, reads the extras, sizes the frame from the
 * GIF's width and height, and requests topic data for the comment screens. The cache file is
 * Env.gifPath/MD5(title).gif, the same name Downloader ends with, so initView, onClick and the
 * service must agree on it. When a SUCCESS broadcast arrives, the receiver clicks the open button
 * itself, which now finds the file and plays it.
 */
package cn.com.fentara.android.browser.module.information.gif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentActivity;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentWriteActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MD5;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.ant.liao.GifView;
import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class GifActivity extends BaseFragmentActivity implements View.OnClickListener{
    private LocalBroadcastManager mLocalBroadcastManager;//本地broadcast 同一个app内传播

    private GifView gif1;
    private ImageView openIv;
    private FrameLayout backLayout;
    private FrameLayout root;
    private TextView gif_commentTv;
    private ImageView mengCengIv;
    private TextView titleTv;//标题
    private String url;
    private String pic;
    private String title;
    private int count;
    private ProgressBar bar;
    private int with;
    private int height;
    private boolean isOnPause=false;
    /**
     * Filled from the GIF_URL response and passed to the comment screens. If the request fails, it
     * is sent with its default values.
     */
    private ArticleModel articleModel = new ArticleModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_layout);
        // Registered before anything else and unregistered in onDestroy. The action string must
        // match the one GifSerivce broadcasts.
        registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.gif",updateReceiver);
        getBundleData();
        initView();
        setListeners();
        initData();
    }


    private void registerLocalBroadcastReceiver(String action,BroadcastReceiver updateReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // 注册接受消息广播者
        mLocalBroadcastManager.registerReceiver(updateReceiver, intentFilter);

    }

    private void initData() {
        titleTv.setText(title);

        // The comment count is shown as text, and jumpCommentsActivity later compares that text
        // with "0".
        gif_commentTv.setText(""+count);

        if(pic!=null && !pic.equals("")){
            ImageLoader.load(pic, mengCengIv, R.drawable.app_thumb_default_640_330, R.drawable.app_thumb_default_640_330, null);
        }

        // doInBackground returns null, so the object passed to onResponse is unused and the JSON
        // is parsed from the raw response.
        HttpManager.getInstance().asyncRequest(UrlBuilder.url(Urls.GIF_URL).param("url", url).build(), new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != jsonObject && !jsonObject.equals("")) {
                    // A count above 0 means a topic already exists, so its topicId is kept;
                    // otherwise the topic id is set to an empty string.
                    if (jsonObject.optInt("count") > 0) {
                        articleModel.setTopicId(jsonObject.optString("topicId"));/*topicId*/
                    } else {
                        articleModel.setTopicId("");/*topicId*/
                    }
                    articleModel.setTitle(jsonObject.optString("name"));
                    articleModel.setTopicUrl(GifActivity.this.url);

                }
            }

            @Override
            public void onFailure(int code, Exception e) {

            }
        }, HttpManager.RequestType.NETWORK_FIRST, Urls.GIF_URL);

    }

    private void setListeners() {
        backLayout.setOnClickListener(this);
        openIv.setOnClickListener(this);
        gif_commentTv.setOnClickListener(this);
    }

    private void getBundleData() {
        // Extras must be present, since getExtras() is used without a null check. Missing int keys
        // read as 0.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("name");
        url = bundle.getString("downloadUrl");
        count =  bundle.getInt("count");
        with =  bundle.getInt("width");
        height =  bundle.getInt("height");
        pic = bundle.getString("pic");
    }

    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.photos_big_image_top_left_layout);
        root=(FrameLayout) findViewById(R.id.movie_layout);
        openIv = (ImageView) findViewById(R.id.open_btn);
        gif1 = (GifView) findViewById(R.id.gif2);
        titleTv=(TextView) findViewById(R.id.photos_big_image_bottom_desc);
        mengCengIv=(ImageView) findViewById(R.id.movie_default_mengceng);
        gif_commentTv=(TextView) findViewById(R.id.gif_comment);
        bar=(ProgressBar)findViewById(R.id.progressbar);

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // Scales the GIF to the screen width while keeping its aspect ratio. For example, a
        // 320x240 GIF on a 1080-pixel-wide screen gives scaleW 0.296, mScale 3.375 and a frame
        // height of 240 x 3.375 = 810.
        int width = wm.getDefaultDisplay().getWidth();
        float scaleW = (float)with / width;
        float mScale=1/scaleW;
        int mMeasuredMovieHeight =(int)(height*mScale);
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mMeasuredMovieHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.setLayoutParams(lp);
        gif1.setGifImageType(GifView.GifImageType.COVER);
        gif1.setShowDimension(width, mMeasuredMovieHeight);
        //初始化的时候查找当前的文件是否存在 如果存在 在运行时playgif 不存在 在运行时download 和 playgif
        String fileName = MD5.digest2Str(title);

        // Only the progress bar's visibility is decided here: it shows when the GIF still has to
        // be downloaded. Playback waits for the open button.
        File file = new File(Env.gifPath, fileName + ".gif");
        if (file.exists()) {
            bar.setVisibility(View.INVISIBLE);
        }else{
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photos_big_image_top_left_layout: {
                onBackPressed();
                return;
            }
            case R.id.open_btn: {
                // 如果没网络
                if (!NetworkUtils.isNetworkAvailable(GifActivity.this)) {
                    ToastUtils.show(GifActivity.this, "无网络连接", 2000);
                    return;
                }
                // This point is reached only with a network connection, even when the file is
                // already cached, so a cached GIF is not played while offline. The name is the MD5
                // of the title, matching initView and the name passed to the service.
                String fileName = MD5.digest2Str(title);

                File file = new File(Env.gifPath, fileName + ".gif");
                if (file.exists()) {
                    InputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Hides the cover, the button and the bar so the GIF view is visible.
                    mengCengIv.setVisibility(View.GONE);
                    openIv.setVisibility(View.GONE);
                    bar.setVisibility(View.GONE);
                    gif1.setGifImage(inputStream);
                } else {
                    // With no file yet, the service downloads to save_dir under the MD5 name,
                    // renames the file to .gif, and sends progress back through updateReceiver.
                    // Repeated taps reuse the service's downloader for this url.
                    Intent intent = new Intent(GifActivity.this, GifSerivce.class);
                    intent.putExtra("taskType", "singleTask");
                    intent.putExtra("downloadUrl", url);
                    intent.putExtra("name", fileName);
                    intent.putExtra("save_dir", Env.gifPath.getAbsolutePath());
                    startService(intent);
                }

                return;
            }
            case R.id.gif_comment:
                jumpCommentsActivity();
                return;
            default:
                return;
        }
    }



    /**
     * Handles every progress broadcast with this action without checking its url, so any running
     * GIF download moves this bar. Progress is a whole percent: 5120 of 20480 bytes gives 0.25, so
     * 25.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FileState fileState = (FileState) intent.getExtras().getSerializable("progress");
            int completeSize = fileState.getCompleteSize();
            int fileSize = fileState.getFileSize();
            float num = (float) completeSize / fileSize;
            int result = (int) (num * 100);
            bar.setProgress(result);
            // On SUCCESS the open button is clicked in code, which takes the cached-file branch of
            // onClick and starts playback.
            if(fileState.getState()==Downloader.SUCCESS && fileState.getState()==Downloader.SUCCESS){
                bar.setVisibility(View.INVISIBLE);
                openIv.performClick();
                bar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        mLocalBroadcastManager.unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "资讯-gif弹幕");
        Mofang.onExtEvent(this, Config.GIF_ACTIVITY, "page", null, 0, null, null, null);
    }

    /**
     * Chooses by the displayed count: "0" opens the write-comment screen, and any other count
     * opens the comment list with the total copied into articleModel. Both screens receive
     * from="gif" and the articleModel filled by initData.
     */
    public void jumpCommentsActivity() {
        if (gif_commentTv.getText().toString().equals("0")) {
            Bundle localBundle = new Bundle();
            localBundle.putString("from", "gif");
            localBundle.putSerializable("articleModel", this.articleModel);
            IntentUtils.startActivity(this, InformatioinArticleCommentWriteActivity.class, localBundle);
        } else {
            Bundle localBundle = new Bundle();
            articleModel.setTotal("" + count);
            localBundle.putString("from", "gif");
            localBundle.putSerializable("articleModel", this.articleModel);
            IntentUtils.startActivity(this, InformatioinArticleCommentActivity.class, localBundle);
        }
    }

}
