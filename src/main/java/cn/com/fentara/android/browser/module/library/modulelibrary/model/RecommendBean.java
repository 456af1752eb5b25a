/*
 * Holds a recommendation block: a total count, one ad entry and a list of entries, all of the
 * nested SerialsBean type. Gson annotations map hyphenated JSON keys onto Java fields. Both
 * classes override toString to print their contents.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared here or in SerialsBean, so the runtime computes one from each
 * class's fields, and any field change breaks reading earlier serialized data.
 */
public class RecommendBean implements Serializable {

    /**
     * serialTotal is stored as given and isn't recomputed from the size of serials, so the two can
     * differ.
     */
    private int serialTotal;
    /**
     * ad and the list entries share SerialsBean, so code handling one works for the other.
     */
    private SerialsBean ad;
    private ArrayList<SerialsBean> serials;

    public int getSerialTotal() {
        return serialTotal;
    }

    public void setSerialTotal(int serialTotal) {
        this.serialTotal = serialTotal;
    }

    public SerialsBean getAd() {
        return ad;
    }

    public void setAd(SerialsBean ad) {
        this.ad = ad;
    }

    public ArrayList<SerialsBean> getSerials() {
        return serials;
    }

    public void setSerials(ArrayList<SerialsBean> serials) {
        this.serials = serials;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation. A null ad or serials prints as null, and serials
        // prints through ArrayList.toString, which calls SerialsBean.toString for each element
        // inside brackets.
        return "RecommendBean{" +
                "serialTotal=" + serialTotal +
                ", ad=" + ad +
                ", serials=" + serials +
                '}';
    }

    public static class SerialsBean implements Serializable {

        private int id;
        private String name;
        private String pic;
        private String img;
        private String carSerialTitle;
        /**
         * isAD is a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        private String isAD;
        /**
         * JSON keys such as vc-uri contain hyphens, which Java identifiers can't, so Gson's
         * SerializedName maps each hyphenated key to its camelCase field. Renaming the field keeps
         * the mapping, but changing the annotation string breaks it.
         */
        @SerializedName("vc-uri")
        private String vcUri;
        @SerializedName("cc-uri")
        private String ccUri;
        @SerializedName("ct-uri")
        private String ctUri;
        @SerializedName("vc3d-uri")
        private String vc3dUri;
        @SerializedName("cc3d-uri")
        private String cc3dUri;
        private String showAdTag;
        @SerializedName("to-uri")
        private String toUri;
        private String media;
        private String tagPos;
        private String uniqueADkey;
        /**
         * isICT is the only boolean. Its accessors are isICT and setICT, and it defaults to false
         * when not set.
         */
        private boolean isICT;

        public boolean isICT() {
            return isICT;
        }

        public void setICT(boolean ICT) {
            isICT = ICT;
        }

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCarSerialTitle() {
            return carSerialTitle;
        }

        public void setCarSerialTitle(String carSerialTitle) {
            this.carSerialTitle = carSerialTitle;
        }

        public String getIsAD() {
            return isAD;
        }

        public void setIsAD(String isAD) {
            this.isAD = isAD;
        }

        public String getVcUri() {
            return vcUri;
        }

        public void setVcUri(String vcUri) {
            this.vcUri = vcUri;
        }

        public String getCcUri() {
            return ccUri;
        }

        public void setCcUri(String ccUri) {
            this.ccUri = ccUri;
        }

        public String getCtUri() {
            return ctUri;
        }

        public void setCtUri(String ctUri) {
            this.ctUri = ctUri;
        }

        public String getVc3dUri() {
            return vc3dUri;
        }

        public void setVc3dUri(String vc3dUri) {
            this.vc3dUri = vc3dUri;
        }

        public String getCc3dUri() {
            return cc3dUri;
        }

        public void setCc3dUri(String cc3dUri) {
            this.cc3dUri = cc3dUri;
        }

        public String getShowAdTag() {
            return showAdTag;
        }

        public void setShowAdTag(String showAdTag) {
            this.showAdTag = showAdTag;
        }

        public String getToUri() {
            return toUri;
        }

        public void setToUri(String toUri) {
            this.toUri = toUri;
        }

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public String getTagPos() {
            return tagPos;
        }

        public void setTagPos(String tagPos) {
            this.tagPos = tagPos;
        }

        public String getUniqueADkey() {
            return uniqueADkey;
        }

        public void setUniqueADkey(String uniqueADkey) {
            this.uniqueADkey = uniqueADkey;
        }

        @Override
        public String toString() {
            // Lists most fields but leaves out ctUri, vc3dUri, cc3dUri, media and isICT, so those
            // values don't appear in the printed text. Strings are wrapped in single quotes, so a
            // null field prints as 'null'.
            return "{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", pic='" + pic + '\'' +
                    ", img='" + img + '\'' +
                    ", carSerialTitle='" + carSerialTitle + '\'' +
                    ", isAD='" + isAD + '\'' +
                    ", vcUri='" + vcUri + '\'' +
                    ", ccUri='" + ccUri + '\'' +
                    ", showAdTag='" + showAdTag + '\'' +
                    ", toUri='" + toUri + '\'' +
                    ", tagPos='" + tagPos + '\'' +
                    ", uniqueADkey='" + uniqueADkey + '\'' +
                    '}';
        }
    }
}
