/*
 * Holds the views of one car card and opens detail screens from its three buttons. The constructor
 * finds each child view and registers the holder as click listener for the params, inside and
 * outside buttons. onClick reads the car from the tapped view's tag, so those buttons must carry
 * their SerialsEntity as tag. like and dislike are the badges that AiCarSelectActivity shows or
 * hides while a card is dragged.
 */
package cn.com.fentara.android.browser.module.aicar;

import android.content.ComponentName;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;

public class AiCarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView image;
    TextView name;
    TextView price;
    TextView rank;
    TextView recommend_title;
    TextView recommend_content;
    CarScoreView carScoreView;
    TextView discount;
    /**
     * Badges toggled by the activity's onChildDraw while this card is swiped.
     */
    ImageView like;
    ImageView dislike;
    TagLayout tagLayout;
    ImageView params;
    ImageView inside;
    ImageView outside;


    public AiCarViewHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.image);
        name = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.name);
        price = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.price);
        discount = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.discount);
        rank = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.rank);
        recommend_content = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.recommend_content);
        recommend_title = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.recommend_title);
        carScoreView = (CarScoreView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.score_content);
        like = (ImageView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.item_like);
        dislike = (ImageView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.item_dislike);
        tagLayout = (TagLayout) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.comment);
        params = (ImageView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.params);
        params.setOnClickListener(this);
        inside = (ImageView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.inside);
        inside.setOnClickListener(this);
        outside = (ImageView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.outside);
        outside.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One intent serves all three buttons: each branch sets its target screen and extras, and
        // the intent is started after the branches.
        Intent intent = new Intent();
        SerialsEntity entity = (SerialsEntity) v.getTag();
        int id = v.getId();
        if (id == cn.com.dalbelia.android.browser.R.id.params) {
            intent.setComponent(new ComponentName(v.getContext(), CarSerialParamsActivity.class));
            // The serial id is sent as a String.
            intent.putExtra("id", entity.getSerialId() + "");//车系id
            intent.putExtra("carSerialTitle", entity.getSerialName());//车系名称
            intent.putStringArrayListExtra("ids", entity.getIds());
            Mofang.onExtEvent(v.getContext(), 11156, "event", null, 0, null, null, null);

        } else if (id == cn.com.dalbelia.android.browser.R.id.inside) {
            // inside and outside both open the full-screen 3D web page; they differ only in which
            // link of the car is passed as "url".
            intent.setComponent(new ComponentName(v.getContext(), FullScreenWebView3DActivity.class));
            intent.putExtra("url", entity.getFullviewLink());
            Mofang.onExtEvent(v.getContext(), 11155, "event", null, 0, null, null, null);

        } else if (id == cn.com.dalbelia.android.browser.R.id.outside) {
            intent.setComponent(new ComponentName(v.getContext(), FullScreenWebView3DActivity.class));
            intent.putExtra("url", entity.getAppearFullviewLink());
            Mofang.onExtEvent(v.getContext(), 11154, "event", null, 0, null, null, null);
        }
        v.getContext().startActivity(intent);
    }
}
