/*
 * Shows search results as text lines and colors the part that matches the word currently typed in
 * the view model. The word is read from the view model on each bind, so a new word needs a rebind
 * before it shows.
 */
package cn.com.fentara.android.community.square.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.SquareSearchViewModel;
import cn.com.fentara.android.community.square.bean.SearchResultBean;

public class SquareSearchAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {
    private SquareSearchViewModel mViewModel;

    public SquareSearchAdapter(SquareSearchViewModel viewModel) {
        super(R.layout.item_square_search);
        mViewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {
        // A null content becomes an empty line rather than failing.
        SpannableStringBuilder builder = new SpannableStringBuilder(item.content == null ? "" : item.content);
        if (!TextUtils.isEmpty(mViewModel.inputWord)) {
            if (!TextUtils.isEmpty(item.content)) {
                // Only the first match is colored, and the search is case-sensitive. For example,
                // content "abcab" with the word "ab" gives start 0, so characters 0 to 2 are
                // colored and the second "ab" is not.
                int start = item.content.indexOf(mViewModel.inputWord);
                if (start >= 0) {
                    // Uses the same orange value as the expert follow text. INCLUSIVE_EXCLUSIVE
                    // means text inserted at the start of the span is colored, but text inserted
                    // at its end is not.
                    builder.setSpan(new ForegroundColorSpan(0xFFFF6400), start, start + mViewModel.inputWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        ((TextView) helper.getView(R.id.tv)).setText(builder);
    }
}
