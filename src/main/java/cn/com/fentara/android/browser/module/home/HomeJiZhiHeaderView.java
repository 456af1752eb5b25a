/*
 * A header view for the Ji Zhi tab that holds four horizontal lists: head items, reports, IP
 * recommendations and ranks, each with its own adapter. init inflates head_jizhi and wires the
 * lists and the "more" links. updateData keeps the entity and shows each section only when its
 * list has items. It also decides whether the content-recommend title is shown. onClick reads the
 * "more" URLs from the kept entity, so updateData needs to run before those links are used. Each
 * link opens PullScreenWebViewActivity with the chosen URL.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.adapter.HomeJiZhiHeadAdapter;
import cn.com.fentara.android.browser.module.home.adapter.HomeJiZhiIpRecommendAdapter;
import cn.com.fentara.android.browser.module.home.adapter.HomeJiZhiRankAdapter;
import cn.com.fentara.android.browser.module.home.adapter.HomeJiZhiReportAdapter;
import cn.com.fentara.android.browser.module.home.entity.JiZhiEntity;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;

import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @Description: 极智Tab 页头 View
 */
public class HomeJiZhiHeaderView extends FrameLayout implements View.OnClickListener {

    /**
     * There is one adapter per horizontal list. Each is created once in init and later refilled
     * through update.
     */
    private HomeJiZhiHeadAdapter mHeaderAdapter;
    private HomeJiZhiReportAdapter mReportAdapter;
    private HomeJiZhiIpRecommendAdapter mIpRecommendAdapter;
    private HomeJiZhiRankAdapter mRankAdapter;
    private Context mContext;
    /**
     * These section containers are the views whose visibility updateData switches.
     */
    private LinearLayout mLlHead;
    private LinearLayout mLlReport;
    private LinearLayout mLlRank;
    private LinearLayout mLlIpRecommend;
    /**
     * The last entity given to updateData; onClick takes the section URLs from it.
     */
    private JiZhiEntity mEntity;

    /**
     * Every constructor calls init, so the view is built the same way whether it is made in code
     * or inflated from XML.
     */
    public HomeJiZhiHeaderView(Context context) {
        super(context);
        init(context);
    }

    public HomeJiZhiHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeJiZhiHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // Inflating with this view as the root puts the layout's children directly inside this
        // FrameLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.head_jizhi, this);

        RecyclerView rvHead = findViewById(R.id.rv_head);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Each list gets its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView at a time.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(layoutManager);
        mHeaderAdapter = new HomeJiZhiHeadAdapter(mContext);
        rvHead.setAdapter(mHeaderAdapter);

        RecyclerView rvReport = findViewById(R.id.rv_report);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvReport.setLayoutManager(linearLayoutManager);
        mReportAdapter = new HomeJiZhiReportAdapter(mContext);
        rvReport.setAdapter(mReportAdapter);

        RecyclerView rvIpRecommend = findViewById(R.id.rv_ip_recommend);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIpRecommend.setLayoutManager(layoutManager2);
        mIpRecommendAdapter = new HomeJiZhiIpRecommendAdapter(mContext);
        rvIpRecommend.setAdapter(mIpRecommendAdapter);

        RecyclerView rvRank = findViewById(R.id.rv_rank);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRank.setLayoutManager(layoutManager3);
        mRankAdapter = new HomeJiZhiRankAdapter(mContext);
        rvRank.setAdapter(mRankAdapter);

        // All four clickable labels go to this view's onClick, which tells them apart by view id.
        findViewById(R.id.tv_ict).setOnClickListener(this);
        findViewById(R.id.tv_head_more).setOnClickListener(this);
        findViewById(R.id.tv_rank_more).setOnClickListener(this);
        findViewById(R.id.tv_report_more).setOnClickListener(this);

