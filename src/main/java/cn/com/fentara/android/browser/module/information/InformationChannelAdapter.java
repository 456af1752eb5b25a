/*
 * Binds a list of InfoData items to two row layouts in a list adapter. A large-image feature row
 * is used for type 5 or 12 items that carry a big image, and a standard row for everything else.
 * The owner pushes a snapshot with setInfoData and setBindType. getView then builds or reuses a
 * holder, checks read history to grey titles, and fills labels whose text is decided by the page
 * flags in a fixed order of overrides. Ad impressions go to viewCount at once, or are queued while
 * the owning fragment is not visible and sent later by notifyAdViewCount.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Context;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class InformationChannelAdapter extends BaseDataAdapter<InfoData> {

    private static final long DELAY_TIME = 500;
    public boolean isOnPause;
    /**
     * Private copy of the rows. setInfoData replaces its contents rather than the reference, so
     * later changes to the caller's list do not show until setInfoData is called again.
     */
    private List<InfoData> infoDatas = new ArrayList<InfoData>();
    /**
     * Compared with "资讯" in getView to decide whether the type badge is drawn. It starts empty so
     * that comparison has a non-null receiver before setBindType is used.
     */
    private String bindType = "";
    /**
     * Item currently being bound by getView; it is overwritten on every call and carries nothing
     * between rows.
     */
    private InfoData infoData;
    private int width;

    /**
     * Set to false by the fragment constructors, which makes ad counting on standard rows depend
     * on the fragment's visibility.
     */
    private boolean fromActivity = true; // 是否是从activity显示
    private Fragment fragment;

    /**
     * Image loader settings used by every row load, with the thumbnail drawable as the default
     * image; each constructor rebuilds it.
     */
    private ImageLoaderConfig configs = null;

    private boolean isHomePage; // 首页
    private boolean isMoviePage; // 推荐视频
    private boolean isWemediaPage; // 自媒体

    /**
     * Scratch value for the 万-formatted view count, rewritten before each use.
     */
    private double count1;


    /**
     * Reads the row image size, sets the base config through initConfig, uses a 90 dp width for
     * activity use and builds the default-image config.
     */
    public InformationChannelAdapter(Context context) {
        super(context);
        initImgSize();
        initConfig(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL,ImageLoaderConfig.LoadPriority.HIGH,null);
        this.width = DisplayUtils.convertDIP2PX(context, 90);
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);
    }

    /**
     * Runs the single-context constructor first, then records the fragment, turns off fromActivity
     * and widens to 110 dp. The configs built here replace the one from the chained call.
     */
    public InformationChannelAdapter(Context context, Fragment fragment) {
        this(context);
        this.fragment = fragment;
        this.fromActivity = false;
        this.width = DisplayUtils.convertDIP2PX(context, 110);
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);
    }


    /**
     * Chains through the fragment constructor, so fromActivity is false, then stores the three
     * page flags that steer the label logic in getView.
     */
    public InformationChannelAdapter(Context context, Fragment fragment,
                                     boolean isHomePage, boolean isMoviePage, boolean isWemediaPage) {
        this(context, fragment);

        this.isHomePage = isHomePage;
        this.isMoviePage = isMoviePage;
        this.isWemediaPage = isWemediaPage;

        this.width = DisplayUtils.convertDIP2PX(context, 110);
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);

    }

    private int imgWidth;
    private int imgHeight;

    /**
     * Takes the row image size from dimension resources. If either value resolves to 0 px, both
     * fall back to 97 x 65 dp converted to pixels, so a half-set pair is never used.
     */
    private void initImgSize() {
        imgWidth = mContext.getResources().getDimensionPixelSize(R.dimen.listview_image_width);
        imgHeight = mContext.getResources().getDimensionPixelSize(R.dimen.listview_image_height);
        if (imgWidth == 0 || imgHeight == 0) {
            imgWidth = DisplayUtils.convertDIP2PX(mContext, 97);
            imgHeight = DisplayUtils.convertDIP2PX(mContext, 65);
        }
    }

    public void setBindType(String type) {
        this.bindType = type;
    }

    /**
     * Clears and refills infoDatas. The adapter still has to be notified before the rows redraw.
     */
    public void setInfoData(List<InfoData> infoData) {
        this.infoDatas.clear();
        this.infoDatas.addAll(infoData);
    }
    
    @Override
    public int getCount() {
        if (infoDatas == null || infoDatas.size() <= 0) {
            return 0;
        }

        return infoDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to size-1 give null; checkReaded relies on that null to return
        // early.
        if (position < 0 || infoDatas == null || position >= infoDatas.size()) {
            return null;
        }
        return infoDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 广告牌数据；1 普通列表数据
        if (((infoDatas.get(position).getType() == 5) || (infoDatas.get(position).getType() == 12))) {
            if(TextUtils.isEmpty(infoDatas.get(position).getBigImg())){
                return 1;
            }else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so the recycled views handed back
        // always come from the same layout.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View conView = null;
        if (getItemViewType(position) == 0) { // 广告牌数据
            infoData = infoDatas.get(position);
            if (infoData != null) {
                final ViewHolderSpecil holder;
                // For view type 0 a recycled view was built from the feature layout, so its tag is
                // a ViewHolderSpecil.
                if (convertView == null) {
                    holder = new ViewHolderSpecil();

                    conView = mInflater.inflate(R.layout.information_channel_feature_item, null, true);
                    holder.image = (ImageView) conView.findViewById(R.id.info_channel_item_feature_image);
                    holder.title = (TextView) conView.findViewById(R.id.title);
                    holder.ad = (TextView) conView.findViewById(R.id.ad_export);

                    holder.line = conView.findViewById(R.id.information_line);


                    conView.setTag(holder);
                } else {
                    holder = (ViewHolderSpecil) convertView.getTag();
                    conView = convertView;
                }

                // Big image, divider colour and title colour are set on every bind, because a
                // recycled row may still carry another item's values.
                ImageLoader.load(infoData.getBigImg(), holder.image,configs,null);
                holder.line.setBackgroundColor(0xffe9e9e9);
                holder.title.setTextColor(mContext.getResources().getColor(R.color.infocenter_textcolor));
                holder.title.setText(infoData.getTitle());
                // Type 12 feature rows count an impression on every bind and show the ad tag; this
                // path does not consult fragment visibility.
                if (infoData.getType() == 12) {

                    viewCount(infoData);
                    holder.ad.setVisibility(View.VISIBLE);
                } else {
                    holder.ad.setVisibility(View.GONE);
                }
            } else {
                // A null item leaves the row as it was passed in, which is null when nothing was
                // recycled.
                conView = convertView;
            }
        } else {
            final ViewHolder holder;
            // A fresh holder is also built when a recycled view carries no tag.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ViewHolder();
                conView = mInflater.inflate(R.layout.information_channel_item, parent, false);
                holder.image = (ImageView) conView.findViewById(R.id.info_channel_item_image);
                holder.rlyout = (RelativeLayout) conView.findViewById(R.id.info_channel_item_image_rl);
                holder.title = (TextView) conView.findViewById(R.id.information_item_title);
                holder.type = (TextView) conView.findViewById(R.id.information_item_type);
                holder.commentNum = (TextView) conView.findViewById(R.id.information_item_commentnum);
                holder.text = (TextView) conView.findViewById(R.id.information_item_comment_text);
                holder.subscName = (TextView) conView.findViewById(R.id.information_subscription_type);
                holder.layout = (RelativeLayout) conView.findViewById(R.id.info_channel_listview_container);

                // 推荐视频
                holder.movieTv = (TextView) conView.findViewById(R.id.time);
                holder.mContainer = (RelativeLayout) conView.findViewById(R.id.container);
                holder.mTypeTv = (TextView)conView.findViewById(R.id.video_type);


                conView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                conView = convertView;
            }
            // Title colour and background are reset before the item is read, so a recycled row
            // starts from black text and the default background.
            holder.title.setTextColor(0xff000000);

            holder.layout.setBackgroundResource(R.drawable.app_listview_default_item_bg);

            if (infoDatas != null && position < infoDatas.size()) {
                // 设置内容
                infoData = infoDatas.get(position);
                if (infoData != null) {
                    String id = infoData.getId();
                    int type = infoData.getType();
                    int count = infoData.getCount();

                    holder.title.setEllipsize(TextUtils.TruncateAt.END);
                    holder.title.setText(infoData.getTitle());

                    // Maps item type to read-history type: 1 to 0, 2 to 1, 3 to 3. Other types
                    // leave the read type unset, and the lookup uses the item id together with
                    // that type.
                    ReadHistory readHitory = new ReadHistory();
                    if (type == 1) {
                        readHitory.setReadType(0);
                    } else if (type == 2) {
                        readHitory.setReadType(1);
                    } else if (type == 3) {
                        readHitory.setReadType(3);
                    }

                    readHitory.setReadId(id);

                    boolean isRead = ReadHistoryUtil.isRead(readHitory);
                    if (isRead) {
                        holder.title.setTextColor(Color.rgb(0x88, 0x88, 0x88));
                    } else {
                        holder.title.setTextColor(0xff000000);
                    }

                    // isAd items and type 12 items are treated as ads. From an activity, or when
                    // the fragment's user-visible hint is true, impressions are sent now;
                    // otherwise the item is queued for notifyAdViewCount. The count and label are
                    // blanked here, but the blocks below may still write them.
                    if (infoData.isAd() || infoData.getType() == 12) {
                        if (fromActivity || fragment != null && fragment.getUserVisibleHint()) {
                            viewCount(infoData);
                        } else {
                            addAdViewCountToDo(infoData);
                        }
                        holder.type.setVisibility(View.VISIBLE);
                        holder.type.setText("广告");
                        holder.commentNum.setText("");
                        holder.text.setText("");
                    } else {
                        holder.type.setText("");
                    }


                    // Outside the home page every item shows its count with 评论, or 抢沙发 when the
                    // count is 0 or below. On the home page, types 1 to 4 get a type-specific unit
                    // from getMarkName, type 9 shows the view count, and other types show nothing.
                    if (!isHomePage) {
                        if (count <= 0) {
                            holder.commentNum.setText("");
                            holder.text.setText("抢沙发");
                        } else {
                            holder.commentNum.setText(count + "");
                            holder.text.setText("评论");
                        }
                    } else {
                        if (type == 1 || type == 2 || type == 3 || type == 4) {
                            if (count <= 0) {
                                holder.commentNum.setText("");
                                holder.text.setText("抢沙发");
                            } else {
                                holder.commentNum.setText(count + "");
                                holder.text.setText(getMarkName(type));
                            }
                        } else if (type == 9){
                            holder.commentNum.setText(infoData.getViewCount() +"");
                            holder.text.setText("");
                            // Counts above 9999 are shown in 万 with one decimal. For example,
                            // 123456 / 1000.0 = 123.456, which rounds to 123, and 123 / 10.0 =
                            // 12.3, giving "12.3万".
                            if (infoData.getViewCount() > 9999) {
                                count1 = Math.round(infoData.getViewCount() / 1000.0) / 10.0;
                                holder.commentNum.setText(count1 + "万");
                            }
                        } else {
                            holder.commentNum.setText("");
                            holder.text.setText("");
                        }
                    }

                    // Runs after the comment label, so on this page the text becomes the media
                    // name or 自媒体, limited to one line of 6 ems, and the count is cleared.
                    if (isWemediaPage) {
                        if (!TextUtils.isEmpty(infoData.getMedia())) {
                            holder.text.setText(infoData.getMedia());
                        } else {
                            holder.text.setText("自媒体");
                        }

                        holder.text.setMaxLines(1);
                        holder.text.setMaxEms(6);
                        holder.commentNum.setText("");
                        holder.text.setEllipsize(TextUtils.TruncateAt.END);
                    }

                    // The movie page overrides again with the mid cover, view count with 播放,
                    // duration and the same 万 formatting. Otherwise mContainer and mTypeTv are
                    // hidden, so recycled rows do not keep them.
                    if (isMoviePage) {
                        ImageLoader.load(infoData.getMidCover(), holder.image,configs,null);
                        holder.commentNum.setText(infoData.getViewCount()+"");
                        holder.text.setText("播放");

                        String time = infoData.getDurationSimple();
                        if (!TextUtils.isEmpty(time)) {
                            holder.movieTv.setText(time);
                        } else {
                            holder.movieTv.setText("");
                        }
                        holder.mContainer.setVisibility(View.VISIBLE);
                        if (infoData.getViewCount() > 9999) {
                            count1 = Math.round(infoData.getViewCount() / 1000.0) / 10.0;
                            holder.commentNum.setText(count1 + "万");
                        }

                        String isYuan =  infoData.getIsYuanChuang();
                        String videoType = infoData.getKind();

                        // The kind tag shows only when getIsYuanChuang is exactly "1" and the kind
                        // is non-empty.
                        if (!StringUtils.isEmpty(isYuan)) {
                            if (isYuan.equals("1") && !StringUtils.isEmpty(videoType)) {
                                holder.mTypeTv.setText(videoType);
                                holder.mTypeTv.setVisibility(View.VISIBLE);
                            } else {
                                holder.mTypeTv.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mTypeTv.setVisibility(View.GONE);
                        }

                    } else {
                        holder.mContainer.setVisibility(View.GONE);
                        holder.mTypeTv.setVisibility(View.GONE);

                        String urlStr = infoData.getImage();
                        // Without an image URL the default thumbnail is set directly, so a
                        // recycled row does not keep the previous item's picture.
                        if (!TextUtils.isEmpty(urlStr)) {

                            ImageLoader.load(urlStr, holder.image,configs,null);
                        } else {
                            holder.image.setImageResource(R.drawable.app_thumb_default_80_60);
                        }
                    }

                    // Type 12 rows hide this line. Other rows prefer mtime when it is positive,
                    // formatted by TimeUtils, over the raw pubDate string; if neither is set, the
                    // text is left unchanged.
                    if(infoData.getType() == 12){
                        holder.subscName.setVisibility(View.GONE);

                    }else{
                        holder.subscName.setVisibility(View.VISIBLE);

                        String pubDate = infoData.getPubDate();
                        long mtime = infoData.getMtime();

                        if (mtime > 0) {
                            holder.subscName.setText(TimeUtils.getExpertArticleTime(mtime));
                        } else if (!TextUtils.isEmpty(pubDate)) {
                            holder.subscName.setText(pubDate);
                        }
                    }

                    // Badges are drawn only when bindType is 资讯. Channel id "17" is checked first,
                    // so it takes precedence over every type. Types 5 and 6 also clear the count,
                    // and type 9 outside the movie page shows mContainer.
                    if (bindType.equals("资讯")) {
                        holder.type.setVisibility(View.VISIBLE);
                        if("17".equals(infoData.getChannelId())){
                            holder.type.setBackgroundResource(R.drawable.app_list_media_bg);
                        } else if (type == 1) {
                            holder.type.setBackgroundResource(0);
                        } else if (type == 2) {
                            holder.type.setText("");
                            holder.type.setBackgroundResource(R.drawable.app_list_bbs_bg);
                        } else if (type == 3) {
                            holder.type.setBackgroundResource(R.drawable.app_list_photo_bg);
                        } else if (type == 4) {
                            holder.type.setBackgroundResource(R.drawable.app_list_live_bg);
                        } else if (type == 5) {
                            holder.type.setBackgroundResource(R.drawable.app_list_subject_bg);
                            holder.commentNum.setText("");
                        } else if (type == 6) {
                            holder.type.setBackgroundResource(R.drawable.app_list_activity_bg);
                            holder.commentNum.setText("");
                        } else if (type == 9 && !isMoviePage){
                            holder.type.setBackgroundResource(R.drawable.app_list_video_bg);
                            holder.mContainer.setVisibility(View.VISIBLE);
                        } else if (type == 12) {
                            holder.type.setBackgroundResource(R.drawable.ad_background);
                        } else {
                            holder.type.setBackgroundResource(0);
                        }
                    }
                }
            }
        }
        return conView;
    }

    /**
     * Sends impressions for every queued ad and then empties the queue; with nothing queued it
     * does nothing. An ad queued twice is counted twice.
     */
    public void notifyAdViewCount() {
        if (adViewCountToDo != null && adViewCountToDo.size() > 0) {
            for (InfoData ad : adViewCountToDo) {
                viewCount(ad);
            }

            adViewCountToDo.clear();
        }
    }

    /**
     * Created lazily by addAdViewCountToDo and stays null until the first ad is deferred.
     */
    private List<InfoData> adViewCountToDo;

    private void addAdViewCountToDo(InfoData ad) {
        if (adViewCountToDo == null) {
            adViewCountToDo = new ArrayList<InfoData>();
        }

        adViewCountToDo.add(ad);
    }

    /**
     * Sends the two counters through incCounterAsyn and the URI array through excuAdCount. It is
     * static because it uses only the given item.
     */
    private static void viewCount(InfoData infoData) {
        // 广告统计
        AdUtils.incCounterAsyn(infoData.getViewCounter());
        AdUtils.incCounterAsyn(infoData.getView3dCounter());
        AdUtils.excuAdCount(infoData.getVcArrUris());
    }

    /**
     * Only rows whose tag is a ViewHolder change; feature rows and untagged views are ignored.
     */
    private void setReadedView(View convertView, final boolean isReaded)
    {
        if (convertView == null) {
            return;
        }
        Object view = convertView.getTag();
        if (view == null || view instanceof ViewHolder == false) {
            return;
        }

        final ViewHolder holder = (ViewHolder) view;

        if (isReaded) {
            holder.title.setTextColor(Color.rgb(0x88, 0x88, 0x88));
        } else {
            holder.title.setTextColor(0xff000000);
        }
    }

    /**
     * Re-evaluates the read state of one visible row without rebinding it, using the same type
     * mapping as getView. It returns early for a null view or an out-of-range position.
     */
    public void checkReaded(View convertView, int position) {
        if (convertView == null) {
            return;
        }
        InfoData data = (InfoData) getItem(position);
        if (data == null) {
            return;
        }

        int type = data.getType();
        ReadHistory readHitory = new ReadHistory();
        readHitory.setReadId(data.getId());
        if (type == 1) {
            readHitory.setReadType(0);
        } else if (type == 2) {
            readHitory.setReadType(1);
        } else if (type == 3) {
            readHitory.setReadType(3);
        }
        boolean isRead = ReadHistoryUtil.isRead(readHitory);

        setReadedView(convertView, isRead);
    }

    /**
     * Unit for the home page comment label: 评论 for types 1 and 4, 楼 for 2, 张 for 3. getView calls
     * it only for types 1 to 4, so the null result is not reached from there.
     */
    private String getMarkName(int type) {
        String name = null;
        if (type == 1 || type == 4) {
            name = "评论";
        } else if (type == 2) {
            name = "楼";
        } else if (type == 3) {
            name = "张";
        }
        return name;
    }

    /**
     * Holder for the feature row, stored as the view tag.
     */
    class ViewHolderSpecil {

        TextView title;
        ImageView image;
        TextView ad;
        View line;
    }

    /**
     * Holder for the standard row, stored as the view tag; setReadedView recognises standard rows
     * by this class.
     */
    class ViewHolder {
        ImageView image;
        TextView title;
        TextView commentNum;
        TextView text;
        TextView type;
        TextView subscName;
        RelativeLayout layout;
        ImageView splitLine;
        RelativeLayout rlyout;

        // 推荐视频
        TextView movieTv;
        RelativeLayout mContainer;
        TextView mTypeTv;

    }
}
