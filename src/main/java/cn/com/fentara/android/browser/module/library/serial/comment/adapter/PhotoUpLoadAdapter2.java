/*
 * Drives a photo-picking grid for a comment form. Each PhotoModel of type 0 shows an image with a
 * delete control, and one shared PhotoModel of type 99 renders as an add button in the same
 * layout. Deleting a photo removes it and puts the add button back while nine or fewer items
 * remain. Tapping add counts the photos, asks for storage permission if needed and opens
 * PhotoShowActivity for a result on the host Activity. Each tap is also reported to the optional
 * PhotoUpLoadListener. Holders read the touch listener when they are built, so setOnTouchListener
 * must be called before rows are created.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PhotoShowActivity;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.module.library.serial.comment.bean.PhotoModel;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;

public class PhotoUpLoadAdapter2 extends BaseMultiItemQuickAdapter<PhotoModel, PhotoUpLoadAdapter2.ImageViewHolder> {
    public static final int PERMISSION_READ_EXTERNAL_CODE = 295;

    private Activity mContext;

    private View.OnTouchListener onTouchListener;

    /**
     * The single add-button item, kept so the delete handling can find, remove or re-append this
     * same instance.
     */
    public PhotoModel addBtn;

    private PhotoUpLoadListener mPhotoUpLoadListener;

    public interface PhotoUpLoadListener {
        void onClickAdd();

        void onClickDelete();

        void onClickImage();
    }

    public void setPhotoUpLoadListener(PhotoUpLoadListener photoUpLoadListener) {
        mPhotoUpLoadListener = photoUpLoadListener;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * addData appends the button at the current end of the list, so it stays last only if it is
     * set after any photos already added.
     */
    public void setAddBtn(PhotoModel addBtn) {
        this.addBtn = addBtn;
        addData(addBtn);
    }

    /**
     * Passing null data starts the list empty; both view types share one layout, and the holder
     * switches which child views are visible.
     */
    public PhotoUpLoadAdapter2(Activity context, PhotoUpLoadListener photoUpLoadListener) {
        super(null);
        addItemType(99, R.layout.car_comment_select_photo_item);
        addItemType(0, R.layout.car_comment_select_photo_item);
        mContext = context;
        setPhotoUpLoadListener(photoUpLoadListener);
    }

    @Override
    protected void convert(ImageViewHolder holder, PhotoModel item) {
        // Type 99 shows only the add controls; every other type shows the image and delete views.
        holder.isShowBtn(item.type == 99);
        // Only photo rows load an image and record their model; the add row's holder never gets
        // data set here.
        if (item.type == 0) {
            try {
                // A local file path wins over a remote url, and the placeholder is used when both
                // are empty or loading throws.
                if (!TextUtils.isEmpty(item.localPath)) {
                    GlideUtils.loadFile(new File(item.localPath), holder.imageView, R.drawable.comment_photo);
                } else if (!TextUtils.isEmpty(item.url)) {
                    GlideUtils.loadImage(item.url, holder.imageView, R.drawable.comment_photo);
                } else {
                    holder.imageView.setImageResource(R.drawable.comment_photo);
                }
            } catch (Exception e) {
                holder.imageView.setImageResource(R.drawable.comment_photo);
            }

            holder.setData(item);
        }
    }

    /**
     * finalImageSize is the number of photos already chosen and 9 is the cap, so the picker knows
     * how many more it may allow; the result returns to the Activity with request code 0.
     */
    public void toPhotoShow(int finalImageSize) {
        Intent intent = new Intent(mContext, PhotoShowActivity.class);
        intent.putExtra("currentSize", finalImageSize);
        intent.putExtra("maxSize", 9);
        mContext.startActivityForResult(intent, 0);
        mContext.overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
    }

    /**
     * Opens the picker at once when WRITE_EXTERNAL_STORAGE is granted; otherwise it asks through
     * Permissions and opens the picker only from the onGranted callback.
     */
    private void checkPermission(int finalImageSize) {
        if (ContextCompat.checkSelfPermission(ContextHelper.application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            toPhotoShow(finalImageSize);
        } else {
            //申请读写SD卡权限
            Permissions.checkPermissionAndRequest(mContext, 1, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean allPermissionsGranted) {
                    toPhotoShow(finalImageSize);
                }
            });
        }
    }

    /**
     * An inner class, so it reaches the adapter's listeners, data and addBtn directly.
     */
    class ImageViewHolder extends BaseViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public ImageView deleteView;
        public View id_btn_view;
        public View add_picture;
        public View add_picture_hint;
        public int position;
        public PhotoModel data;

        public void setData(PhotoModel data) {
            // Stores the adapter position of data as of this bind.
            this.position = getItemPosition(data);
            this.data = data;
        }

        public void isShowBtn(boolean isShowBtn) {
            if (isShowBtn) {
                imageView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                add_picture.setVisibility(View.VISIBLE);
                add_picture_hint.setVisibility(View.VISIBLE);
                id_btn_view.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
                add_picture.setVisibility(View.GONE);
                add_picture_hint.setVisibility(View.GONE);
                id_btn_view.setVisibility(View.GONE);
            }
        }

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            deleteView = itemView.findViewById(R.id.delete);
            add_picture = itemView.findViewById(R.id.add_picture);
            add_picture_hint = itemView.findViewById(R.id.add_picture_hint);
            id_btn_view = itemView.findViewById(R.id.id_btn_view);
            deleteView.setOnClickListener(this);
            id_btn_view.setOnClickListener(this);
            imageView.setOnClickListener(this);

            // The listener is read only once, here, so a touch listener set after this holder was
            // built never reaches it.
            if (onTouchListener != null) {
                deleteView.setOnTouchListener(onTouchListener);
                id_btn_view.setOnTouchListener(onTouchListener);
            }
        }

        @Override
        public void onClick(View v) {

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            switch (v.getId()) {
                case R.id.delete:
                    // Example: with nine photos and no button, deleting one leaves eight items,
                    // which is not above nine, so the button is appended again; the contains check
                    // stops a second copy.
                    remove(data);
                    if (getDefItemCount() > 9) {
                        remove(addBtn);
                    } else {
                        if (!getData().contains(addBtn)) {
                            addData(addBtn);
                        }
                    }
                    if (mPhotoUpLoadListener != null) {
                        mPhotoUpLoadListener.onClickDelete();
                    }
                    break;
                case R.id.id_btn_view:
                    // Subtracts one for the add button itself, which is in the list whenever this
                    // view can be tapped; for example, four items give three photos, which is
                    // below nine, so the picker opens.
                    int finalImageSize = getDefItemCount() - 1;
                    if (finalImageSize < 9) {
                        checkPermission(finalImageSize);
                    } else {
                        ToastUtils.show("超过图片上线");
                    }
                    // The listener hears the add tap even when the limit toast was shown instead
                    // of the picker.
                    if (mPhotoUpLoadListener != null) {
                        mPhotoUpLoadListener.onClickAdd();
                    }
                    break;
                case R.id.img:
                    if (mPhotoUpLoadListener != null) {
                        mPhotoUpLoadListener.onClickImage();
                    }
                    break;
            }
        }
    }
}
