/*
 * Binds the focus row of a live list, choosing the layout by how many focus items the data holds.
 * With exactly one item, a rounded image inside card cv opens that item's link when tapped. With
 * several, the data goes to the LiveFocusPro helper that manages recyclerView inside card cvs.
 * With none, every part is hidden. The row's attach and detach, and the single-item case, call the
 * helper's onResume and onPause, so the helper only runs while its multi-item list can be seen.
 */
package cn.com.fentara.android.browser.module.information.live;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LiveFoucsHolder extends BaseViewHolder implements View.OnClickListener {

    private final RecyclerView recyclerView;
    private ImageView imageView;

    private CardView  cv,cvs;

    public LiveFocusPro getLiveFocus() {
        return LiveFocus;
    }

    private LiveFocusPro LiveFocus;

    public LiveFoucsHolder(View itemView) {
        super(itemView);
        recyclerView=itemView.findViewById(R.id.rvLivefocus);
        imageView = itemView.findViewById(com.aliyun.demo.R.id.iv);

        // Clears any fling listener before the helper is built, because a SnapHelper throws
        // IllegalStateException when it is attached to a RecyclerView that already has one.
        recyclerView.setOnFlingListener(null);
        LiveFocus=new LiveFocusPro(recyclerView);
        cvs = itemView.findViewById(R.id.cvs);
        cv = itemView.findViewById(R.id.cv);

    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        onResume();
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        onPause();
    }

    public void setData(Object data){
        // The cast throws ClassCastException for any other type, and getFocus() must not return
        // null because its size is read at once.
        LiveFocusData livefocus = (LiveFocusData) data;
        if(livefocus.getFocus().size() ==1 ){
            InfoFocus infoFocus = livefocus.getFocus().get(0);
            try {
                // Corners are rounded by 20 pixels, and the same drawable serves as placeholder
                // and error image. The catch only covers exceptions Glide throws synchronously,
                // for example when the view's host is already destroyed, and then it shows that
                // drawable directly.
                Glide.with(imageView)
                        .load(infoFocus.getImage())
                        .apply(new RequestOptions()
                                .transform(new RoundedCorners( 20))
                                .placeholder(R.drawable.app_thumb_focus_720_280)
                                .error(R.drawable.app_thumb_focus_720_280))
                        .into(imageView);
            }catch (Exception e){
                if(null != imageView) {
                    imageView.setImageResource(R.drawable.app_thumb_focus_720_280);
                }
            }
            if(null != imageView) {
                imageView.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
            cv.setVisibility(View.VISIBLE);
            cvs.setVisibility(View.GONE);

            if(null != imageView) {
                // The lambda captures this binding's infoFocus, so a reused holder gets a new
                // listener on each bind. The view's context must be an Activity for the cast below
                // to succeed.
                imageView.setOnClickListener((view)-> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    String toUri =infoFocus.getToUri();
                    AppUriJumpUtils.dispatchByUrl((Activity) imageView.getContext(), null,(toUri), 0);
                });
            }

            // The multi-item list is hidden in this case, so its helper is paused even if the row
            // stays attached.
            onPause();
        }else if(livefocus.getFocus().size()>1){
            cv.setVisibility(View.GONE);
            cvs.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The helper gets the new data first and only then has its scroll reset, so the reset
            // applies to the new items.
            getLiveFocus().setData(livefocus);
            resetFocusScroll();
        }else{
            cv.setVisibility(View.GONE);
            cvs.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Forwards to the helper, which is created in the constructor and therefore present after
     * construction.
     */
    public void onResume(){
        if(null != LiveFocus) {
            LiveFocus.onResume();
        }

    }

    public void onPause(){
        if(null != LiveFocus) {
            LiveFocus.onPause();
        }
    }

    public void resetFocusScroll(){
        if(null != LiveFocus) {
            LiveFocus.resetFocusScroll();
        }
    }




    /**
     * Only reports the click to Sensors analytics and performs no navigation.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
