/*
 * Holds the state of one rating entry tied to a UIMessage: a score, a list of selectable tags,
 * free text and a submitted flag. The constructor starts the score at 0.0 and the text at "" so
 * neither reads as null before user input, and submited starts false. RateTag pairs an id and a
 * name with a selected flag.
 */
package cn.com.fentara.android.common.rongyun;

import java.util.ArrayList;

public class RateMessage {
    private UIMessage uiMessage;
    private float core;
    private ArrayList<RateTag> rateTags;
    private String rateText;
    private boolean submited;

    public RateMessage(UIMessage uiMessage, ArrayList<RateTag> rateTags) {
        this.uiMessage = uiMessage;
        this.rateTags = rateTags;
        core = 0.0f;
        rateText = "";
    }

    public UIMessage getUiMessage() {
        return uiMessage;
    }

    public void setUiMessage(UIMessage uiMessage) {
        this.uiMessage = uiMessage;
    }

    public float getCore() {
        return core;
    }

    public void setCore(float core) {
        this.core = core;
    }

    /**
     * Returns the stored list itself, so toggling a tag's selected flag through it changes this
     * message's tags.
     */
    public ArrayList<RateTag> getRateTags() {
        return rateTags;
    }

    public void setRateTags(ArrayList<RateTag> rateTags) {
        this.rateTags = rateTags;
    }

    public String getRateText() {
        return rateText;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText;
    }

    public boolean isSubmited() {
        return submited;
    }

    public void setSubmited(boolean submited) {
        this.submited = submited;
    }

    /**
     * Its fields are package-private, so code in this package can set them without the setters.
     */
    public static class RateTag {
        int id;
        String name;
        boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
