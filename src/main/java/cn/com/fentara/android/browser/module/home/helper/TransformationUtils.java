/*
 * Glide target that shows a loaded bitmap and then resizes its ImageView's height so the image
 * keeps its aspect ratio at the view's current width.
 */
package cn.com.fentara.android.browser.module.home.helper;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);

        int width = resource.getWidth();
        int height = resource.getHeight();

        // The 0.1 factors cancel, so radio is view width divided by bitmap width; e.g. view 1080,
        // bitmap 540x300 gives radio 2 and height 600.
        float radio = (float)(target.getWidth() * 0.1) / (float)(width * 0.1);
        height = (int) (height * radio);

        // The target must already be laid out and have layout params, since its width and params
        // are read here.
        ViewGroup.LayoutParams vl = target.getLayoutParams();
        vl.height = height;
        target.setLayoutParams(vl);
    }
}
