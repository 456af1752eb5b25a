/*
 * Drives page-by-page loading for a PageListView from scroll positions, keeping all paging state
 * in a caller-owned PageListViewServiceBean. onScroll starts a load when the last item is visible,
 * more pages remain and no load is running. It then shows the footer, sets the next page number,
 * clears laodFinish and calls the listener's deal() 500 ms later. The caller must then call
 * loadFinish or loadError, because only these two set laodFinish back, and until then onScroll
 * starts nothing.
 */
package cn.com.fentara.android.common.pagelistview;

import android.os.Handler;

public class PageListViewService {

    public static void onScroll(final PageListViewServiceBean bean) {
        // lastVisibleItem is compared as the zero-based index of the last visible row, so the test
        // means that row is the final item; index 0 never triggers a load.
        if (bean != null && bean.getLastVisibleItem() != 0 && bean.getTotalItemCount() > 0 && bean.getLastVisibleItem() + 1 == bean.getTotalItemCount()
                && bean.getPageNo() < bean.getPageCount() && bean.isLaodFinish()) {

            if (bean.getListView() != null) {
                bean.getListView().setFooterVisible(true);
            }

            // The next page follows from how many items are loaded. For example, 20 items at page
            // size 10 give ceil(2.0) = 2, so pageNo becomes 3; 25 items give ceil(2.5) = 3, so
            // pageNo becomes 4.
            bean.setPageNo(numberRounding(bean.getTotalItemCount(), bean.getPageSize()) + 1);
            bean.setLaodFinish(false);
            // new Handler() binds to the calling thread's Looper, so onScroll has to run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bean.getListener() != null) {
                        bean.getListener().deal();
                    }
                }
            }, 500);
        }
    }

    /**
     * Ceiling division: for example, 7 and 3 give 3. A zero divisor yields 0 instead of throwing.
     */
    public static int numberRounding(int a, int b) {
        int result = 0;
        if (b != 0) {
            result = (int) Math.ceil((double) a / b);
        }
        return result;
    }

    public static void loadFinish(final PageListView listView, PageListViewServiceBean bean) {
        if (listView != null) {
            listView.setFooterVisible(false);

        }

        if (bean != null) {
            bean.setLaodFinish(true);
        }
    }

    public static void loadError(final PageListView listView, PageListViewServiceBean bean) {

        if (listView != null) {
            // With pageCount 0 the footer is hidden at once; otherwise it is shown for 500 ms and
            // then hidden.
            if (bean != null && bean.getPageCount() == 0) {
                listView.setFooterVisible(false);
            } else {
                listView.setFooterVisible(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.setFooterVisible(false);
                    }
                }, 500);
            }

        }

        if (bean != null) {
            bean.setLaodFinish(true);
        }
    }


    public static class PageListViewServiceBean {
        private int lastVisibleItem;
        private int totalItemCount;
        private int pageSize;
        /**
         * pageNo starts at 1 and laodFinish starts at true, so the first qualifying scroll can
         * start a load.
         */
        private int pageNo = 1;
        private int pageCount;
        private boolean laodFinish = true;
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

    public interface PageListViewServiceLoadListener {
        void deal();

    }
}
