/*
 * Drives paging for a PageListView. The caller fills a PageListViewServiceBean from scroll events
 * and passes it to onScroll. Once the last row is visible, more pages remain and no load is
 * pending, onScroll shows the footer, sets the next page number, marks a load as pending and calls
 * the listener's deal after 500 ms. The caller must then call loadFinish or loadError, which hide
 * the footer and clear the pending flag; until then every onScroll returns early.
 */
package cn.com.fentara.android.bbs.common.pagelistview;

import android.os.Handler;

/**
 * 分页帮助类
 */
public class PageListViewService {

    public static void onScroll(final PageListViewServiceBean bean) {

        //如果没有可见条目或列表为空，则返回
        if (bean == null || bean.getLastVisibleItem() == 0 || bean.getTotalItemCount() <= 0) {
            return;
        }
        //未滑动到底部，则不处理
        if (bean.getLastVisibleItem() + 1 != bean.getTotalItemCount()) {
            return;
        }
        //如果当前页数>=总页数 则不处理
        if (bean.getPageNo() >= bean.getPageCount()) {
            return;
        }
        //上一页数据未加载完
        if (!bean.isLaodFinish()) {
            return;
        }


        if (bean.getListView() != null) {
            bean.getListView().setFooterVisible(true);
        }
        //根据已加载的条目数计算下一页页码
        bean.setPageNo(PageListViewService.numberRounding(bean.getTotalItemCount(), bean.getPageSize()) + 1);

        // Only loadFinish or loadError set this back to true, which blocks repeat requests while
        // scroll events keep arriving.
        bean.setLaodFinish(false);


        // new Handler() binds to the calling thread's Looper, so onScroll must run on a thread
        // that has one; deal then runs on that thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bean.getListener() != null) {
                    bean.getListener().deal();
                }
            }
        }, 500);


    }

    /**
     * Returns how many pages totalItemCount fills, counting a partial page as a whole one; a
     * pageSize of 0 returns 0 instead of dividing.
     */
    public static int numberRounding(int totalItemCount, int pageSize) {
        if (pageSize != 0) {
            return (int) Math.ceil((double) totalItemCount / (double) pageSize);
        }
        return 0;
    }

    /**
     * 数据加载完
     */
    public static void loadFinish(PageListView listView, PageListViewServiceBean bean) {
        if (listView != null) {
            listView.setFooterVisible(false);
        }
        if (bean != null) {
            bean.setLaodFinish(true);
        }
    }

    /**
     * 加载数据失败的处理
     */
    public static void loadError(final PageListView listView, PageListViewServiceBean bean) {
        //不是第一次的时，因为列表设置了添加底部控件，所以无数据时候也会显示，
        // 如果是第一次，但数据为空时（或失败了）则要设置为隐藏底部控件
        if (listView != null) {
            // With pageCount 0 the footer is hidden at once; otherwise it is shown and then hidden
            // 500 ms later.
            if (bean != null && bean.getPageCount() == 0) {
                // 隐藏footer
                listView.setFooterVisible(false);
            } else {
                    // 显示footer
                listView.setFooterVisible(true);

                // 延迟隐藏footer
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.setFooterVisible(false);
                    }
                }, 500);
            }
        }
        // Clearing the pending flag lets the next onScroll at the bottom request the page again.
        if (bean != null) {
            bean.setLaodFinish(true);
        }
    }

    /**
     * Paging state that the caller updates from scroll callbacks and that onScroll both reads and
     * writes. The caller must set pageCount above 1 before any paging starts, since onScroll stops
     * whenever pageNo >= pageCount and the defaults are pageNo 1 and pageCount 0.
     */
    public static class PageListViewServiceBean {
        private int lastVisibleItem;
        private int totalItemCount;
        private int pageSize; //每页条数
        private int pageNo = 1; //设置初始页为1
        private int pageCount; //总页数
        private boolean laodFinish = true; //设置上一页数据已加载完
        private PageListViewServiceLoadListener listener;
        private PageListView listView;

        public int getLastVisibleItem() {
            return lastVisibleItem;
        }

        public void setLastVisibleItem(int lastVisibleItem) {
            this.lastVisibleItem = lastVisibleItem;
        }

        public int getTotalItemCount() {
            return totalItemCount;
        }

        public void setTotalItemCount(int totalItemCount) {
            this.totalItemCount = totalItemCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public boolean isLaodFinish() {
            return laodFinish;
        }

        public void setLaodFinish(boolean laodFinish) {
            this.laodFinish = laodFinish;
        }

        public PageListViewServiceLoadListener getListener() {
            return listener;
        }

        public void setListener(PageListViewServiceLoadListener listener) {
            this.listener = listener;
        }

        public PageListView getListView() {
            return listView;
        }

        public void setListView(PageListView listView) {
            this.listView = listView;
        }
    }

    /**
     * 监听加载数据
     */
    public interface PageListViewServiceLoadListener {
        void deal();
    }
}
