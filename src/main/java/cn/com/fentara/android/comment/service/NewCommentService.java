/*
 * Fetches one page of comments for an article URL and flattens it into a list of adapter items.
 * Each comment is followed by at most five of its replies, then a "more" marker when it has over
 * five, and page 1 gets an ad before its fifth comment. doInBackground parses and flattens into
 * the two fields, and onResponse then wraps those fields for the callback. The fields belong to
 * the instance and are reset on every call, so requests that overlap on one instance share that
 * state.
 */
package cn.com.fentara.android.comment.service;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AdSpUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.comment.bean.NewCommentAdBean;
import cn.com.fentara.android.comment.bean.NewCommentBean;
import cn.com.fentara.android.comment.bean.NewCommentComposeBean;
import cn.com.fentara.android.comment.bean.NewCommentReplyBean;
import cn.com.fentara.android.comment.bean.NewCommentReplyMoreBean;
import cn.com.fentara.android.comment.bean.NewCommentResponseBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;
import cn.com.fentara.android.helper.UrlsConfig;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.pc.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class NewCommentService {
    /**
     * Flattened rows in display order, rebuilt by each doInBackground run; a parse that yields no
     * data leaves it empty, not null.
     */
    private List<MultiItemEntity> mAdapterData;
    private NewCommentResponseBean mCommentResponseBean;

    public void getCommentList(String newsUrl, final int pageNo, int sort, int reverse, final GetCommentListCallback callback) {
        String url = new UrlBuilder.ParamsBuilder(UrlsConfig.URL_COMMENT_LIST)
                .param("pageNo", pageNo)
                .param("url", newsUrl)
                .param("sort", sort)
                .param("reverse", reverse)
                .param("pageSize", 20)
                .param("userId", AccountUtils.getUserId())
                .param("noUbb", 1)
                .param("isEmoji", 1)
                .build();
        // Cleared before the request starts so a later onResponse never hands out rows left from
        // an earlier page.
        mCommentResponseBean = null;
        mAdapterData = null;
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                super.onResponse(result, response);
                if (callback != null) {
                    // Reads the fields set in doInBackground rather than the result argument; a
                    // failed parse arrives as a null response bean with an empty list.
                    callback.onSuccess(new NewCommentComposeBean(mCommentResponseBean, mAdapterData));
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                mCommentResponseBean = (NewCommentResponseBean) JsonUtil.fromJson(response.getResponse(), NewCommentResponseBean.class);
                mAdapterData = new ArrayList<>();
                if (mCommentResponseBean != null && mCommentResponseBean.data != null) {
                    int size = mCommentResponseBean.data.size();

                    for (int i = 0; i < size; i++) {
                        //第一页第五项插入AD
                        if (pageNo == 1 && size >= 5 && i == 4) {
                            // With fewer than five comments on page 1 this branch never runs, and
                            // the ad is added only when one exists and AdSpUtils allows showing
                            // its key.
                            AdUtils.AdInfo adInfo = AdUtils.getAd(AdUtils.ARTICLE_COMMENT_BOTTOM_AD);
                            if (adInfo != null && AdSpUtils.showOrHideAD(ContextHelper.application, adInfo.getUniqueADkey())) {
                                mAdapterData.add(new NewCommentAdBean(adInfo, true));
                            }
                        }

                        NewCommentBean bean = mCommentResponseBean.data.get(i);
                        if (bean != null) {
                            // Index across all pages, assuming the fixed page size of 20 sent
                            // above; for example page 3, i = 2 gives 2*20+2 = 42.
                            bean.groupPosition = (pageNo - 1) * 20 + i;
                            mAdapterData.add(bean);
                            // A comment draws its own divider only when it has no replies;
                            // otherwise the divider goes under its replies or is left to the
                            // "more" row.
                            boolean havaReplay = bean.replyInfo != null && bean.replyInfo.replyArray != null && !bean.replyInfo.replyArray.isEmpty();
                            if (!havaReplay) {
                                bean.drawLine = true;
                            } else {
                                bean.drawLine = false;
                                // Only the first five replies become rows; for 7 replies showMore
                                // is true and replies 0 to 4 are added.
                                boolean showMore = bean.replyInfo.replyArray.size() > 5;

                                int replySize = Math.min(5, bean.replyInfo.replyArray.size());
                                for (int j = 0; j < replySize; j++) {
                                    NewCommentReplyBean newCommentReplyBean = bean.replyInfo.replyArray.get(j);
                                    if (newCommentReplyBean != null) {
                                        newCommentReplyBean.groupPosition = (pageNo - 1) * 20 + i;
                                        newCommentReplyBean.position = j;
                                        mAdapterData.add(newCommentReplyBean);
                                        // The divider goes under the last shown reply only when no
                                        // "more" row follows: 3 replies put it on j = 2, 7 replies
                                        // put it on none.
                                        newCommentReplyBean.drawLine = !showMore && j == replySize - 1;
                                    }
                                }

                                if (showMore) {
                                    NewCommentReplyMoreBean newCommentReplyMoreBean = new NewCommentReplyMoreBean();
                                    newCommentReplyMoreBean.groupPosition = (pageNo - 1) * 20 + i;
                                    // Position 5 follows reply positions 0 to 4, marking where the
                                    // hidden replies would start.
                                    newCommentReplyMoreBean.position = 5;
                                    mAdapterData.add(newCommentReplyMoreBean);
                                }
                            }
                        }

                    }
                }
                // The return value reaches onResponse as result, but onResponse ignores it and
                // reads the fields.
                return mCommentResponseBean;
            }

            @Override
            public void onFailure(int requestId, Exception e) {
                super.onFailure(requestId, e);
                if (callback != null) {
                    callback.onFailure(requestId, e);
                }
            }
        }, url);
    }

    /**
     * Exactly one of these is invoked per request, and only when a callback was passed.
     */
    public interface GetCommentListCallback {
        void onSuccess(NewCommentComposeBean newCommentComposeBean);

        void onFailure(int requestId, Exception e);
    }
}
