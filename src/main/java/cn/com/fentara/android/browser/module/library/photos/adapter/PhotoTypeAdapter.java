/*
 * Turns photo data for a car series into a mixed list of RecyclerView rows: a panorama link
 * header, group titles, photo tiles, a "no more" feedback row and a loading footer. setDatas and
 * setNewData flatten PhotoTypeData into the shared objects list. getItemViewType then reads each
 * entry's class or marker string to pick a row kind, and onCreateViewHolder and onBindViewHolder
 * build and fill the matching holder. The LoadMoreAdapter methods add or remove the marker strings
 * at the end of the list. addMorePhotoType expands a truncated group in place, and the type fixed
 * at construction picks exterior or interior panorama links.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.photos.PhotoTypeData;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.List;

public class PhotoTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * NOMORE_PHOTO row carries the feedback entry.
     */
    private static final int LINK_HEAD = 0;
    private static final int SECTION_TITLE = 1;
    private static final int IMAGE_ITEM = 2;
    private static final int NOMORE_PHOTO = 3;//提交错误
    private static final int FOOT = 4;

    /**
     * Set once in the constructor: 1 picks the exterior panorama link and 2 the interior one; any
     * other value loads no panorama URL and puts none in the full-screen intent.
     */
    private int type;//1:外观；2：内饰
    public onPhotoTypeListener listener;
    /**
     * Rows in display order: SerialPhotoLink, TitlleData, ModelsBean, or the marker strings
     * "NoMore" and "Footer"; each entry's class or string decides its view type.
     */
    private List<Object> objects;
    private ImageLoaderConfig config;
    private int imageLayoutW;
    private int imageLayoutH;
    private Context mContext;
    private String mModelId;
    private View mHeaderView;

    public onPhotoTypeListener getListener() {
        return listener;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public PhotoTypeAdapter setHeaderView(View headerView) {
        mHeaderView = headerView;
        return this;
    }

    public PhotoTypeAdapter setListener(onPhotoTypeListener listener) {
        this.listener = listener;
        return this;
    }

    public PhotoTypeAdapter(Context context,int type,String modelId) {
        this.type = type;
        mContext=context;
        Log.i("zeng", "type = " + type);
        mModelId = modelId;
        objects = new ArrayList<>();
        config = new ImageLoaderConfig.Builder()
                .setImageDefault(R.drawable.app_thumb_default_80_60).build();
        // Thumbnail size is a third of the screen width at a 123:92 aspect; a 1080-pixel screen
        // gives 360 by 360*92/123, which is 269 after integer division.
        imageLayoutW = Env.screenWidth / 3;
        imageLayoutH = imageLayoutW * 92 / 123;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with no parent, so their XML layout params are dropped; the footer
        // therefore gets explicit full-width, wrap-content params, and an unknown type falls back
        // to a bare empty view.
        switch (viewType) {
            case NOMORE_PHOTO:
                return new PhotoNoMoreHolder(View.inflate(parent.getContext(), R.layout.photo_type_nomore, null));
            case SECTION_TITLE:
                return new TitleHolder(View.inflate(parent.getContext(), R.layout.car_photos_title, null));
            case LINK_HEAD:
                return new PhotoTypeLinkHolder(View.inflate(parent.getContext(), R.layout.car_photos_linkhead, null));
            case IMAGE_ITEM:
                return new PhotoTypeHolder(View.inflate(parent.getContext(), R.layout.photo_type_layout, null));
            case FOOT:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder.EmptyViewHolder(view);
            default:
                break;
        }
        return new BaseViewHolder.EmptyViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder casts the object itself, so the entry at a position must be the type
        // getItemViewType reported for it.
        holder.setData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Classes are compared exactly, not with instanceof, so a subclass of a row type is not
        // matched; the two markers are matched by string equality.
        if (objects.get(position).getClass() == SerialPhotoLink.class) {
            return LINK_HEAD;
        } else if (objects.get(position).getClass() == PhotoTypeData.DataBean.ModelsBean.class) {
            return IMAGE_ITEM;
        } else if (objects.get(position).getClass() == TitlleData.class) {
            return SECTION_TITLE;
        } else if ("NoMore".equals(objects.get(position))) {
            return NOMORE_PHOTO;
        } else if ("Footer".equals(objects.get(position))) {
            return FOOT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Marker string rows get id 1 and every other row id 3.
        if (objects.get(position).getClass() == String.class) {
            return 1;
        } else {
            return 3;
        }
    }

    /*
    * 设置全部内容
    * */
    public void setNewData(PhotoTypeData photoTypeData, int index) {
        // Appends rather than replaces, because setDatas does the clearing; null data or an empty
        // group list adds nothing but still triggers a full refresh.
        if (photoTypeData != null) {

            List<PhotoTypeData.DataBean> dataBeans = photoTypeData.getData();
            if (dataBeans != null && dataBeans.size() > 0) {

                for (int index2 = 0; index2 < dataBeans.size(); index2++) {
                    PhotoTypeData.DataBean dataBean = dataBeans.get(index2);
                    List<PhotoTypeData.DataBean.ModelsBean> listModels = dataBean.getModels();

                    // A title row is added only when the group has a name and at least one photo,
                    // so empty groups leave no rows at all.
                    if (!TextUtils.isEmpty(dataBean.getModelName()) && listModels != null && listModels.size() > 0) {
                        objects.add(new TitlleData(dataBean.getModelName(), dataBean.getState()));
                    }

                    if (listModels != null && listModels.size() > 0) {
                        int modelListSize = listModels.size();
                        for (int index3 = 0; index3 < listModels.size(); index3++) {
                            PhotoTypeData.DataBean.ModelsBean mData = listModels.get(index3);
                            // dataIndex is the group's position offset by index, so with index 2
                            // the second group (index2 = 1) is stamped 3; modelIndex is the
                            // photo's position within its group.
                            mData.setDataIndex(index + index2);
                            mData.setModelIndex(index3);
                        }
                        // With model id "0" and more than nine photos, only the first nine are
                        // added, and the ninth is flagged as a "more" tile carrying the hidden
                        // count; 14 photos give nine rows with a remainder of 5. Other groups are
                        // added whole.
                        if (modelListSize > 9 && "0".equals(mModelId)) {
                            // subList is a view of listModels; addAll copies its elements into
                            // objects.
                            List<PhotoTypeData.DataBean.ModelsBean> modelsBeen = listModels.subList(0, 9);
                            PhotoTypeData.DataBean.ModelsBean mData = modelsBeen.get(8);
                            mData.setDataIndex(index + index2);
                            mData.setMore(true);
                            mData.setModelIndex(8);
                            mData.setLastTotal(modelListSize - 9);
                            objects.addAll(modelsBeen);
                        } else {
                            objects.addAll(dataBean.getModels());
                        }

                    }

                }
            }

        }
        Log.i("zeng", "obj = " + objects.size());
        notifyDataSetChanged();
    }

    /*
    * 重新设置所有数据
    * */
    public void setDatas(PhotoTypeData photoTypeData, int index) {
        // Full replace: clear the rows, then rebuild through setNewData, which does the
        // notifyDataSetChanged.
        objects.clear();
        setNewData(photoTypeData, index);
    }


    /*
    * 添加指定位置更多元素
    * */
    public void addMorePhotoType(List<PhotoTypeData.DataBean.ModelsBean> models, int posi) {

        // Out-of-range positions are ignored. The tile at posi loses its "more" overlay and the
        // new photos follow it, so posi 10 with five models fills rows 11 to 15.
        if (objects != null && objects.size() > posi) {

            Object object = objects.get(posi);
            if (object instanceof PhotoTypeData.DataBean.ModelsBean) {
                ((PhotoTypeData.DataBean.ModelsBean) object).setMore(false);
            }
            objects.addAll(posi + 1, models);
            // Rebinds posi without its overlay and announces the photos inserted after it.
            notifyItemChanged(posi);
            notifyItemRangeInserted(posi + 1, models.size());
        }
    }


    /*
   *添加尾部加载更多进度条
   */
    @Override
    public void addFooter() {
        // At most one footer row exists; a repeated call does nothing.
        if (!objects.contains("Footer")) {
            objects.add("Footer");
            notifyItemInserted(objects.size() - 1);
        }
    }

    /*
    * 停止加载更多
    * */
    @Override
    public void stopLoadMore() {
        // remove drops only the first "Footer". The removal is reported at the new size, which is
        // the footer's old index when it was the last row.
        if (objects.remove("Footer")) {
            notifyItemRemoved(objects.size());
        }
    }

    /*
    *没有更多
    */
    @Override
    public void hasNoMore() {
        // Like the footer, the "NoMore" row is appended once, at the end.
        if (!objects.contains("NoMore")) {
            objects.add("NoMore");
            notifyItemInserted(objects.size() - 1);

        }
    }

    /**
     * Panorama header: an embedded web view showing the link for the current type, plus a button
     * that opens it full screen.
     */
    private class PhotoTypeLinkHolder extends BaseViewHolder implements View.OnClickListener {
        private ImageView fullView;
        private BaseWebView linkWebView;
        private RelativeLayout headLayout;
        private SerialPhotoLink linkdata;

        public PhotoTypeLinkHolder(View itemView) {
            super(itemView);
            fullView = (ImageView) itemView.findViewById(R.id.full_view);
            headLayout = (RelativeLayout) itemView.findViewById(R.id.link_head);
            linkWebView = (BaseWebView) itemView.findViewById(R.id.link_web_view);
            // Deferred with post because the parentless inflated view gets layout params only when
            // attached; the header is then sized to 16:9 of the screen width, 607 pixels tall on a
            // 1080-pixel screen.
            headLayout.post(new Runnable() {
                @Override
                public void run() {

                    ViewGroup.LayoutParams lls = headLayout.getLayoutParams();
                    lls.height = Env.screenWidth * 9 / 16;
                    headLayout.setLayoutParams(lls);
                }
            });
            fullView.setOnClickListener(this);
            // The tap handler consumes nothing, so onTouch returns the detector's result and
            // leaves the events to the web view's own handling.
            GestureDetector detector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }
            });
            // Each touch first stops the list from intercepting the gesture, so drags inside the
            // panorama move it rather than scrolling the rows.
            linkWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // 请求 不要拦截 焦点事件
                    linkWebView.requestDisallowInterceptTouchEvent(true);
                    return detector.onTouchEvent(event);
                }
            });
            // Each override only defers to CommonWebViewClient.
            linkWebView.setWebViewClient(new CommonWebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }
            });
        }
        @Override
        public void setData(Object t) {
            linkdata = (SerialPhotoLink) t;
            String url = "";
            // Type 1 shows the exterior panorama and type 2 the interior one; an empty or missing
            // link leaves the web view unloaded.
            if (type == 1) {
                url = linkdata.getAppearFullviewLink();
            }
            if (type == 2) {
                url = linkdata.getFullviewLink();
            }
            if (!TextUtils.isEmpty(url)) {
                JSHookAop.loadUrl(linkWebView,url);
                linkWebView.loadUrl(url);
            }
        }

        @Override
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            switch (view.getId()) {
                case R.id.full_view:
                    //全景
                    Intent intent = new Intent(mContext, FullScreenWebView3DActivity.class);
                    Bundle bundle = new Bundle();

                    // Both the "url" extra and the tracked event follow type; for any other type
                    // the activity starts without a url extra.
                    if (type == 1) {
                        bundle.putString("url", linkdata.getAppearFullviewLink());
                        Mofang.onExtEvent(mContext, 9585, "event", null, 0, null, null, null);
                    } else if (type == 2) {
                        bundle.putString("url", linkdata.getFullviewLink());
                        Mofang.onExtEvent(mContext, 9586, "event", null, 0, null, null, null);
                    }
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Group title row; a status of -1 appends the "停售" (discontinued) suffix to the name.
     */
    public static class TitleHolder extends BaseViewHolder {

        private final TextView textTitle;

        public TitleHolder(View view) {
            super(view);
            textTitle = (TextView) view.findViewById(R.id.text_title);
        }

        @Override
        public void setData(Object data) {
            TitlleData titlleData = (TitlleData) data;
             // An empty name leaves the text view untouched, so a recycled holder keeps its
             // previous title.
             if (!TextUtils.isEmpty(titlleData.getName())) {
                if (titlleData.getStatus() == -1) {
                    textTitle.setText(titlleData.getName() + "(停售)");
                } else {
                    textTitle.setText(titlleData.getName());
                }
             }
        }
    }

    /**
     * Photo tile: a thumbnail and, for the last shown photo of a truncated group, an overlay with
     * the count of hidden photos.
     */
    private class PhotoTypeHolder extends BaseViewHolder implements View.OnClickListener {
        private PhotoTypeData.DataBean.ModelsBean modelsBean;
        private ImageView itemImage;
        private RelativeLayout itemLayout;
        private RelativeLayout mengCeng;
        private TextView last_text;

        public PhotoTypeHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.photo_item_layout);
            itemImage = (ImageView) itemView.findViewById(R.id.gridview_item_image);
            mengCeng = (RelativeLayout) itemView.findViewById(R.id.layout_mengce);
            last_text = (TextView) itemView.findViewById(R.id.last_text);

            // After layout, the item is given its measured width and a 123:92 height, so a
            // 360-pixel item becomes 269 pixels tall.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
                    lp.width = itemView.getMeasuredWidth();
                    lp.height =  itemView.getMeasuredWidth()*92/123;
                    itemView.setLayoutParams(lp);
                }
            });
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(final Object t) {

            modelsBean = (PhotoTypeData.DataBean.ModelsBean) t;
            if (modelsBean != null) {
                // The overlay shows only on "more" tiles, with the count as "N张" when it is
                // non-zero; both views are reset otherwise, so recycled holders do not keep them.
                if (modelsBean.isMore()) {
                    mengCeng.setVisibility(View.VISIBLE);
                    int last_num = modelsBean.getLastTotal();
                    if (!(last_num == 0)) {
                        last_text.setVisibility(View.VISIBLE);
                        last_text.setText(last_num + "张");
                    } else {
                        last_text.setVisibility(View.GONE);
                    }
                } else {
                    mengCeng.setVisibility(View.GONE);
                    last_text.setVisibility(View.GONE);
                }
                String mBigPath =  modelsBean.getBigPath();
                GlideUtils.loadImage(mBigPath, itemImage,R.drawable.app_thumb_default_80_60);
            }
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (modelsBean != null) {

                // The index is looked up in objects at click time, so it stays right after rows
                // are inserted above, and it is the index addMorePhotoType takes; it is -1 if the
                // bean is no longer in the list.
                int currentPosi = objects.indexOf(modelsBean);
                if (listener != null) {
                    listener.onItemTypeClick(modelsBean, currentPosi);
                }
            }
        }
    }

    /**
     * "No more" row whose feedback area opens the feedback screen; it has no data to bind.
     */
    private  class PhotoNoMoreHolder extends BaseViewHolder implements View.OnClickListener{
        public PhotoNoMoreHolder(View itemView) {
            super(itemView);
            LinearLayout fl = (LinearLayout) itemView.findViewById(R.id.feedback_layout);
            fl.setOnClickListener(this);
        }

        @Override
        public void setData(Object t) {

        }
        @Override
        public void onClick(View view){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            IntentUtils.startActivity(mContext, FeedBackActivity.class, null);
        }
    }

    /**
     * Callback for photo taps, given the tapped photo and its current index among the rows.
     */
    public interface onPhotoTypeListener {
        public void onItemTypeClick(PhotoTypeData.DataBean.ModelsBean model, int currentPosi);
    }
}
