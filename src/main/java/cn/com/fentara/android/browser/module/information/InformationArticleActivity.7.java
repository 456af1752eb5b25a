package cn.com.fentara.android.browser.module.information;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseShareNewFrgmentActivity;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.ad.BottomAd;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollListView;
import cn.com.fentara.android.browser.module.information.ui.NestedScrollingBaseWebView;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 正文详情Activity
 */
@SuppressLint("JavascriptInterface")
public class InformationArticleActivity extends BaseShareNewFrgmentActivity implements ShareLayout.ShareInterface, ShareLayout.CodeDisplayInterface, ShareLayout.PicCradInitInterface {
    private NestedScrollListView listView;
    private NestedScrollingBaseWebView articleWebView;
    private CustomException exceptionView;
    private int fontSize;
    protected Drawable drawable;
    private boolean isLoad, isLoadFailed;
    private String url, uuid, serialKind;
    private String[] guideArray;
    private int currentPage;
    private TextView menuCollect;
    private BottomSheetDialog menuDialog;
    private TextView smallFont, middleFont, largeFont;
    private View.OnClickListener clickListener;
    private BottomSheetDialog pageGuideDialog;
    private boolean isCollected;
    private boolean toWeb;
    private boolean show;
    private int voteId;
    private int orgHeadPicHeight;
    private LinearLayout commentToastLayout, commentToastLayout1;
    private RelativeLayout toastLayout;
    private TextView commentToastContent, commentToastContent1;
    private CornerImageView commentToastAvatar, commentToastAvatar1;
    private int currentItem;
    private boolean hideCommentToast;
    private ArrayList<Comment> toastComments;
    private int page;
    private View layout;


