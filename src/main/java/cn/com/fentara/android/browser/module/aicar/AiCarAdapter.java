/*
 * Adapter for a stack of car cards. The liked list is read from preferences when the adapter is
 * built and written back only when saveDatas is called. addData puts new cars at the back of the
 * stack. like and dislike remove a card by position, and like also moves the car to the front of
 * the liked list. When the last card is removed, LikeCarsActivity is started with the liked list
 * and the host activity finishes. AiCarLayoutManager reads SPEED and D_SCALE to draw the stack.
 */
package cn.com.fentara.android.browser.module.aicar;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.utils.JsonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Liked cars are kept as a JSON list under "dalbelia" / "likecars" in preferences.
 */
public class AiCarAdapter extends RecyclerView.Adapter<AiCarViewHolder> {
    /**
     * Extra downward offset in pixels per stack level, added by AiCarLayoutManager to a share of
     * the card height.
     */
    public static final int SPEED = 20;
    /**
     * Scale factor per stack level. Two levels back a card is 0.9 × 0.9 = 0.81 of full size.
     */
    public static final double D_SCALE = 0.9;

    private ArrayList<SerialsEntity> allDatas = new ArrayList<>();
    private Activity context;
    /**
     * Most recently liked car first.
     */
    private ArrayList<SerialsEntity> likeCars;


    public AiCarAdapter(Activity context) {
        this.context = context;
        // The "[]" default yields an empty list when nothing has been saved yet.
        likeCars = new Gson().fromJson(PreferencesUtils.getPreference(context, "dalbelia", "likecars", "[]"), new TypeToken<ArrayList<SerialsEntity>>() {
        }.getType());
    }

    @NonNull
    @Override
    public AiCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the card has no layout params, and RecyclerView gives it
        // the layout manager's default size.
        return new AiCarViewHolder(View.inflate(parent.getContext(), R.layout.ai_select_car_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull AiCarViewHolder holder, int position) {
        SerialsEntity carInfo = allDatas.get(position);
        ImageLoader.load(carInfo.getBaiPic(), holder.image ,R.drawable.app_thumb_default_80_60,R.drawable.app_thumb_default_80_60,null);
        holder.name.setText(carInfo.getSerialName());
        holder.price.setText(carInfo.getPrice());
        // Like and dislike marks are hidden on every card as it is bound.
        holder.like.setVisibility(View.GONE);
        holder.dislike.setVisibility(View.GONE);
        if (carInfo.getModelDiscount() > 0) {
            holder.discount.setVisibility(View.VISIBLE);
            // The discount is shown with the 万 unit appended, for example 1.5万.
            holder.discount.setText(carInfo.getModelDiscount() + "万");
        } else {
            holder.discount.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(carInfo.getSaleText())) {
            // INVISIBLE keeps the rank's space, unlike GONE used for the other fields.
            holder.rank.setVisibility(View.INVISIBLE);
        } else {
            holder.rank.setVisibility(View.VISIBLE);
            holder.rank.setText(carInfo.getSaleText());
        }
        if (TextUtils.isEmpty(carInfo.getAdvantage())) {
            holder.recommend_content.setVisibility(View.GONE);
            holder.recommend_title.setVisibility(View.GONE);
        } else {
            holder.recommend_content.setVisibility(View.VISIBLE);
            holder.recommend_content.setText(carInfo.getAdvantage());
            holder.recommend_title.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(carInfo.getAppearFullviewLink())) {
            holder.outside.setVisibility(View.GONE);
        } else {
            holder.outside.setVisibility(View.VISIBLE);
            // The tag carries the car, so a click on this view can read which car it belongs to.
            holder.outside.setTag(carInfo);
        }

        if (TextUtils.isEmpty(carInfo.getFullviewLink())) {
            holder.inside.setVisibility(View.GONE);
        } else {
            holder.inside.setVisibility(View.VISIBLE);
            holder.inside.setTag(carInfo);
        }
        if (carInfo.getSaleModels() != null && carInfo.getSaleModels().size() > 0) {
            holder.params.setVisibility(View.VISIBLE);
            holder.params.setTag(carInfo);
        } else {
            holder.params.setVisibility(View.GONE);
        }
        holder.tagLayout.setData(carInfo.getCommentTags());
        holder.carScoreView.setData(carInfo.getAverageScore(), carInfo.getAveragePowerScore(), carInfo.getAverageConfigurationScore(), carInfo.getAverageComfortableScore(), carInfo.getAverageSpaceScore());
    }


    @Override
    public int getItemCount() {
        return allDatas.size();
    }

    public void addData(List<SerialsEntity> datas) {
        if (datas != null) {
            for (SerialsEntity data : datas) {
                // Inserting each car at index 0 reverses the batch: [A, B, C] becomes [C, B, A,
                // …old]. Because the last item is drawn in front, new cars go to the back of the
                // stack.
                allDatas.add(0, data);
            }
            notifyDataSetChanged();
        }
    }

    public void like(int position) {
        SerialsEntity remove = allDatas.remove(position);
        // Any equal entry is removed first, so the car appears once, at the front.
        if (likeCars.contains(remove)) {
            likeCars.remove(remove);
        }
        likeCars.add(0, remove);
        notifyItemRemoved(position);
        // With no cards left, the liked list is shown and the host activity is closed.
        if (getItemCount() == 0) {
            Intent intent = new Intent(context, LikeCarsActivity.class);
            intent.putParcelableArrayListExtra("cars", likeCars);
            context.startActivity(intent);
            context.finish();
        }
    }


    /**
     * Dislike only drops the card; the liked list is unchanged.
     */
    public void dislike(int position) {
        allDatas.remove(position);
        notifyItemRemoved(position);
        if (getItemCount() == 0) {
            Intent intent = new Intent(context, LikeCarsActivity.class);
            intent.putParcelableArrayListExtra("cars", likeCars);
            context.startActivity(intent);
            context.finish();
        }
    }

    public void saveDatas() {
        // Writes to the same preference key the constructor reads from.
        PreferencesUtils.setPreferences(context, "dalbelia", "likecars", JsonUtils.toJson(likeCars));
    }

    public int getAllDataSize() {
        return allDatas.size();
    }
}
