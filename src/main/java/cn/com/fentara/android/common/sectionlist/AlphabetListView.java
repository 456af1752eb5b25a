/*
 * A FrameLayout that stacks a list, a vertical index strip on the right edge and a large centered
 * indicator, and turns touches on the strip into jumps to sections of the list. Every setAdapter
 * variant clears the children, attaches the adapter and builds the strip from a non-empty index
 * list. It adds the list first and then the strip and indicator, so those two draw above it. A
 * touch asks the AlphabetPositionListener where the touched entry's section starts, moves the
 * selection there and shows the entry in the indicator. The shared HideIndicator hides the
 * indicator again after indicatorDuration ms on mHandler. setIndex rebuilds only the strip.
 */
package cn.com.fentara.android.common.sectionlist;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.ArrayList;

public class AlphabetListView extends FrameLayout
{
    private LinearLayout alphabetLayout = null;
    private ListView mListView;
    private AlphabetPositionListener positionListener;
    private ArrayList<String> indexArray;
    private Context mContext;
    /**
     * Count of index entries at the last strip build; the touch math divides the strip height by
     * it.
     */
    private int length = 0;

    private TextView mTextView;
    private Handler mHandler;
    private HideIndicator mHideIndicator = new HideIndicator();
    /**
     * Milliseconds the indicator stays visible after the last touch that showed it.
     */
    private int indicatorDuration = 1000;
    /**
     * Strip letter size in sp; a change takes effect only the next time the strip is built.
     */
    private int textSize = 15;

    private float screenDensity;

    /**
     * Top margin of the strip in dp, converted to pixels when the strip is built.
     */
    private int topMargin = 30;

    public AlphabetListView(Context context)
    {
        super(context);

        init(context);
    }

    public AlphabetListView(Context context, int topMargin)
    {
        super(context);
        this.topMargin = topMargin;
        init(context);
    }

