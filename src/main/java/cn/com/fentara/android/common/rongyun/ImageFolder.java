/*
 * Describes an image folder by name, path, cover image and image list. Two folders count as equal
 * when their paths and names match ignoring case, and hashCode folds case the same way so equal
 * folders hash alike.
 */
package cn.com.fentara.android.common.rongyun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class ImageFolder implements Serializable {

    private static final long serialVersionUID = 43687131416974923L;

    public ArrayList<ImageBean> images;
    public String name;
    public String path;
    public ImageBean cover;

    /**
     * 只要文件夹的路径和名字相同，就认为是相同的文件夹
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ImageFolder) {
            try {
                ImageFolder other = (ImageFolder) o;
                // This folder's path and name must be non-null, since they are dereferenced
                // directly.
                return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return 31 * foldHash(name) + foldHash(path);
    }

    private static int foldHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Each character is upper-cased, then lower-cased, matching how equalsIgnoreCase
            // compares characters; for example "DCIM" and "dcim" give the same hash. A null string
            // contributes 0.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }
}
