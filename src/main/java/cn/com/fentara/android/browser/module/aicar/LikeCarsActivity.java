/*
 * Shows a list of car series passed in the intent extra "cars" and lets the user act on each row:
 * open its detail, photo or parameter screens, ask for a price or book a test drive, long-press to
 * delete it through a bottom dialog, or tap rows to pick two series for a side-by-side comparison.
 * The list `likecars` is the adapter's data, and the delete handler changes it directly.
 * `selectedCars` holds the serial ids, as strings, of the picked rows. The `AiDialog` carries the
 * position to delete from the long-press to the delete button. The current list is written to
 * preferences as JSON, with an exit timestamp, both when state is saved and when the activity is
 * destroyed.
 */
package cn.com.fentara.android.browser.module.aicar;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.module.inforCenter.PreferencesSettingActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class LikeCarsActivity extends FragmentActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_cars);
        // After recreation the fragment manager restores the dialog under tag "h", which
        // onLongClick also uses. Picking it up here lets the delete and cancel branches reach it.
        // On a first launch this is null.
        dialog = (AiDialog) getSupportFragmentManager().findFragmentByTag("h");
        margin = getResources().getDimensionPixelOffset(R.dimen.margin20);
        likecars = getIntent().getParcelableArrayListExtra("cars");
        // The no-data layout is shown for an empty list, but the recycler view is still set up so
        // later calls to the adapter work.
        if (likecars.size() == 0) {
            findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
        }
        vs = (TextView) findViewById(R.id.vs);
        initRecyclerView();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Deletions made on this screen live only in `likecars`, so the list is stored here and
        // again in onDestroy to keep them.
        PreferencesUtils.setPreferences(this, "dalbelia", "likecars", JsonUtils.toJson(likecars));
        PreferencesUtils.setPreferences(this, "smart", "exitTime", System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page event whose code depends on whether the list is empty.
        Mofang.onExtEvent(this, likecars.size() == 0 ? 11022 : 11021, "page", null, 0, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferencesUtils.setPreferences(this, "dalbelia", "likecars", JsonUtils.toJson(likecars));
        PreferencesUtils.setPreferences(this, "smart", "exitTime", System.currentTimeMillis());
    }

    @Override
    public void onBackPressed() {
        // When `Env.mainTaskId` is -1, this task is sent to the background. Otherwise the task
        // with that id is brought to the front. In neither case is the activity finished, so the
        // close button, which calls this, does not end it either.
        if (Env.mainTaskId == -1) {
            moveTaskToBack(true);
        } else {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                am.moveTaskToFront(Env.mainTaskId, 0);
            }
        }
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new LikeCarAdapter());
        // Each row gets `margin` on the left and right; only the vertical spacing varies. With
        // `margin` = 40px, the first row gets top 40 and bottom 0, middle rows get top 20 and
        // bottom 0, and the last row gets top 20 and bottom 120. When there is a single row,
        // position 0 matches first, so it gets no large bottom gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.set(margin, margin, margin, 0);
                } else if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(margin, margin / 2, margin, margin * 3);
                } else {
                    outRect.set(margin, margin / 2, margin, 0);
                }
            }
        });
    }

    /**
     * Handles clicks from the activity layout and from the dialog layout, told apart by view id.
     * The dialog's delete and cancel branches assume `dialog` is already set by onLongClick or
     * onCreate.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Removes the row at the position saved by onLongClick. The "" + id form matches
                // the string tags set in onBindViewHolder, so a deleted series that was picked
                // also leaves `selectedCars`, and the compare button is re-checked.
                SerialsEntity remove = likecars.remove(dialog.toDelete);
                if (selectedCars.remove("" + remove.getSerialId())) {
                    vs.setEnabled(selectedCars.size() < 2 ? false : true);
                }
                // The list is changed before this notify call, so the adapter's count already
                // matches when the removal animates.
                recyclerView.getAdapter().notifyItemRemoved(dialog.toDelete);
                dialog.dismiss();
                if (likecars.size() == 0) {
                    findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                }
                Mofang.onExtEvent(view.getContext(), 11161, "event", null, 0, null, null, null);
                break;
            case com.aliyun.demo.R.id.close:
                onBackPressed();
                Mofang.onExtEvent(view.getContext(), 11159, "event", null, 0, null, null, null);
                break;
            case R.id.vs:
                // The code enables `vs` only when `selectedCars` holds two ids, so indexes 0 and 1
                // are both present here.
                Intent intent1 = new Intent(this, CarsCompeteActivity.class);
                intent1.putExtra("sid1", selectedCars.get(0));
                intent1.putExtra("sid2", selectedCars.get(1));
                startActivity(intent1);
                Mofang.onExtEvent(view.getContext(), 11166, "event", null, 0, null, null, null);
                break;
            case com.aliyun.demo.R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.no_data_reset:
            // Both reset buttons end this screen and open the preference settings with type 1.
            // Only the reported event code differs between them.
            case R.id.reset:
                finish();
                Intent intent = new Intent(view.getContext(), PreferencesSettingActivity.class);
                intent.putExtra("type", 1);
                view.getContext().startActivity(intent);
                Mofang.onExtEvent(view.getContext(), view.getId() == R.id.no_data_reset ? 11170 : 11160, "event", null, 0, null, null, null);
                break;
            case R.id.friend:
                Mofang.onExtEvent(view.getContext(), 11167, "event", null, 0, null, null, null);
                break;
        }
    }

    /**
     * Bottom sheet that confirms deleting one row. `toDelete` is the adapter position: onLongClick
     * writes it and the activity's delete branch reads it. It is kept in the saved state so a
     * recreated dialog still points at the same row.
     */
    public static class AiDialog extends DialogFragment {
        private int toDelete;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // Falls back to the current value when the key is absent.
                toDelete = savedInstanceState.getInt("toDelete", toDelete);
            }
            setCancelable(true);
            setStyle(STYLE_NO_FRAME, R.style.NoTitleBar);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("toDelete", toDelete);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            // Makes the dialog window full width and pinned to the bottom, with a white background
            // and a 50% dim behind it. Assigning `flags` replaces every window flag with
            // `FLAG_DIM_BEHIND` alone.
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.find_car_result_anim;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            getDialog().setCanceledOnTouchOutside(true);
            return inflater.inflate(R.layout.ai_dialog, null);
        }
    }

    /**
     * One row. A tap on the row toggles its selection for comparison, and a long press opens the
     * delete dialog. The buttons inside read their `SerialsEntity` from the tag that
     * onBindViewHolder sets, so they always act on the entity currently bound.
     */
    public class LikeCarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView image;
        TextView name;
        TextView price;
        TextView match;
        TextView content;
        TextView ask_price;
        TextView photos;
        TextView params;

        public LikeCarViewHolder(View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
            image = (ImageView) itemView.findViewById(com.aliyun.demo.R.id.image);
            image.setTranslationX(margin);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            match = (TextView) itemView.findViewById(R.id.match);
            ask_price = (TextView) itemView.findViewById(R.id.ask_price);
            ask_price.setOnClickListener(this);
            content = (TextView) itemView.findViewById(R.id.content);
            content.setOnClickListener(this);

            photos = (TextView) itemView.findViewById(com.aliyun.demo.R.id.photo);
            photos.setOnClickListener(this);

            params = (TextView) itemView.findViewById(R.id.params);
            params.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ask_price:
                    SerialsEntity serial = (SerialsEntity) view.getTag();
                    // A sell status of 4 opens the test-drive booking, and 1 or 3 opens the price
                    // query. Any other status opens nothing but still reports the event. Binding
                    // disables this button for statuses 0 and 2.
                    if (serial.getSellStatus() == 4) {
                        toCarModelReserveDriveActivity(serial);
                    } else if (serial.getSellStatus() == 1 || serial.getSellStatus() == 3) {
                        toCarModelReservePriceActivity(serial);
                    }
                    Mofang.onExtEvent(view.getContext(), 11165, "event", null, 0, null, null, null);
                    break;
                case R.id.content:
                    SerialsEntity carSerial = (SerialsEntity) view.getTag();
                    Intent intent = new Intent(view.getContext(), CarSerialActivity.class);
                    intent.putExtra("id", carSerial.getSerialId() + "");
                    view.getContext().startActivity(intent);
                    Mofang.onExtEvent(view.getContext(), 11162, "event", null, 0, null, null, null);
                    break;
                case com.aliyun.demo.R.id.photo:
                    SerialsEntity carPhoto = (SerialsEntity) view.getTag();
                    Intent photoIntent = new Intent(view.getContext(), CarPhotoAllActivity.class);
                    photoIntent.putExtra("carSerialId", carPhoto.getSerialId() + "");
                    photoIntent.putExtra("where", "CarSerialActivity");
                    view.getContext().startActivity(photoIntent);
                    Mofang.onExtEvent(view.getContext(), 11163, "event", null, 0, null, null, null);
                    break;
                case R.id.params:
                    SerialsEntity paramsSerial = (SerialsEntity) view.getTag();
                    Intent paramsIntent = new Intent(view.getContext(), CarSerialParamsActivity.class);
                    paramsIntent.putExtra("id", paramsSerial.getSerialId() + "");
                    paramsIntent.putExtra("carSerialTitle", paramsSerial.getSerialName());
                    paramsIntent.putStringArrayListExtra("ids", paramsSerial.getIds());
                    view.getContext().startActivity(paramsIntent);
                    Mofang.onExtEvent(view.getContext(), 11164, "event", null, 0, null, null, null);
                    break;
                case R.id.item_root:
                    // A third pick is refused with a toast, while un-picking is always allowed, so
                    // `selectedCars` never grows past two through this path. For example, with two
                    // rows picked, tapping a third shows the toast and returns; tapping a picked
                    // row clears it, leaves one id, and disables `vs`.
                    if (selectedCars.size() >= 2 && !view.isSelected()) {
                        Toast.makeText(view.getContext(), "最多只可选择2个车系", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    view.setSelected(!view.isSelected());

                    if (view.isSelected()) {
                        selectedCars.add((String) view.getTag());
                    } else {
                        // The row tag is the serial id string, so `remove(Object)` matches by
                        // equality rather than by index.
                        selectedCars.remove(view.getTag());
                    }
                    vs.setEnabled(selectedCars.size() < 2 ? false : true);
                    break;
            }
        }

        /**
         * 获取预约试驾
         */
        private void toCarModelReserveDriveActivity(SerialsEntity serial) {
            CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
            // The serial id is passed as a string, together with the photo, series name and target
            // activity class, for `CarModelService` to start the booking screen.
            carModelParams.setCarSerialId(serial.getSerialId() + "")
                    .setCarModelPhoto(serial.getBaiPic())
                    .setCls(CarModelReserveDriveActivity.class)
                    .setCarSerialName(serial.getSerialName());
            CarModelService.toCarModelReserveDriveActivity(LikeCarsActivity.this, carModelParams);
        }

        /**
         * 获取预约底价
         */
        private void toCarModelReservePriceActivity(SerialsEntity serial) {
            CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
            carModelParams.setCarSerialId(serial.getSerialId() + "")
                    .setCarModelPhoto(serial.getBaiPic())
                    .setCls(CarModelQueryPriceActivity.class)
                    .setCarSerialName(serial.getSerialName());
            CarModelService.toCarModelQueryPriceActivity(LikeCarsActivity.this, carModelParams, "询底价");
        }

        @Override
        public boolean onLongClick(View view) {
            // One dialog instance is created lazily and then reused. Its position comes from the
            // long-pressed row, and it is added under tag "h" so that onCreate can find it after
            // recreation. Returning true consumes the long press, so the row's click toggle does
            // not also fire.
            if (dialog == null) dialog = new AiDialog();
            dialog.toDelete = recyclerView.getChildAdapterPosition(view);
            getSupportFragmentManager().beginTransaction().add(dialog, "h").commit();
            return true;
        }
    }

    /**
     * Reads straight from `likecars` with no copy, so every change to that list needs a matching
     * notify call, as the delete branch makes.
     */
    public class LikeCarAdapter extends RecyclerView.Adapter<LikeCarViewHolder> {

        @Override
        public LikeCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LikeCarViewHolder(View.inflate(LikeCarsActivity.this, R.layout.ai_like_car_item, null));
        }

        @Override
        public void onBindViewHolder(LikeCarViewHolder holder, int position) {
            SerialsEntity serial = likecars.get(position);
            ImageLoader.load(serial.getBaiPic(), holder.image, null, null);
            holder.name.setText(serial.getSerialName());
            holder.price.setText(serial.getPrice());
            holder.match.setText("匹配度：" + serial.getMatch());
            // The row root is tagged with the id string, used for selection, while the child
            // buttons are tagged with the entity itself. Selection is re-applied from
            // `selectedCars` because recycled holders would otherwise keep the state of another
            // row.
            holder.itemView.setTag(serial.getSerialId() + "");
            holder.itemView.setSelected(selectedCars.contains(serial.getSerialId() + ""));
            holder.content.setTag(serial);
            holder.photos.setTag(serial);
            holder.params.setTag(serial);
            holder.ask_price.setTag(serial);
            // Status 4 shows the test-drive label and every other status shows the price label.
            // The button is enabled for every status except 0 and 2.
            if (serial.getSellStatus() != 4) {
                holder.ask_price.setText("获取底价");
            } else {
                holder.ask_price.setText("预约试驾");
            }
            holder.ask_price.setEnabled(serial.getSellStatus() != 2 && serial.getSellStatus() != 0);
        }

        @Override
        public int getItemCount() {
            return likecars.size();
        }
    }

    private int margin;
    private TextView vs;
    private ArrayList<SerialsEntity> likecars;
    private ArrayList<String> selectedCars = new ArrayList<>();
    private RecyclerView recyclerView;
    private AiDialog dialog;
}
