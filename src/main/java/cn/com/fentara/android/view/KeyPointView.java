/*
 * Shows an "n/total" counter above a "要点" label for a list of key points. The view inflates its
 * layout once and keeps the counter TextView. bindData stores the list and resets the counter to
 * the first item. updateIndex hides the whole view when there is no list; otherwise it shows the
 * view and redraws the counter for the given index. The current index is kept in mSelectIndex,
 * which is -1 once the view has been hidden for lack of data.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.KeyPointBean;
import cn.com.fentara.android.browser.utils.DisplayUtils;

import java.util.List;
import java.util.Locale;

public class KeyPointView extends FrameLayout {
    private TextView mKeyPointNumTv;
    /**
     * Zero-based index of the shown key point, or -1 after updateIndex finds no key points;
     * public, so callers can also read or write it directly.
     */
    public int mSelectIndex;
    private List<KeyPointBean> mKeyPoints;

    public KeyPointView(@NonNull Context context) {
        this(context, null);
    }

    public KeyPointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyPointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public KeyPointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_view_key_point, this, true);
        mKeyPointNumTv = (TextView) findViewById(R.id.key_point_num_tv);
    }

    public List<KeyPointBean> getKeyPoints() {
        return mKeyPoints;
    }

    /**
     * Does not touch visibility; a null or empty list leaves the previous counter text and index
     * as they were.
     */
    public void bindData(List<KeyPointBean> keyPoints) {
        mKeyPoints = keyPoints;
        if (mKeyPoints != null && !mKeyPoints.isEmpty()) {
            updateSelectIndex(0, mKeyPoints.size());
        }
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * The index is zero-based but shown one-based, with no range check against size: index 2 and
     * size 5 give the text "3/5\n要点".
     */
    private void updateSelectIndex(int selectIndex, int size) {
        mSelectIndex = selectIndex;
        String tips = String.format(Locale.US, "%d/%d\n要点", selectIndex + 1, size);
        // The size span runs from the start of the label to the end of the text, so only the label
        // is shrunk; sp2px(10) is passed with dip=false, so the value is taken as pixels.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tips);
        //设置“要点”的字体大小，false表示前面的数字为像素
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(10), false), tips.indexOf("要点"), tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mKeyPointNumTv.setText(spannableString);
    }

    /**
     * The index is passed through unchecked, so the caller must keep it within the bound list.
     */
    public void updateIndex(int index) {
        if (mKeyPoints == null || mKeyPoints.isEmpty()) {
            mSelectIndex = -1;
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            updateSelectIndex(index, mKeyPoints.size());
        }
    }
}
