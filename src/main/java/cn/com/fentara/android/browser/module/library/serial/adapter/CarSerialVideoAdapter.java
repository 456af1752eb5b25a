/*
 * Binds a list of car-series videos into list rows. The caller hands over a list through
 * setInfoData, and getCount and getItem read the adapter's private copy of it. getView inflates a
 * new row or reuses an old one, caching the row's views in a holder stored as the row's tag. Each
 * bound row shows the cover, title and duration, an author or kind line chosen by video type, and
 * a play count that is shortened above 9999.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.library.serial.model.CarSerialVideoInfo;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSerialVideoAdapter extends BaseDataAdapter<CarSerialVideoInfo> {

    /**
     * Holds the item most recently bound by getView; every bind overwrites it, and it is only read
     * within that same call.
     */
    private CarSerialVideoInfo infoData;
    /**
     * The adapter's own copy of the data. setInfoData replaces its contents, so later changes to
     * the caller's list do not show until that list is passed in again.
     */
    private final List<CarSerialVideoInfo> infoDatas = new ArrayList<>();
    private int imgWidth, imgHeight;
    private ImageLoaderConfig configs = null;
    private final int width;

    public CarSerialVideoAdapter(Context context) {
        super(context);

        initImgSize();
        initConfig(ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL,
                ImageLoaderConfig.LoadPriority.HIGH, null);
        width = DisplayUtils.dp2px(90.0F);
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);
    }

    /**
     * Reads the list thumbnail size from dimension resources. If either dimension resolves to
     * zero, both fall back to 97 x 65 dp, converted to pixels.
     */
    private void initImgSize() {
        imgWidth = mContext.getResources().getDimensionPixelSize(R.dimen.listview_image_width);
        imgHeight = mContext.getResources().getDimensionPixelSize(R.dimen.listview_image_height);
        if (imgWidth == 0 || imgHeight == 0) {
            imgWidth = DisplayUtils.dp2px(97.0F);
            imgHeight = DisplayUtils.dp2px(65.0F);
        }
    }

    /**
     * Clears the internal list and refills it from the argument, which must not be null because
     * ArrayList.addAll throws on null. It does not call notifyDataSetChanged itself.
     */
    public void setInfoData(List<CarSerialVideoInfo> infoDatas) {
        this.infoDatas.clear();
        this.infoDatas.addAll(infoDatas);
    }

    @Override
    public int getCount() {
        return infoDatas != null && infoDatas.size() > 0 ? infoDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && infoDatas != null && position < infoDatas.size()) {
            return infoDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CarSerialVideoHolder mHolder;
        // A recycled row is reused only if it carries a holder tag. Otherwise a fresh row is
        // inflated, and its views are looked up once and stored on the tag.
        if (convertView != null && convertView.getTag() != null) {
            mHolder = (CarSerialVideoHolder) convertView.getTag();
        } else {
            mHolder = new CarSerialVideoHolder();
            convertView = mInflater.inflate(R.layout.item_car_serial_video, parent, false);
            mHolder.coverImageView = (ImageView) convertView.findViewById(R.id.info_channel_item_image);
            mHolder.videoTimeTv = (TextView) convertView.findViewById(cn.com.fentara.android.browser.R.id.time);
            mHolder.titleTv = (TextView) convertView.findViewById(R.id.information_item_title);
            mHolder.dalbeLiaTv = (TextView) convertView.findViewById(R.id.tv_video_pc_auto);
            mHolder.videoPlayNumTv = (TextView) convertView.findViewById(R.id.tv_video_play_num);
            mHolder.videoAuthorTv = (TextView) convertView.findViewById(R.id.tv_video_author);
            convertView.setTag(mHolder);
        }
        if (infoDatas != null && position < infoDatas.size()) {
            infoData = infoDatas.get(position);
            if (infoData != null) {
                // 加载缩略图
                GlideUtils.loadImage(infoData.cover, mHolder.coverImageView, R.drawable.app_thumb_default_80_60);
                mHolder.titleTv.setText(StringUtils.fromHtml(infoData.title));
                mHolder.dalbeLiaTv.setVisibility(infoData.isYuanchuang ? View.VISIBLE : View.GONE);
                String videoTime = infoData.durationSimple;
                mHolder.videoTimeTv.setText(TextUtils.isEmpty(videoTime) ? "" : videoTime);
                // Videos of type pcVideo show their kind in the author slot, and all others show
                // the author name. Either one falls back to an empty string when the field is
                // empty.
                if ("pcVideo".equals(infoData.videoType)) {
                    String kind = infoData.kind;
                    mHolder.videoAuthorTv.setText(TextUtils.isEmpty(kind) ? "" : kind);
                } else {
                    String author = infoData.author;
                    mHolder.videoAuthorTv.setText(TextUtils.isEmpty(author) ? "" : author);
                }
                int playCount = infoData.playNum;
                StringBuilder playNumSb = new StringBuilder();
                // Counts above 9999 are rounded to the nearest thousand and shown in units of ten
                // thousand with one decimal, followed by a unit suffix. For example, 12345 gives
                // round(12.345) = 12, then 12 / 10.0 = 1.2. Counts of 9999 and below are shown as
                // they are.
                if (playCount > 9999) {
                    playNumSb.append(Math.round(playCount / 1000.0) / 10.0);
                    playNumSb.append(DalbeliaBrowser.context.getString(R.string.play_num_fromat));
                } else {
                    playNumSb.append(playCount);
                }
                // A trailing label string is appended in both cases before the text is set on the
                // view.
                playNumSb.append(DalbeliaBrowser.context.getString(R.string.play_num_tips));
                mHolder.videoPlayNumTv.setText(playNumSb.toString());
            }
        }

        return convertView;
    }

    class CarSerialVideoHolder {
        TextView videoPlayNumTv;
        ImageView coverImageView;
        TextView videoTimeTv;
        TextView dalbeLiaTv;
        TextView titleTv;
        TextView videoAuthorTv;
    }
}
