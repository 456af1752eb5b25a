/*
 * Spaces out video list rows: ordinary rows get 20 px of offset above and below, while rows whose
 * holder is a RecommendHolder get no offset and instead have two 20 px opaque light-gray bands
 * painted over them after the children are drawn.
 */
package cn.com.fentara.android.browser.module.video;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class VideoDecoration extends RecyclerView.ItemDecoration{

    private Paint paint;
    public VideoDecoration() {
        paint=new Paint();
        paint.setColor(0xfff8f8f8);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        for (int i=0;i<parent.getChildCount();i++){
            if (parent.getChildViewHolder(parent.getChildAt(i)) instanceof RecommendHolder) {
                // No offset was reserved, so the top band covers the row's first 20 px and the
                // second reaches 20 px below it; a row with top 100 and bottom 400 gets bands
                // 100–120 and 400–420.
                c.drawRect(0, parent.getChildAt(i).getTop(), parent.getMeasuredWidth(), parent.getChildAt(i).getTop() + 20, paint);
                c.drawRect(0, parent.getChildAt(i).getBottom(), parent.getMeasuredWidth(), parent.getChildAt(i).getBottom() + 20, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildViewHolder(view) instanceof RecommendHolder){
            outRect.set(0,0,0,0);
        }else{
            outRect.set(0,20,0,20);
        }
    }
}
