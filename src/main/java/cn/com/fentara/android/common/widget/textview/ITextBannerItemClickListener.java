/*
 * Callback interface for reacting when a text banner item is clicked.
 */
package cn.com.fentara.android.common.widget.textview;

public interface ITextBannerItemClickListener {
    /**
     * Receives the clicked item's text and its position.
     */
    public void onItemClick(String item, int position);
}