    public AlphabetListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context);
    }

    public void setIndicatorDuration(int duration)
    {
        this.indicatorDuration = duration;
    }

    private void init(Context context)
    {
        mContext = context;
        // convertDIP2PX needs the density, so it is read before any size below is computed.
        screenDensity = mContext.getResources().getDisplayMetrics().density;
        mHandler = new Handler();
        mTextView = new TextView(mContext);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70);
        mTextView.setTextColor(Color.parseColor("#ffffff"));
        mTextView.setBackgroundResource(R.drawable.alpha_center_corner);
        mTextView.setGravity(Gravity.CENTER);
        // The indicator starts invisible and is not added here; the setAdapter and setIndex
        // methods add it together with the strip.
        mTextView.setVisibility(View.INVISIBLE);

        // The indicator is a 100 dp square centered in the frame. This local textSize holds that
        // pixel size and leaves the field alone.
        int textSize = convertDIP2PX(100);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(textSize, textSize);
        params.gravity = Gravity.CENTER;
        mTextView.setLayoutParams(params);

    }

    public void setTextSize(int textSize)
    {
        this.textSize = textSize;
    }

    public void setAdapter(ListView listView, BaseAdapter adapter, AlphabetPositionListener a, ArrayList<String> array, int topMargin)
    {
        if (a == null)
        {
            throw new IllegalArgumentException("AlphabetPositionListener is required");
        }

        // The given top margin is stored, so later setIndex rebuilds reuse it.
        this.topMargin = topMargin;

        // removeAllViews lets the same list and indicator be added again below, because addView
        // throws for a child that still has a parent.
        this.removeAllViews();
        this.mListView = listView;
        this.mListView.setAdapter(adapter);
        this.positionListener = a;

        this.indexArray = array;

        if (this.indexArray != null && this.indexArray.size() > 0)
        {
            length = this.indexArray.size();
            initAlphabetLayout(mContext, topMargin);
        }
        else
        {
            // Clearing the strip here keeps an earlier strip from being added again when the new
            // index list is empty.
            alphabetLayout = null;
        }
        this.addView(mListView);

        if (alphabetLayout != null)
        {
            this.addView(alphabetLayout);
            this.addView(mTextView);
        }
    }

    public void setAdapter(ListView listView, BaseAdapter adapter, AlphabetPositionListener a, ArrayList<String> array)
    {
        if (a == null)
        {
            throw new IllegalArgumentException("AlphabetPositionListener is required");
        }

        this.removeAllViews();
        this.mListView = listView;
        this.mListView.setAdapter(adapter);
        this.positionListener = a;

        this.indexArray = array;

        // In this variant, an empty or null list leaves any earlier strip in alphabetLayout, and
        // that strip is added again below.
        if (this.indexArray != null && this.indexArray.size() > 0)
        {
            length = this.indexArray.size();
            initAlphabetLayout(mContext, topMargin);
        }

        this.addView(mListView);

        if (alphabetLayout != null)
        {
            this.addView(alphabetLayout);
            this.addView(mTextView);
        }
    }

    public void setIndex(ArrayList<String> array, AlphabetPositionListener a)
    {
        this.positionListener = a;

        this.indexArray = array;

        // Detaching the indicator here is what lets it be added again below, because addView
        // throws for a view that still has a parent. An empty list keeps the old strip object,
        // which is then attached again.
        this.removeView(alphabetLayout);
        this.removeView(mTextView);

        if (this.indexArray != null && this.indexArray.size() > 0)
        {
            length = this.indexArray.size();
            initAlphabetLayout(mContext, topMargin);
        }

        try
        {
            this.removeView(alphabetLayout);


            if (alphabetLayout != null)
            {
                this.addView(alphabetLayout);
                this.addView(mTextView);
            }
        }
        catch (Exception e)
        {

        }
    }

    public AlphabetListView setDataList(ArrayList<String> array)
    {
        // Only the list is replaced; the strip and length stay as last built, and touches read
        // this list using that length.
        this.indexArray = array;
        return this;
    }

    public void setAdapter(ExpandableListView listView, BaseExpandableListAdapter adapter, AlphabetPositionListener a, ArrayList<String> array)
    {
        if (a == null)
        {
            throw new IllegalArgumentException("AlphabetPositionListener is required");
        }

        this.removeAllViews();
        this.mListView = listView;
        listView.setAdapter(adapter);
        this.positionListener = a;

        this.indexArray = array;

        if (this.indexArray != null && this.indexArray.size() > 0)
        {
            length = this.indexArray.size();
            initAlphabetLayout(mContext, topMargin);
        }
        this.addView(mListView);

        if (alphabetLayout != null)
        {
            this.addView(alphabetLayout);
            this.addView(mTextView);
        }
    }

    public void invalidateView()
    {
        // Puts the strip back on its fully transparent background (alpha 00) and re-applies the
        // indicator background, the same state that ACTION_UP and a fresh build leave.
        if (alphabetLayout != null && mTextView != null)
        {
            alphabetLayout.setBackgroundColor(Color.parseColor("#00E0E0E0"));
            mTextView.setBackgroundResource(R.drawable.alpha_center_corner);
        }
    }

    private void initAlphabetLayout(Context mContext, int topMargin)
    {
        alphabetLayout = new LinearLayout(mContext);
        alphabetLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(convertDIP2PX(25), LayoutParams.FILL_PARENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER;
        params.rightMargin = convertDIP2PX(3);
        params.topMargin = convertDIP2PX(topMargin);
        params.bottomMargin = convertDIP2PX(30);

        mTextView.setBackgroundResource(R.drawable.alpha_center_corner);

        alphabetLayout.setPadding(convertDIP2PX(8), 0, convertDIP2PX(8), 0);
        alphabetLayout.setLayoutParams(params);
        alphabetLayout.setBackgroundColor(Color.parseColor("#00E0E0E0"));

        LinearLayout.LayoutParams weigthParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on every letter splits the strip height equally among them, which the touch
        // math relies on when it divides the height by length.
        weigthParams.weight = 1;
        weigthParams.gravity = Gravity.CENTER_HORIZONTAL;

        int size = indexArray.size();
        for (int i = 0; i < size; i++)
        {
            TextView textView = new TextView(mContext);


            if (indexArray.get(i).equals("荐"))
            {
                textView.setTextColor(Color.parseColor("#007ADF"));
            }
            else
            {
                textView.setTextColor(Color.parseColor("#007ADF"));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.getPaint().setFakeBoldText(true);
            textView.setText(indexArray.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(weigthParams);
            textView.setTag(i + 1);
            textView.getPaint().setFakeBoldText(true);
            alphabetLayout.addView(textView);
        }

        alphabetLayout.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        alphabetLayout.setBackgroundResource(R.drawable.alaph_list_corner);

                        // A zero length is replaced by 0.1, so the division below cannot divide by
                        // zero.
                        float offset = length == 0 ? 0.1f : length;

                        //获取Ontouch事件点点Y坐标
                        float fY = event.getY();

                        //获取LinearLayout的可移动范围高度
                        int h = alphabetLayout.getHeight();

                        //每一个字母文本的高度
                        float avg = h / offset;

                        //获取所要定位的字母坐标
                        int i = (int) (fY / avg);

                        // The index is the touched row. For example, height 520 with 26
                        // entries gives rows of 20 px, so y = 50 gives 2. The index is
                        // clamped to 0..length-1, so touches beyond the strip map to the first or
                        // last entry.
                        if (i >= length)
                        {
                            i = length - 1;
                        }
                        else if (i < 0)
                        {
                            i = 0;
                        }

                        //定位浮动条,并得到section起始位置
                        int position = positionListener.getPosition(indexArray.get(i));

                        if (position != AlphabetPositionListener.UNKNOW)
                        {
                            // The listener's position is shifted by one, and
                            // RefreshPinnedHeaderListView gets one more. For example, a section at
                            // 4 selects 5, or 6 in the pinned-header list.
                            position = position + 1;
                            mTextView.setText(indexArray.get(i));
                            mTextView.setVisibility(View.VISIBLE);
                            // Removing the pending hide first restarts the timer, so the indicator
                            // stays up for indicatorDuration after the latest touch.
                            mHandler.removeCallbacks(mHideIndicator);
                            mHandler.postDelayed(mHideIndicator, indicatorDuration);
                            if (mListView instanceof ExpandableListView)
                            {
                                ((ExpandableListView) mListView).setSelectedGroup(position);
                            }
                            else
                            {
                                if (mListView instanceof RefreshPinnedHeaderListView)
                                {
                                    mListView.setSelection(position + 1);
                                }
                                else
                                {
                                    mListView.setSelection(position);
                                }
                            }
                        }
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    {
                        alphabetLayout.setBackgroundColor(Color.parseColor("#00E0E0E0"));
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:
                    {
                        //获取每个字母文本的高度
                        int textHeight = (alphabetLayout.getHeight() / length);

                        //根据第一个字母文本高度的一半对事件点的Y轴坐标进去剪切
                        float finalY = (event.getY() + textHeight / 2);

                        //根据事件点的Y坐标和每个字母文本的高度剪切成对应的字母索引
                        int i = (int) (finalY / (float) (textHeight));

                        // Adding half a row, dividing and subtracting one gives floor(y / h -
                        // 0.5). With 20 px rows, y = 45 gives 55 / 20 = 2 and then 1, while
                        // ACTION_DOWN maps the same y to 2. So while dragging, row k is picked
                        // from the middle of row k to the middle of row k + 1.
                        i = i - 1;
                        if (i >= length)
                        {
                            i = length - 1;
                        }
                        else if (i < 0)
                        {
                            i = 0;
                        }

                        //定位浮动条
                        int position = positionListener.getPosition(indexArray.get(i)) + 1;

                        if (position != AlphabetPositionListener.UNKNOW)
                        {
                            mTextView.setText(indexArray.get(i));
                            mTextView.setVisibility(View.VISIBLE);
                            mHandler.removeCallbacks(mHideIndicator);
                            mHandler.postDelayed(mHideIndicator, indicatorDuration);
                            if (mListView instanceof ExpandableListView)
                            {
                                ((ExpandableListView) mListView).setSelectedGroup(position);
                            }
                            else
                            {
                                if (mListView instanceof RefreshPinnedHeaderListView)
                                {
                                    mListView.setSelection(position + 1);
                                }
                                else
                                {
                                    mListView.setSelection(position);
                                }
                            }
                        }
                        break;
                    }

                    default:
                    {
                        break;
                    }
                }
                // Returning true consumes ACTION_DOWN, which keeps ACTION_MOVE and ACTION_UP
                // coming to this strip.
                return true;
            }
        });
    }

    public int convertDIP2PX(float paramFloat)
    {
        // Rounds half away from zero: at density 1.5, 25 dp becomes 37.5 + 0.5 = 38 px, and -3 dp
        // becomes -4.5 - 0.5 = -5 px.
        return (int) (screenDensity * paramFloat + (paramFloat >= 0.0F ? 1 : -1) * 0.5F);
    }

    public interface AlphabetPositionListener
    {
        /**
         * Sentinel from getPosition for which a touch-down leaves both the list and the indicator
         * unchanged.
         */
        int UNKNOW = -1;

        /**
         * 根据字母获取列表该段起始位置
         */
        int getPosition(String contentAlphabet);
    }

    /**
     * A single shared instance lets removeCallbacks cancel the pending hide before a new one is
     * posted.
     */
    private final class HideIndicator implements Runnable
    {
        @Override
        public void run()
        {
            mTextView.setVisibility(View.INVISIBLE);
        }
    }
}