    @Override
    protected int iden() {
        return 1;
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void calHeadImgHeight(final int navH) {
            if (navH > 0) {
                orgHeadPicHeight = navH;
            }
        }

        @JavascriptInterface
        public void loaded() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exceptionView.loaded();
                    listView.setVisibility(View.VISIBLE);
                    isLoad = true;
                    checkHeadImgHeight();
                    if (currentPage > 1) {
                        articleWebView.loadUrl("javascript:calcOffset(" + currentPage + ")");
                        page = currentPage - 1;
                        currentPage = 0;
                    }
                    if (listView.getFirstVisiblePosition() == 0 && listView.getLastVisiblePosition() > 0) {
                        articleWebView.scrollTo(0, (int) (articleWebView.getScale() * articleWebView.getContentHeight()));
                    }
                }
            });
        }

        @JavascriptInterface
        public void onDataFinish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exceptionView.loaded();
                    exceptionView.setClickable(false);
                    if (currentPage > 1) {
                        articleWebView.loadUrl("javascript:calcOffset(" + currentPage + ")");
                        currentPage = 0;
                    }
                }
            });
        }

        @JavascriptInterface
        public boolean isInstallWX() {
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mm")) {
                return true;
            }
            return false;
        }

        @JavascriptInterface
        public boolean isInstallQQ() {
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mm")) {
                return true;
            }
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            if (isExistApp(InformationArticleActivity.this, "com.tencent.mobileqq")) {
                return true;
            }
            return false;
        }

        @JavascriptInterface
        public void setToWeb(boolean isAlert) {
            toWeb = !isAlert;
        }

        @JavascriptInterface
        public void getContentPageNo(final int pageNo) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (guideArray != null) {
                        page = pageNo - 1;
                    }
                }
            });
        }

        @JavascriptInterface
        public void setVoteResult(int arg) {
            Uri.parse(url);
            voteId = Integer.valueOf(arg);
            Mofang.onExtEvent(InformationArticleActivity.this, Config.INFORMATION_ARTICLE_VOTE, "event", "", 0, null, null, null);
        }

        @JavascriptInterface
        public void getVoteResult(String args) {
            HttpManager.getInstance().asyncRequest(args, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            articleWebView.loadUrl("javascript:checkIsVoteCallback(" + pcResponse.getResponse() + ")");
                        }
                    });
                    return null;
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse fromCache) {

                }

                @Override
                public void onFailure(int errorType, Exception pcException) {

                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, args, null, null);
        }

        @JavascriptInterface
        public boolean isOnline() {
            if (EnvUtil.isTest || EnvUtil.isDevelop) {
                return false;
            }
            return true;
        }

    }

    private void showMenuDialog() {
        if (menuDialog == null) {
            menuDialog = new BottomSheetDialog(this);
            menuDialog.setOwnerActivity(this);

            View contentView = View.inflate(this, R.layout.information_article_menu_layout, null);
            menuCollect = (TextView) contentView.findViewById(R.id.menu_collect_btn);
            smallFont = (TextView) contentView.findViewById(R.id.menu_font_small);
            middleFont = (TextView) contentView.findViewById(R.id.menu_font_middle);
            largeFont = (TextView) contentView.findViewById(R.id.menu_font_large);
            smallFont.setOnClickListener(clickListener);
            middleFont.setOnClickListener(clickListener);
            largeFont.setOnClickListener(clickListener);
            menuCollect.setOnClickListener(clickListener);
            TextView menuCancel = (TextView) contentView.findViewById(R.id.menu_cancle_btn);
            menuCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                }
            });
            menuDialog.setContentView(contentView);
            menuDialog.getDelegate().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (fontSize == 19) {
            smallFont.setSelected(false);
            middleFont.setSelected(false);
            largeFont.setSelected(true);
        } else if (fontSize == 17) {
            smallFont.setSelected(false);
            middleFont.setSelected(true);
            largeFont.setSelected(false);
        } else {
            smallFont.setSelected(true);
            middleFont.setSelected(false);
            largeFont.setSelected(false);
        }
        checkCollect();
        menuDialog.show();
    }

    private void checkCollect() {
        if (menuCollect != null) {
            if (isCollected) {
                menuCollect.setText("取消收藏");
            } else {
                menuCollect.setText("收藏");
            }
        }
    }

    private void scrollCommentToast() {
        if (hideCommentToast || currentItem >= 8 || toastComments.size() <= currentItem) {
            toastLayout.setVisibility(View.GONE);
            commentToastLayout.setVisibility(View.GONE);
            commentToastLayout1.setVisibility(View.GONE);
            return;
        }

        if (currentItem % 2 == 0) {
            ImageLoader.load(toastComments.get(currentItem).getFace(), commentToastAvatar, R.drawable.user_header, R.drawable.user_header, null);
            commentToastContent.setText(AutoSmileyParser.rebuildToastComment(this, toastComments.get(currentItem).getContent()));
        } else {
            ImageLoader.load(toastComments.get(currentItem).getFace(), commentToastAvatar1, R.drawable.user_header, R.drawable.user_header, null);
            commentToastContent1.setText(AutoSmileyParser.rebuildToastComment(this, toastComments.get(currentItem).getContent()));
        }

        final ObjectAnimator nextObjectAnimator = ObjectAnimator.ofFloat(currentItem % 2 == 1 ? commentToastLayout : commentToastLayout1, "translationY", 0, -160);
        AnimatorSet nextAnimator = new AnimatorSet();
        nextAnimator.play(nextObjectAnimator);
        nextAnimator.setDuration(500).start();

        final ObjectAnimator currentObjectAnimator = ObjectAnimator.ofFloat(currentItem % 2 == 1 ? commentToastLayout1 : commentToastLayout, "translationY", 160, 0);
        AnimatorSet currentAnimator = new AnimatorSet();
        currentAnimator.play(currentObjectAnimator);
        currentAnimator.setDuration(500).start();

        commentToastLayout1.setVisibility(View.VISIBLE);
        currentItem++;
        startToastPlay();
    }

    private void showPageGuide() {
        if (guideArray != null && guideArray.length > 0) {
            //显示广告
            final AdUtils.AdInfo lPAdInfo = AdUtils.getAd("auto.khd.fyxl.");
            boolean isToday = BottomAd.isToday(PreferencesUtils.getPreference(InformationArticleActivity.this, "article_top", "article_553_close_time", 0L));
            if (pageGuideDialog == null) {
                pageGuideDialog = new BottomSheetDialog(this);
                pageGuideDialog.setOwnerActivity(this);

                View pageGuideView = View.inflate(this, R.layout.information_article_guide, null);
                ListView listView = (ListView) pageGuideView.findViewById(R.id.guide);
                final RelativeLayout layout = (RelativeLayout) pageGuideView.findViewById(R.id.ad_552_ll);
                final View adShowBg = pageGuideView.findViewById(R.id.ad_show_bg);
                // 广告
                if (null != lPAdInfo) {
                    int height = Env.screenWidth * 200 / 640;
                    layout.getLayoutParams().height = height;
                    String serialIds = lPAdInfo.getSerialIds();
                    String kinds = lPAdInfo.getKinds();

                    if ("none".equals(serialIds) && "none".equals(kinds)) {//都等于none
                        show = true;
                    } else if (!serialIds.equals("none")) {//展示某一篇文章
                        show = false;
                        String[] sreialIds = serialIds.split(",");
                        if (sreialIds != null && sreialIds.length > 0) {
                            for (String sreialId : sreialIds) {
                                if (sreialId.equals(uuid)) {
                                    show = true;
                                }
                            }
                        }
                    } else if (!kinds.equals("none")) {//展示某些车型
                        show = false;
                        String[] sreialKinds = kinds.split(",");
                        if (sreialKinds != null && sreialKinds.length > 0) {
                            for (String kindId : sreialKinds) {
                                //匹配车型id
                                if (kindId.equals(serialKind)) {
                                    show = true;
                                }
                            }
                        }
                    } else {
                        show = false;
                    }
                    if (!isToday && show) {
                        layout.setVisibility(View.VISIBLE);
                        adShowBg.setVisibility(View.VISIBLE);
                        AdUtils.incCounterAsyn(lPAdInfo.getViewCounter());
                        AdUtils.incCounterAsyn(lPAdInfo.getView3dCounter());
                        AdUtils.excuAdCount(lPAdInfo.getVcArrUris());
                    } else {
                        layout.setVisibility(View.GONE);
                        adShowBg.setVisibility(View.GONE);
                    }
                    ImageView mediaImageView = (ImageView) pageGuideView.findViewById(R.id.ad_552_iv);
                    String media = lPAdInfo.getMedia();
                    if (!TextUtils.isEmpty(media)) {
                        ImageLoader.load(media, mediaImageView, R.drawable.app_thumb_default_640_330, R.drawable.app_thumb_default_640_330, null);
                    }
                    TextView closeTv = (TextView) pageGuideView.findViewById(R.id.close_tv);
                    closeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            layout.setVisibility(View.GONE);
                            adShowBg.setVisibility(View.GONE);
                            PreferencesUtils.setPreferences(InformationArticleActivity.this, "article_top", "article_553_close_time", System.currentTimeMillis());
                        }
                    });
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //记统计
                            AdUtils.incCounterAsyn(lPAdInfo.getClick3dCounter());
                            AdUtils.incCounterAsyn(lPAdInfo.getClickCounter());
                            PullScreenWebView.startFullscreenWebView(InformationArticleActivity.this, PullScreenWebViewActivity.class, lPAdInfo.getUrl());
                        }
                    });
                } else {
                    layout.setVisibility(View.GONE);
                    adShowBg.setVisibility(View.GONE);
                }

                if (guideArray.length > 5) {
                    listView.getLayoutParams().height = DisplayUtils.convertDIP2PX(this, 50) * 5;
                }

                listView.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return guideArray.length;
                    }

                    @Override
                    public Object getItem(int position) {
                        return guideArray[position];
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = View.inflate(InformationArticleActivity.this, R.layout.information_article_guide_item, null);
                        }

                        TextView textView = (TextView) convertView.findViewById(R.id.guide_item);
                        textView.setText((position + 1) + "." + guideArray[position]);

                        View selected = convertView.findViewById(com.aliyun.demo.R.id.selected);
                        if (position == page) {
                            textView.setTextColor(0xff007AE9);
                            selected.setVisibility(View.VISIBLE);
                        } else {
                            textView.setTextColor(0xff333333);
                            selected.setVisibility(View.GONE);
                        }
                        return convertView;
                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        InformationArticleActivity.this.listView.setSelectionFromTop(0, 0);
                        articleWebView.loadUrl("javascript:calcOffset(" + (position + 1) + ")");
                        page = position;
                        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
                        pageGuideDialog.dismiss();
                    }
                });

                pageGuideDialog.setContentView(pageGuideView);
                pageGuideDialog.getDelegate().findViewById(com.aliyun.demo.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            } else {
                if (!isToday && show && lPAdInfo != null && !pageGuideDialog.isShowing()) {
                    //记曝光
                    AdUtils.incCounterAsyn(lPAdInfo.getViewCounter());
                    AdUtils.incCounterAsyn(lPAdInfo.getView3dCounter());
                    AdUtils.excuAdCount(lPAdInfo.getVcArrUris());
                }
                if (pageGuideDialog.isShowing()) {
                    pageGuideDialog.dismiss();
                } else {
                    pageGuideDialog.show();
                }
            }
        }
        //Mofang按钮
        Mofang.onExtEvent(this, 6961, "event", "", 0, null, null, null);
    }

    class WebViewJavaScriptSInterface {
        @JavascriptInterface
        public void jsReturn(final String key, final String jsonData) {

        }
    }

    private class SampleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isLoadFailed) {
                articleWebView.loadUrl("javascript:setFontSize(" + fontSize + ")");
                String recommendArticleSerialId = getIntent().getStringExtra("recommendArticleSerialId");
                String jumpUrl = getIntent().getStringExtra("jumpUrl");
                String serialId = recommendArticleSerialId == null ? "" : recommendArticleSerialId;
                jumpUrl = jumpUrl == null ? "" : jumpUrl;
                articleWebView.loadUrl(String.format("javascript:pageLoadEnd('%s','%s','%s','%s')", toJsStringContent(uuid), toJsStringContent(Env.proName + Env.cityName), toJsStringContent(serialId), toJsStringContent(jumpUrl)));
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkHeadImgHeight();
                        if (currentPage > 1) {
                            articleWebView.loadUrl("javascript:calcOffset(" + currentPage + ")");
                            page = currentPage - 1;
                            currentPage = 0;
                        }
                    }
                }, 1000);
                exceptionView.loaded();
                listView.setVisibility(View.VISIBLE);
                isLoad = true;

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            isLoadFailed = true;
            exceptionView.loaded();
            exceptionView.setClickable(false);
            exceptionView.getExceptionView().setVisibility(View.VISIBLE);
            exceptionView.setNetworkException();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // the default implementation cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }
    }


    private static String toJsStringContent(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || " -_.:/,?=&+#@".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void count() {
        Map<String, String> header = new HashMap<String, String>();
        header.put("cookie", "u=" + Env.deviceId + "; path=/; domain=.example;");
        HttpManager.getInstance().asyncRequest("https://count.example/count.php?__uuid=" + uuid, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, "", header, null);
    }



}
