/*
 * Shows the car series from the "cars" intent extra as a stack of swipeable cards, with a "第n辆 /
 * 共m辆" counter above them. A card is judged in one of two ways. A swipe goes through the
 * ItemTouchHelper callback, which calls adapter.like or adapter.dislike right away. A tap on the
 * like or dislike button first runs handlerAnimation, and onAnimationEnd then judges the adapter's
 * last item. Both paths then call setIndex. clickViewId carries the tapped button from onClick to
 * the animation code, and the stacked look lives in each child's translation and scale, which
 * onChildDraw and handlerAnimation both adjust.
 */
package cn.com.fentara.android.browser.module.aicar;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * Ai选车
 */

public class AiCarSelectActivity extends Activity implements Animator.AnimatorListener {

    /**
     * Cars taken from the "cars" extra; its size is the total shown in the counter and the upper
     * bound of currentIndex.
     */
    private ArrayList<SerialsEntity> aiCar;
    private RecyclerView recyclerView;
    private AiCarAdapter adapter;
    private TextView indexView;
    /**
     * Card number shown in the counter; it starts at 0, so the setIndex call at the end of
     * onCreate shows 1.
     */
    private int currentIndex = 0;

    /**
     * Times of the last accepted like and dislike taps. Both buttons share one debounce window.
     */
    private long likeLastClick,disLastClick;
    /**
     * Guide overlay, inflated and added to the decor view only while the "ai_first" preference is
     * still true, and removed when R.id.guide is tapped.
     */
    private View guideView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let content draw under the status bar, which is why the root gets top
        // padding of the status bar height below.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_ai_select_car);
        findViewById(R.id.root).setPadding(0,Env.statusBarHeight,0,0);
        aiCar = getIntent().getParcelableArrayListExtra("cars");
        boolean isFirst = PreferencesUtils.getPreference(this,"dalbelia","ai_first",true);
        indexView = (TextView) findViewById(R.id.index);
        if(isFirst){
            guideView = View.inflate(this, R.layout.ai_select_car_guide, null);
            ((ViewGroup) getWindow().getDecorView()).addView(guideView);
            // The flag is cleared as soon as the guide is added, so the guide shows on one launch
            // only, even if it is never dismissed.
            PreferencesUtils.setPreferences(this,"dalbelia","ai_first",false);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new AiCarLayoutManager());
        adapter = new AiCarAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addData(aiCar);
        // Swipes are handled by the callback field below; it returns no drag flags, so cards
        // cannot be dragged to reorder.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        setIndex();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, 11013, "page", null, 0, null, null, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.saveDatas();
    }


    /**
     * Adds one to the counter and redraws it, stopping at the list size. With 5 cars, onCreate
     * shows 1 of 5, four judged cards bring it to 5 of 5, and later calls change nothing. The
     * total part is wrapped in a font tag so Html.fromHtml shows it in the lighter colour.
     */
    public void setIndex() {
        if (currentIndex < aiCar.size()) {
            currentIndex++;
            String str1 = "第" + currentIndex + "辆 ";
            String str2 = "/ 共" + aiCar.size() + "辆";
            indexView.setText(Html.fromHtml(str1 + "<font color=\"#c3d9ee\">" + str2 + "</font>"));
        }
    }

    private ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = 0;
            // start | end
            int swipeFlags = 48;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            // A card counts as swiped once it has moved a quarter of its size in the swipe
            // direction.
            return 0.25f;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            // The swiped card's own adapter position is judged, unlike the button path, which
            // always uses the last item.
            int position = viewHolder.getAdapterPosition();
            // 16: swiped toward start
            if (swipeDir == 16) {
                adapter.dislike(position);
                setIndex();
                Mofang.onExtEvent(AiCarSelectActivity.this, 11151, "event", null, 0, null, null, null);
            // 32: swiped toward end
            } else if (swipeDir == 32) {
                adapter.like(position);
                setIndex();
                Mofang.onExtEvent(AiCarSelectActivity.this, 11153, "event", null, 0, null, null, null);
            }

        }

        // Runs on every frame of a swipe. It shows the like badge while the card moves toward
        // positive dX, the dislike badge toward negative dX and neither at rest. It then lets the
        // cards beneath rise and grow as the drag gets longer.
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            AiCarViewHolder holder = (AiCarViewHolder) viewHolder;
            if(dX>0){
                holder.like.setVisibility(View.VISIBLE);
                holder.dislike.setVisibility(View.GONE);
            }else if(dX<0){
                holder.like.setVisibility(View.GONE);
                holder.dislike.setVisibility(View.VISIBLE);
            }else{
                holder.like.setVisibility(View.GONE);
                holder.dislike.setVisibility(View.GONE);
            }
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                // Drag length divided by 5 and capped at one stack step, height*0.05+20. With a
                // 1000 px card the step is 70, and a 175 px drag gives 35, half a step.
                float distance = (float) Math.sqrt(dY * dY + dX * dX) / 5;
                if(distance > child.getHeight()*0.05f+20){
                    distance = child.getHeight()*0.05f+20;
                }
                // Only children other than the dragged card are restacked, and only those near the
                // top of the stack or any child when fewer than 4 cards remain. Every other child,
                // the dragged card included, falls back to the default onChildDraw, which moves
                // the dragged card by dX and dY.
                if (child != viewHolder.itemView && (recyclerView.getChildAdapterPosition(child) > (recyclerView.getChildCount() - 4) || adapter.getAllDataSize() < 4)) {
                    // With k = childCount-1-i places below the top, a card rests k steps down at
                    // scale 0.9^k, and the drag eases both. In the 70 px example, the card one
                    // place down moves from 70 to 35 and scales by 0.9^0.5, about 0.95.
                    child.setTranslationY(-distance + (recyclerView.getChildCount() - 1 - i) * (child.getHeight()*0.05f+20));
                    child.setScaleX((float) Math.pow(0.9, (recyclerView.getChildCount() - 1 - i - distance / (child.getHeight()*0.05f+20))));
                    child.setScaleY((float) Math.pow(0.9, (recyclerView.getChildCount() - 1 - i - distance / (child.getHeight()*0.05f+20))));
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        }
    };

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Judges the adapter's last item, the card handlerAnimation slid off; the count check
        // skips the call when no cards remain.
        if(clickViewId == R.id.like){
            if (adapter.getItemCount()>0){
                adapter.like(adapter.getItemCount()-1);
                setIndex();
            }
        }else if(clickViewId == R.id.dislike){
            if (adapter.getItemCount()>0) {
                adapter.dislike(adapter.getItemCount() - 1);
                setIndex();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


    /**
     * Plays a button tap on screen and touches only the top three children. Each lower card moves
     * up one step and grows by 1/0.9, capped at its rest values of 0 and 1, over 300 ms. The top
     * card tilts 15 degrees and slides 1.25 screen widths, toward positive x for like and negative
     * for dislike. Only that slide has the activity as its listener, so the data change waits for
     * onAnimationEnd.
     */
    private void handlerAnimation() {
        int index = 0;
        if (recyclerView.getChildCount() - 3 >= 1) {
            index = recyclerView.getChildCount() - 3;
        }
        for (int i = index; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (i < recyclerView.getChildCount() - 1) {
                float scaleX = child.getScaleX() * (1 / 0.9f);
                if(scaleX > 1) scaleX = 1;
                float translationY = child.getTranslationY() - (20 + child.getHeight()*0.05f);
                if(translationY < 0)translationY = 0;
                child.animate()
                        .scaleX(scaleX)
                        .scaleY(scaleX)
                        .translationY(translationY)
                        .setDuration(300)
                        .start();
            }else {
                ViewPropertyAnimator animator = child.animate()
                        .rotation(clickViewId == R.id.like?15:-15);
                float step = clickViewId == R.id.like?Env.screenWidth*1.25f:-Env.screenWidth*1.25f;
                animator.translationXBy(step)
                        .setDuration(300)
                        .setListener(AiCarSelectActivity.this)
                        .start();
            }
        }
    }

    /**
     * Last button accepted in onClick; handlerAnimation and onAnimationEnd read it to choose like
     * or dislike, so it must be set before handlerAnimation runs.
     */
    private int clickViewId;
    /**
     * Click handler for the layout's buttons. R.id.skip sends the whole task to the background
     * instead of finishing only this screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case com.aliyun.demo.R.id.back:
                onBackPressed();
                Mofang.onExtEvent(this, 11148, "event", null, 0, null, null, null);
                break;
            case R.id.skip:
                moveTaskToBack(true);
                Mofang.onExtEvent(this, 11149, "event", null, 0, null, null, null);
                break;
            case R.id.like:
                // Taps within 500 ms of the last accepted like or dislike are ignored, so a new 300 ms
                // fly-off cannot start while the last one runs.
                if(System.currentTimeMillis()-likeLastClick > 500 && System.currentTimeMillis()-disLastClick > 500){
                    likeLastClick = System.currentTimeMillis();
                    clickViewId = v.getId();
                    handlerAnimation();
                    Mofang.onExtEvent(this, 11152, "event", null, 0, null, null, null);
                }
                break;
            case R.id.dislike:
                if(System.currentTimeMillis()-disLastClick > 500 && System.currentTimeMillis()-likeLastClick > 500){
                    disLastClick = System.currentTimeMillis();
                    clickViewId = v.getId();
                    handlerAnimation();
                    Mofang.onExtEvent(this, 11150, "event", null, 0, null, null, null);
                }
                break;
            case R.id.guide:
                ((ViewGroup)getWindow().getDecorView()).removeView(guideView);
                break;
        }
    }
}
