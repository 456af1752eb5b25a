package cn.com.fendevio.tcloud.widget.danmu;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * Bullet comments (弹幕) of a live room: keeps the latest messages for the danmaku view and
 * controls whether it shows. While paused, new messages wait and are released on resume.
 */
public class TCDanmuMgr {

    /** Oldest messages are dropped beyond this many. */
    private static final int MAX_ITEMS = 200;

    /** One bullet comment. */
    public static class DanmuItem {
        public final String text;
        /** Sent by the current user (drawn with a border). */
        public final boolean self;
        /** Landscape rooms use the larger text size. */
        public final boolean landscape;

        DanmuItem(String text, boolean self, boolean landscape) {
            this.text = text;
            this.self = self;
            this.landscape = landscape;
        }
    }

    private final Context mContext;
    private IDanmakuView mDanmakuView;
    private final Deque<DanmuItem> mShown = new ArrayDeque<>();
    private final List<DanmuItem> mPending = new ArrayList<>();
    private boolean mShow = true;
    private boolean mPaused;
    private boolean mDestroyed;

    public TCDanmuMgr(Context context) {
        mContext = context;
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(mShow ? View.VISIBLE : View.GONE);
        }
    }

    public void addDanmu(String content, boolean self, boolean landscape) {
        if (mDestroyed || content == null || content.length() == 0) {
            return;
        }
        DanmuItem item = new DanmuItem(content, self, landscape);
        if (mPaused) {
            mPending.add(item);
        } else {
            push(item);
        }
    }

    private void push(DanmuItem item) {
        mShown.addLast(item);
        while (mShown.size() > MAX_ITEMS) {
            mShown.removeFirst();
        }
    }

    /** Messages currently on screen, oldest first. */
    public List<DanmuItem> getItems() {
        return new ArrayList<>(mShown);
    }

    public boolean isShow() {
        return mShow;
    }

    public void show() {
        mShow = true;
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        mShow = false;
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(View.GONE);
        }
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
        for (DanmuItem item : mPending) {
            push(item);
        }
        mPending.clear();
    }

    public void destroy() {
        mDestroyed = true;
        mPending.clear();
        mShown.clear();
        mDanmakuView = null;
    }

    protected Context getContext() {
        return mContext;
    }
}
