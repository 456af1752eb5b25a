package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves share cards (pictures drawn from a page) to files, optionally also to the gallery.
 */
public class ShareNewCardUtils {

    private static final String CARD_DIR = "sharecard";

    /** File name of the next card, set by {@link #conbinePicUrl}. */
    private static String picName = "share_card";

    /**
     * Names the next card after its source: iden 1 article, 2 video, 3 post, 4 KOL (others as
     * the pages use them) and the id of the item. Returns the name.
     */
    public static String conbinePicUrl(int iden, String idenId) {
        picName = "share_card_" + iden + "_" + (idenId == null ? "" : idenId);
        return picName;
    }

    /**
     * Writes bitmap as JPEG to the app's card folder and returns its path; with saveInSystemPic
     * the picture is also put in the gallery. Null when bitmap is null or the file cannot be
     * written.
     */
    public static String saveImage(Context context, Bitmap bitmap, boolean saveInSystemPic) {
        return save(context, bitmap, picName, saveInSystemPic);
    }

    /** Same as {@link #saveImage} for the super-list share picture. */
    public static String saveSuperListImage(Context context, Bitmap bitmap, boolean saveInSystemPic) {
        return save(context, bitmap, "superlist_card", saveInSystemPic);
    }

    private static String save(Context context, Bitmap bitmap, String name, boolean saveInSystemPic) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(CARD_DIR);
        if (dir == null) {
            dir = new File(context.getFilesDir(), CARD_DIR);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (saveInSystemPic) {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }
}
