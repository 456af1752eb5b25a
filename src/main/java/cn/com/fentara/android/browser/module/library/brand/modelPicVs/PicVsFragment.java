/*
 * Loads two car-model pictures from urls into stacked top and bottom image views, each with a name
 * label and a progress bar. newInstance packs the urls and names into arguments, onCreate reads
 * them back, and onCreateView inflates the layout, builds the shared loader config and calls
 * initView, which sizes the images, sets the labels and starts loadPic. loadPic posts delayed
 * loads whose listeners update the success and pending flags that setUserVisibleHint reads to
 * decide on a failure toast. onDestroyView drops queued loads, and setUrl reloads with new urls.
 */
package cn.com.fentara.android.browser.module.library.brand.modelPicVs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;

public class PicVsFragment extends BaseFragment {
    private ImageView topImg;//车款1的图片
    private TextView topText;//车款1的名称
    private ProgressBar topProgress;//车款1的展示进度条
    private ImageView bottomImg;//车款2的图片
    private TextView bottomText;//车款2的名称
    private ProgressBar bottomProgress;//车款2的展示进度条
    private String url1;//车款1的url
    private String url2;//车款2的url
    private String model1;//车款1的名称
    private String model2;//车款2的名称
    /**
     * Root view, assigned in onCreateView; setUserVisibleHint checks it for null to skip the toast
     * before the view exists.
     */
    private View view;
    /**
     * Built in onCreateView and read by both delayed loads when they run.
     */
    private ImageLoaderConfig ImageLoaderConfig;
    private boolean topSuccess = false;
    private boolean bottomSuccess = false;
    /**
     * True from scheduling a load until its listener fires or the view is destroyed, so the page
     * is not reported as failed mid-load.
     */
    private boolean topPending = false;
    private boolean bottomPending = false;
    /**
     * Created with the fragment, so posted loads run on the looper of the thread that constructed
     * it.
     */
    private Handler handler = new Handler();

    /**
     * Keys must match the ones onCreate reads; null values are stored as given.
     */
    public static PicVsFragment newInstance(String url1, String url2, String model1, String model2) {
        PicVsFragment f = new PicVsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url1", url1);
        bundle.putString("url2", url2);
        bundle.putString("model1", model1);
        bundle.putString("model2", model2);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every url and name stays null, so both sides fall back to the
        // placeholder and the CarService names.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url1 = bundle.getString("url1");
            url2 = bundle.getString("url2");
            model1 = bundle.getString("model1");
            model2 = bundle.getString("model2");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Toasts each time the page becomes visible while either image is neither loaded nor still
        // loading. An empty url never sets its flag, so that page toasts on every show.
        if (isVisibleToUser && view != null && getActivity() != null) {
            if ((!topSuccess && !topPending) || (!bottomSuccess && !bottomPending)) {
                ToastUtils.show(getActivity(), "图片加载失败", Toast.LENGTH_SHORT);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored before initView, which finds every child view through this field.
        view = inflater.inflate(R.layout.pic_vs_fragment, null);
        // Must be set before loadPic posts loads, since each load passes this field to
        // ImageLoader.
        ImageLoaderConfig = ImageLoaderUtils.newConfigInstance(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_BIG);
        initView();
        return view;
    }

    private void initView() {
        // Casts truncate; for example a 1080 by 1920 screen gives 972 wide and 672 high.
        int width = (int) (Env.screenWidth * 0.9);
        int height = (int) (Env.screenHeight * 0.35);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        topImg = (ImageView) view.findViewById(R.id.top_img);
        topText = (TextView) view.findViewById(R.id.top_text);
        topProgress = (ProgressBar) view.findViewById(R.id.top_progressbar);
        bottomImg = (ImageView) view.findViewById(R.id.bottom_img);
        bottomText = (TextView) view.findViewById(R.id.bottom_text);
        bottomProgress = (ProgressBar) view.findViewById(R.id.bottom_progressbar);

        topImg.setLayoutParams(params);
        // The same params object sizes and centres both images identically.
        bottomImg.setLayoutParams(params);
        // If either name is missing, both labels switch to the CarService names, so the pair never
        // mixes sources.
        if (model1 == null || model2 == null || model1.equals("") || model2.equals("")) {
            topText.setText(CarService.vsModelName1);
            bottomText.setText(CarService.vsModelName2);
        } else {
            topText.setText(model1);
            bottomText.setText(model2);
        }

        loadPic();
    }

    private void loadPic() {
        // Both bars are shown first; a side with an empty url hides its bar at once.
        topProgress.setVisibility(View.VISIBLE);
        bottomProgress.setVisibility(View.VISIBLE);

        if (url1 == null || url1.equals("")) {
            topImg.setImageResource(R.drawable.app_thumb_default_640_330);
            topProgress.setVisibility(View.GONE);
        } else {
            topImg.setImageResource(R.drawable.app_thumb_default_640_330);
            // Set before posting, so a visibility check during the 500 ms wait does not count this
            // side as failed.
            topPending = true;
            // The top load starts after 500 ms and the bottom after 600 ms, so the top always
            // begins first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.load(url1, topImg, ImageLoaderConfig, new ImageLoadingListener() {
                        @Override
                        public void onError() {
                            // Toasts right away only when the page is showing; otherwise the
                            // cleared flags let setUserVisibleHint toast on the next show.
                            if (getUserVisibleHint()) {
                                ToastUtils.show(getActivity(), "图片加载失败", Toast.LENGTH_SHORT);
                            }
                            topSuccess = false;
                            topPending = false;
                            topProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            topProgress.setVisibility(View.GONE);
                            topSuccess = true;
                            topPending = false;
                        }

                    });
                }
            }, 500);
        }

        if (url2 == null || url2.equals("")) {
            bottomImg.setImageResource(ImageLoaderUtils.ImgDefault.IMAGE_SQUARE_BIG.imgDefault());
            bottomProgress.setVisibility(View.GONE);
        } else {
            bottomImg.setImageResource(R.drawable.app_thumb_default_640_330);
            bottomPending = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.load(url2, bottomImg, ImageLoaderConfig, new ImageLoadingListener() {
                        @Override
                        public void onError() {
                            if (getUserVisibleHint()) {
                                ToastUtils.show(getActivity(), "图片加载失败", Toast.LENGTH_SHORT);
                            }
                            bottomSuccess = false;
                            bottomPending = false;
                            bottomProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            bottomProgress.setVisibility(View.GONE);
                            bottomSuccess = true;
                            bottomPending = false;
                        }

                    });
                }
            }, 600);
        }

    }

    @Override
    public void onDestroyView() {
        // Null removes every queued runnable, so loads still waiting out their delay never start
        // on destroyed views.
        handler.removeCallbacksAndMessages(null);
        // Reset so a later visibility check does not treat cancelled loads as still in progress.
        topPending = false;
        bottomPending = false;
        super.onDestroyView();
    }

    /**
     * Reloads both images with the new urls; must run only after onCreateView, since loadPic
     * touches the views directly.
     */
    public void setUrl(String url1, String url2) {
        this.url1 = url1;
        this.url2 = url2;
        loadPic();
    }


}
