package cn.com.fentara.android.browser.module.information.gif;

import java.io.Serializable;

/**
 * Progress of one gif download, as Downloader reports it (and GifSerivce broadcasts it under
 * "progress"): the file's url and name, the bytes done, the file's size and the Downloader state.
 */
public class FileState implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String name;
    private int completeSize;
    private int fileSize;
    private int state;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCompleteSize() {
        return completeSize;
    }

    public void setCompleteSize(int completeSize) {
        this.completeSize = completeSize;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