        mLlHead = findViewById(R.id.ll_head);
        mLlReport = findViewById(R.id.ll_report);
        mLlRank = findViewById(R.id.ll_rank);
        mLlIpRecommend = findViewById(R.id.ll_ip_recommend);
    }

    public void updateData(JiZhiEntity entity) {
        // A null entity changes nothing: sections, adapters and mEntity keep their earlier state.
        if (entity == null) {
            return;
        }
        mEntity = entity;
        JiZhiEntity.HeadContentEntity headContent = entity.getHeadContent();
        //头部牌子
        if (headContent != null && headContent.getList() != null && headContent.getList().size() > 0) {
            // A section is shown only when its list has at least one item. If the list is null or
            // empty, the whole block is set to GONE and its adapter keeps its old items.
            mLlHead.setVisibility(VISIBLE);
            mHeaderAdapter.update(headContent.getList());
        } else {
            mLlHead.setVisibility(GONE);
        }
        //评测
        JiZhiEntity.ReportContentEntity reportContent = entity.getReportContent();
        if (reportContent != null && reportContent.getReportList() != null && reportContent.getReportList().size() > 0) {
            mLlReport.setVisibility(VISIBLE);
            mReportAdapter.update(reportContent.getReportList());
        } else {
            mLlReport.setVisibility(GONE);
        }
        //IP 推荐
        JiZhiEntity.IpRecommendEntity ipRecommendEntity = entity.getIpContent();
        if (ipRecommendEntity != null && ipRecommendEntity.getIpList() != null && ipRecommendEntity.getIpList().size() > 0) {
            mLlIpRecommend.setVisibility(VISIBLE);
            mIpRecommendAdapter.update(ipRecommendEntity.getIpList());
        } else {
            mLlIpRecommend.setVisibility(GONE);
        }
        //榜单
        JiZhiEntity.RankContentEntity rankContent = entity.getRankContent();
        if (rankContent != null && rankContent.getRankList() != null && rankContent.getRankList().size() > 0) {
            mRankAdapter.update(rankContent.getRankList());
            mLlRank.setVisibility(VISIBLE);
        } else {
            mLlRank.setVisibility(GONE);
        }
        // The title view is looked up again on each call instead of being kept in a field.
        TextView tvContentRecommend = findViewById(R.id.tv_content_recommend);
        //第一页推荐内容为空时隐藏标题
        JiZhiEntity.ContentRecommendEntity contentRecommendEntity = entity.getRecommend();
        // If there is no recommend block, the title keeps its current visibility. On page 1 it
        // follows whether the list is empty. On any other page number it is shown.
        if (contentRecommendEntity != null) {
            if (contentRecommendEntity.getPageNo() == 1) {
                if (contentRecommendEntity.getRecommendList() != null && contentRecommendEntity.getRecommendList().size() > 0) {
                    tvContentRecommend.setVisibility(VISIBLE);
                } else {
                    tvContentRecommend.setVisibility(GONE);
                }
            } else {
                tvContentRecommend.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the auto-track helper before the view id is checked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_head_more) {
            // The head, ICT and report branches do nothing when their section is missing from the
            // entity.
            JiZhiEntity.HeadContentEntity headContent = mEntity.getHeadContent();
            if (headContent != null) {
                startWebActivity(headContent.getMoreUrl());
            }
        } else if (viewId == R.id.tv_rank_more) {
            startWebActivity(mEntity.getRankContent().getMoreUrl());
        } else if (viewId == R.id.tv_ict) {
            JiZhiEntity.RankContentEntity rankContent = mEntity.getRankContent();
            if (rankContent != null) {
                startWebActivity(rankContent.getBaseICTUrl());
            }
        } else if (viewId == R.id.tv_report_more) {
            JiZhiEntity.ReportContentEntity reportContent = mEntity.getReportContent();
            if (reportContent != null) {
                startWebActivity(reportContent.getMoreUrl());
            }
        }
    }

    /**
     * A null or empty URL is ignored. Otherwise the URL goes under the "url" extra to
     * PullScreenWebViewActivity, which is started from the view's context.
     */
    private void startWebActivity(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(mContext, PullScreenWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 分享
     *
     * @param title
     * @param url
     * @param content
     * @param image
     */
    private void share(String title, String url, String content, String image) {
        // Builds the share payload. The URL is set as both the wap URL and the link only when it
        // is non-empty, a fixed fallback image is used when none is given, and the title is used
        // as both the title and the content text.
        MFSnsShareContent shareContent = new MFSnsShareContentDecoration(mContext);
        // The hidden content joins a string resource, the shared URL and fixed download text.
        String hideContent = mContext.getString(R.string.fentara_topic) + url + "，下载链接：http://www1.autoapp.example/mobile/download.html";
        if (url != null && !url.equals("")) {
            shareContent.setWapUrl(url);
            shareContent.setUrl(url);
        }
        shareContent.setTitle(title);
        if (!TextUtils.isEmpty(image)) {
            shareContent.setImage(image);
        } else {
            shareContent.setImage("https://www1.autoapp.example/images/wap112/share2.png");
        }
        shareContent.setDescription(content);
        shareContent.setContent(title);
        shareContent.setHideContent(hideContent);
        // This anonymous subclass overrides WeiXinClick only to call super, so it behaves like the
        // base class.
        MFSnsShareExceptDesc exceptDesc = new MFSnsShareExceptDesc() {
            @Override
            protected void WeiXinClick(int index) {
                super.WeiXinClick(index);
            }
        };
        // Labels the share with this page's name and the URL before the share panel opens through
        // MFSnsService.shareOri.
        MFSnsShareAdapterListener adapterListener = new MFSnsShareAdapterListener("极智页-分享页面", url);
        MFSnsService.shareOri(mContext, shareContent, exceptDesc, adapterListener, null, null);
    }
}
