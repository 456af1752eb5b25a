package cn.com.fentara.android.common.rongyun;

import java.io.Serializable;

/**
 * One picture of an {@link ImageFolder}. Two beans with the same path are the same picture.
 */
public class ImageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageBean) {
            ImageBean other = (ImageBean) o;
            return path != null && path.equalsIgnoreCase(other.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
