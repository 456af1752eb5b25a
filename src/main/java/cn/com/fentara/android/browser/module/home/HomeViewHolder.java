/*
 * Base holder for feed cards. It binds the shared title, tag and related-series views, then hands
 * the card to the subclass's setData(Object, boolean) for the parts that depend on the layout.
 * Each bind and each card tap send a SensorsDataAPI event built by track. Taps on the series tag
 * open the series page, and taps on type open the dislike window. A window-focus listener
 * reapplies the read colour to the title, and the attach listener keeps that listener registered
 * on the current view tree.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.recommand.NotInterestWindow;
import cn.com.fentara.android.browser.module.recommand.RecommandData;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public abstract class HomeViewHolder extends BaseViewHolder implements View.OnClickListener, ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Set on every bind from adapter.isTopData; it decides the type label, whether the dislike
     * control may be hidden, and how the detail page is opened.
     */
    protected boolean isTop = false;
    protected RsDataEntity data;
    /**
     * Created once in init with the adapter, and refilled with the card's dislike data on each tap
     * of type.
     */
    protected NotInterestWindow window;
    private HomeBaseAdapter adapter;
    /**
     * false hides the dislike button on non-top cards (FocusAdapter passes false); the home
     * recommend feed keeps it.
     */
    protected boolean showDislike = true;
    /**
     * Page the card is shown on, sent as dalbelia_source with the tracking events; null (no
     * property) for the home recommend feed.
     */
    protected String source;
    protected TextView title, message0, message1, message2, message3, type;

    /**
     * Used by the home recommend adapter; it keeps showDislike true and source null.
     */
    public HomeViewHolder(View itemView, HomeRecommandAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        init();
    }

    public HomeViewHolder(View itemView, HomeBaseAdapter adapter, boolean showDislike, String source) {
        super(itemView);
        this.adapter = adapter;
        this.showDislike = showDislike;
        this.source = source;
        init();
    }

    @Override
    public void setData(Object data) {
        this.data = (RsDataEntity) data;
        // isTop must be set before RecommandUtil.setType and the subclass setData, because both
        // read it.
        this.isTop = adapter.isTopData(this.data);

        title.setText(this.data.getTitle());
        // tag_3 equal to "1" shows message0, and it is also what track reports as original
        // content.
        if ("1".equals(this.data.getTag_3())) {
            message0.setVisibility(View.VISIBLE);
        } else {
            message0.setVisibility(View.GONE);
        }
        RecommandUtil.setMessage1(message1, this.data.getClassfy(), this.data.getTag_1());
        if (!TextUtils.isEmpty(this.data.getTag_2())) {
            message2.setVisibility(View.VISIBLE);
            message2.setText(this.data.getTag_2());
        } else {
            message2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.data.getRelateSerialName())) {
            // A non-empty related series shows as a blue "#" followed by the name. Otherwise the
            // text is cleared, so a reused holder does not keep the previous card's series.
            message3.setText(Html.fromHtml("<font color=\"#3c82f0\">#</font>" + this.data.getRelateSerialName()));
        } else {
            message3.setText("");
        }
        RecommandUtil.setType(type, this.data, isTop);
        // INVISIBLE keeps the control's space in the layout, and clearing clickable stops it from
        // opening the dislike window.
        if (!showDislike && !isTop) {
            type.setVisibility(View.INVISIBLE);
            type.setClickable(false);
        }

        setData(this.data, isTop);
        // Read cards get gray 0x888888, the same value Color.GRAY gives in onWindowFocusChanged.
        if (RecommandUtil.isReaded(this.data)) {
            title.setTextColor(Color.rgb(0x88, 0x88, 0x88));
        } else {
            title.setTextColor(0xff333333);
        }

        // One exposure event is sent per call, after all views are bound.
        track("DalbeLiaContentExposure");
    }

    public abstract void setData(Object data, boolean isTop);

    @Override
    public void onClick(View v) {
        // A tap on the whole card opens the detail page and then sends a click event.
        if (v == itemView) {
            RecommandUtil.goDetailActivity((Activity) itemView.getContext(), this.data, isTop);
            track("DalbeLiaContentClick");
        }

        switch (v.getId()) {
            case R.id.message3:
                // Reports event id 11987, then opens the series page with the related series id.
                Mofang.onExtEvent(v.getContext(), 11987, "event", null, 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("id", this.data.getRelateSerialId());
                IntentUtils.startActivity((Activity) v.getContext(), CarSerialActivity.class, bundle);
                break;
            case R.id.type:
                window.setData(this.data.getDislike());
                // The window is anchored on the type view and its parent.
                window.showWindow(type, (View) type.getParent());
                break;

        }
    }


    private void init() {
        window = new NotInterestWindow(itemView.getContext(), adapter);

        // Before attach the view may hold a temporary observer, so the attach callback removes and
        // then re-adds this holder on the window's observer, keeping a single registration. Detach
        // removes it so a detached card gets no more focus callbacks.
        itemView.getViewTreeObserver().addOnWindowFocusChangeListener(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(HomeViewHolder.this);
                v.getViewTreeObserver().addOnWindowFocusChangeListener(HomeViewHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(HomeViewHolder.this);
            }
        });
        title = (TextView) itemView.findViewById(R.id.title);
        message0 = (TextView) itemView.findViewById(R.id.message0);
        message1 = (TextView) itemView.findViewById(R.id.message1);
        message2 = (TextView) itemView.findViewById(R.id.message2);
        message3 = (TextView) itemView.findViewById(R.id.message3);
        message3.setOnClickListener(this);
        type = (TextView) itemView.findViewById(R.id.type);
        type.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Acts only when focus is regained, so a read state changed elsewhere shows on the title
        // without a rebind.
        if (hasFocus) {
            if (RecommandUtil.isReaded(data)) {
                ((TextView) itemView.findViewById(R.id.title)).setTextColor(Color.GRAY);
            } else {
                ((TextView) itemView.findViewById(R.id.title)).setTextColor(0xff333333);
            }
        }
    }

    private void track(String event) {
        // Any JSON or tracking exception is printed and swallowed, so a failed event never
        // interrupts binding or clicks.
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_content_id", data.getId());// 文章id
            properties.put("dalbelia_content_name", data.getTitle());// 文章标题
            properties.put("dalbelia_content_type", data.getClassfy());// 内容类型
            properties.put("dalbelia_content_category", data.getChannel_en_name());// 内容品类
            properties.put("dalbelia_content_source", "1".equals(data.getTag_3()) ? "原创" : "非原创");// 是否原创
            properties.put("dalbelia_card_form", data.getGuide_type());// 卡片形式
            properties.put("dalbelia_series_id", data.getRelateSerialId());// 关联车系id
            properties.put("dalbelia_series_name", data.getRelateSerialName());// 关联车系名称
            properties.put("dalbelia_author_name", data.getTag_2());// 作者名称
            properties.put("dalbelia_page_name", "首页");// 页面名称
            properties.put("dalbelia_content_channel", "推荐");// 内容频道
            properties.put("dalbelia_belong_module", "首页推荐");// 所属模块
            properties.put("dalbelia_show_position", getAdapterPosition());// 内容在列表中的位置序号
            properties.put("dalbelia_exposure_preseat", "首页feed流");// 内容从哪个界面进入
            properties.put("dalbelia_source", source);// 来源页面（null 时不带）
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
