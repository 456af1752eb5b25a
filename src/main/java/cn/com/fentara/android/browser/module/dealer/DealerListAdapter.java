/*
 * Shows a list of nearby dealers in a RecyclerView. setData copies the given entries into the
 * adapter's own list, and each row is an inner Holder that fills its views from one entry,
 * including an area tag, qualification text, score, stars and a formatted distance. The Holder
 * keeps the last bound entry so its click handler acts on that row. Tapping the row opens a dealer
 * page, the guide button opens a map screen after a permission check, and the call button starts a
 * phone call through DealerViewHolder.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  /**
   * The adapter owns this copy of the rows. setData replaces its contents rather than keeping the
   * caller's list, so later changes to that list do not reach the adapter until setData is called
   * again.
   */
  private final ArrayList<NearDealer.DataEntity.DealersEntity> list = new ArrayList<>();

  private Activity activity;

  public DealerListAdapter(Activity activity) {
    this.activity = activity;
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating with a null parent means the item layout's root layout_width and layout_height are
    // not applied, so the layout manager's default params are used for the row.
    return new Holder(View.inflate(parent.getContext(), R.layout.dealer_near_item, null));
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    // Every view type gets the same Holder, so binding just hands the entry at this position to
    // it.
    holder.setData(list.get(position));
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * A null argument empties the list, and in either case every row is redrawn through
   * notifyDataSetChanged.
   */
  public void setData(List<NearDealer.DataEntity.DealersEntity> list) {
    this.list.clear();
    if (list != null) {
      this.list.addAll(list);
    }
    notifyDataSetChanged();
  }

  /**
   * Binds one entry and handles the three click targets wired in the constructor: the whole row,
   * the guide button and the call button.
   */
  private class Holder extends BaseViewHolder implements View.OnClickListener {

    private final ImageView logo;
    private final TextView name;
    private final TextView focus;
    private final TextView shop;
    private final TextView address;
    private final TextView score;
    private final TextView distance;
    private final TextView tag;
    private final StarView starView;
    /**
     * The entry last passed to setData. onClick and the map launcher read it, so a click acts on
     * whatever entry the recycled row currently shows.
     */
    private NearDealer.DataEntity.DealersEntity data;

    public Holder(View itemView) {
      super(itemView);
      logo = (ImageView) itemView.findViewById(R.id.logo);
      name = (TextView) itemView.findViewById(R.id.name);
      focus = (TextView) itemView.findViewById(R.id.focus);
      shop = (TextView) itemView.findViewById(R.id.shop);
      address = (TextView) itemView.findViewById(R.id.address);
      distance = (TextView) itemView.findViewById(R.id.distance);
      score = (TextView) itemView.findViewById(R.id.score);
      tag = itemView.findViewById(R.id.tag);
      starView = (StarView) itemView.findViewById(R.id.star);

      itemView.findViewById(R.id.guide).setOnClickListener(this);
      itemView.findViewById(R.id.call).setOnClickListener(this);
      itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Object data) {
      // The cast throws ClassCastException if anything other than a DealersEntity is bound.
      this.data = (NearDealer.DataEntity.DealersEntity) data;
      RecommandUtil.loadImage(this.data.getLogo(), logo, R.drawable.app_thumb_default_80_60);
      name.setText(this.data.getName());
      // An empty or null sale area hides the tag. The explicit GONE matters because a recycled row
      // may still show the tag from a previous entry.
      if (!TextUtils.isEmpty(this.data.getSaleArea())) {
        tag.setText(this.data.getSaleArea());
        tag.setVisibility(View.VISIBLE);
      } else {
        tag.setVisibility(View.GONE);
      }

      if (!TextUtils.isEmpty(this.data.getQualifactionStr())) {
        shop.setText(this.data.getQualifactionStr());
        shop.setVisibility(View.VISIBLE);
      } else {
        shop.setVisibility(View.GONE);
      }

      address.setText(this.data.getAddress());
      // Appending to an empty string turns the numeric score into its text form.
      score.setText(this.data.getScore() + "");
      starView.setScore(this.data.getScore());
      focus.setVisibility(this.data.isIsFocus() ? View.VISIBLE : View.GONE);

      // A zero or negative distance hides the label entirely.
      if (this.data.getDistance() <= 0) {
        distance.setVisibility(View.GONE);
      } else {
        distance.setVisibility(View.VISIBLE);
        String str;
        // Under 1000 the value is truncated to whole metres, so 850.7 shows "850m".
        if (this.data.getDistance() < 1000) {
          str = ((int) this.data.getDistance()) + "m";
        } else {
          // From 1000 up the distance is shown in kilometres with one decimal, so 2500 gives 2.5
          // and "2.5km". At 999000 or more, f reaches 999 and the label is capped at ">999km".
          float f = (float) this.data.getDistance() / 1000;
          if (f >= 1 && f < 999) {
            str = new DecimalFormat("##0.0").format(f) + "km";
          } else {
            str = ">999km";
          }
        }
        distance.setText(str);
      }
    }

    @Override
    public void onClick(View v) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      // A tap on the row itself chooses the target page and returns, so the id checks below are
      // only reached for the guide and call views.
      if (v == itemView) {
        Mofang.onExtEvent(v.getContext(), 13050, "event", null, 0, null, null, null);

        // Dealers whose vip is not -1 and whose qualifaction is 1 open DealerMainActivity. All
        // others open CarModelDealerActivity with an empty carSerialId. Both receive the id as a
        // string under dealerId.
        if (-1 != data.getVip() && 1 == data.getQualifaction()) {
          //跳转车商
          Bundle bundle = new Bundle();
          bundle.putString("dealerId", "" + data.getId());
          IntentUtils.startActivity(v.getContext(), DealerMainActivity.class, bundle);
        } else {
//                跳转车型经销商
          Bundle bundle = new Bundle();
          bundle.putString("dealerId", "" + data.getId());
          bundle.putString("carSerialId", "");
          IntentUtils.startActivity(v.getContext(), CarModelDealerActivity.class, bundle);
        }
        return;
      }
      int i = v.getId();
      if (i == R.id.guide) {

        toDealerMapActivity(data);
      } else if (i == R.id.call) {
        Mofang.onExtEvent(v.getContext(), 13051, "event", null, 0, null, null, null);
        DealerViewHolder.callPhone(v.getContext(), "", data.getPhone(), data.getId() + "");
      }
    }

    /**
     * The map screen is started only from onGranted, so nothing opens unless the handler reports
     * the permission as granted. The entry is final so the anonymous handler can read it when the
     * result arrives.
     */
    private void toDealerMapActivity(final NearDealer.DataEntity.DealersEntity dealer) {
      Permissions.checkPermissionAndRequest(itemView.getContext(), 0, new Permissions.OnPermissionHandler() {
        @Override
        public void onGranted(List<String> grantedPermissions, boolean isAlreadyGranted) {
          Mofang.onExtEvent(itemView.getContext(), 13052, "event", null, 0, null, null, null);
          Intent intent = new Intent(itemView.getContext(), CarModelDealerMapActivity.class);
          // getMapX and getMapY go under the keys jing and wei, followed by the name and address.
          intent.putExtra("jing", dealer.getMapX());
          intent.putExtra("wei", dealer.getMapY());
          intent.putExtra("name", dealer.getName());
          intent.putExtra("address", dealer.getAddress());
          itemView.getContext().startActivity(intent);
        }
      });
    }
  }

}
