/*
 * Holds one reply of the car-buying assistant as a tree of plain objects: the outer object carries
 * a type, optional text and one AssistantCarItem, and each field of that item points to a
 * differently shaped payload. Most payloads follow one pattern, a wrapper with value, tags,
 * relateword and intentName, whose value object holds the rows such as models, dealers, discount
 * entries or monthly sales. No class here computes anything: each instance field is private, its
 * getter returns the stored reference and its setter replaces it, so lists handed out are shared
 * with the object rather than copied. Each class is Serializable with a fixed serialVersionUID, so
 * the whole tree can be written and read back with Java object serialization.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the car-buying assistant (read with Gson): its type and either plain text or a
 * payload (AssistantCarItem) such as matching serials, dealers, discounts, parameters or loan
 * figures. The nested classes are those payloads and their rows.
 */
public class AssistantCarItemModel implements Serializable {
    /**
     * The UID is pinned to 1 so the stream version does not depend on the default computed from
     * the class shape. Adding a field keeps old streams readable, and the new field reads as null,
     * 0 or false. Changing a field's declared type, for example ArrayList to String, makes reading
     * an old stream fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** Answer type; it is also the row's view type in the assistant lists. */
    private int type;
    /** Plain text of a type 0 or 4 answer. */
    private String text;
    /**
     * Nothing in this class ties this payload to type or text, so an instance can have both set,
     * or neither. Callers must check for null before walking into the payload. Java serialization
     * writes this object graph along with the outer object, so every object reachable from here
     * must itself be Serializable.
     */
    private AssistantCarItem assistantCarItem;

    /**
     * A primitive int, so an object whose type was never set reads as 0 and cannot be told apart
     * from an explicit type 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the same AssistantCarItem instance that is stored, so setting fields on the returned
     * object changes this answer as well.
     */
    public AssistantCarItem getAssistantCarItem() {
        return assistantCarItem;
    }

    public void setAssistantCarItem(AssistantCarItem assistantCarItem) {
        this.assistantCarItem = assistantCarItem;
    }

    /** Answer wrapper: the AssistantBuyCarValue payload with its follow-up question tags. */
    public static class AssistantBuyCar9 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The payload itself. It is null until set, and the wrapper's tags, relateword and
         * intentName are independent of it, so a wrapper with tags but no value is possible.
         */
        private AssistantBuyCarValue value;

        public AssistantBuyCarValue getValue() {
            return value;
        }

        public void setValue(AssistantBuyCarValue value) {
            this.value = value;
        }

        /**
         * The getter hands out this exact list, so adding or removing tags through it changes the
         * wrapper, and the setter stores whatever list it is given, including null.
         */
        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        /**
         * Plain text kept beside the payload. This wrapper has its own relateword, and
         * AssistantBuyCarValue has another; nothing copies one into the other.
         */
        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        /**
         * Kept as text and never interpreted in this class. Any branching on it happens in the
         * code that reads the model.
         */
        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * The payload of an AssistantBuyCar9 answer. It holds the serial's picture, price strings and
     * sale count as text, and a list of AssistantBuyCarValueModel rows, one per model.
     */
    public static class AssistantBuyCarValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        /**
         * Held as a String here, while each AssistantBuyCarValueModel row holds its dealerPrice as
         * a double. Code that compares the serial figure with a row figure has to parse this one
         * first.
         */
        private String dealerPrice;

        public String getDealerPrice() {
            return dealerPrice;
        }

        public void setDealerPrice(String dealerPrice) {
            this.dealerPrice = dealerPrice;
        }

        /**
         * The rows for this serial. The list is null when never set, and an empty list and a null
         * list are different states for any adapter reading it.
         */
        private ArrayList<AssistantBuyCarValueModel> models;

        public ArrayList<AssistantBuyCarValueModel> getModels() {
            return models;
        }

        public void setModels(ArrayList<AssistantBuyCarValueModel> models) {
            this.models = models;
        }

        /**
         * A count carried as text, so an arithmetic use must parse it. Integer.parseInt throws
         * NumberFormatException on null or on non-digit text.
         */
        private String onSaleNumber;

        public String getOnSaleNumber() {
            return onSaleNumber;
        }

        public void setOnSaleNumber(String onSaleNumber) {
            this.onSaleNumber = onSaleNumber;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        /**
         * Unlike several other value classes below, where tags is a single String, here tags is a
         * list of Tag. Code moving tags between the two shapes cannot assign one to the other
         * directly.
         */
        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        /**
         * A free text field kept beside the structured ones. The class does not derive it from the
         * other fields or keep it in step with them.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One model row of an AssistantBuyCarValue. Its prices are doubles, unlike the String prices
     * of the enclosing value.
     */
    public static class AssistantBuyCarValueModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String des;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        /**
         * A primitive double, so a row without a reference price reads as 0.0. A display that
         * shows 0.0 cannot tell a missing price from a zero price.
         */
        private double referprice;

        public double getReferprice() {
            return referprice;
        }

        public void setReferprice(double referprice) {
            this.referprice = referprice;
        }

        /**
         * Also a primitive double defaulting to 0.0. Subtracting it from referprice for a row that
         * lacks either value gives a misleading difference; for example 15.0 − 0.0 = 15.0.
         */
        private double dealerPrice;

        public double getDealerPrice() {
            return dealerPrice;
        }

        public void setDealerPrice(double dealerPrice) {
            this.dealerPrice = dealerPrice;
        }

        private String modelId;

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        private String modelName;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }

    /**
     * The payload of an assistant answer; which member is set depends on the answer's type.
     */
    public static class AssistantCarItem implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Each field of AssistantCarItem is an independent nullable slot. The class does not
         * enforce that only one slot is filled, so readers pick the slot by the outer answer's
         * type and treat the others as unreliable.
         */
        private AssistantJumpPage assistantJumpPage;

        public AssistantJumpPage getAssistantJumpPage() {
            return assistantJumpPage;
        }

        public void setAssistantJumpPage(AssistantJumpPage assistantJumpPage) {
            this.assistantJumpPage = assistantJumpPage;
        }

        private AssistantFindCar2 assistantFindCar2;

        public AssistantFindCar2 getAssistantFindCar2() {
            return assistantFindCar2;
        }

        public void setAssistantFindCar2(AssistantFindCar2 assistantFindCar2) {
            this.assistantFindCar2 = assistantFindCar2;
        }

        private SerialsEntity serialsEntity;

        public SerialsEntity getSerialsEntity() {
            return serialsEntity;
        }

        public void setSerialsEntity(SerialsEntity serialsEntity) {
            this.serialsEntity = serialsEntity;
        }

        private AssistantDiscount assistantDiscount;

        public AssistantDiscount getAssistantDiscount() {
            return assistantDiscount;
        }

        public void setAssistantDiscount(AssistantDiscount assistantDiscount) {
            this.assistantDiscount = assistantDiscount;
        }

        private AssistantSerialParam assistantParamSerial;

        public AssistantSerialParam getAssistantParamSerial() {
            return assistantParamSerial;
        }

        public void setAssistantParamSerial(AssistantSerialParam assistantParamSerial) {
            this.assistantParamSerial = assistantParamSerial;
        }

        private AssistantParamModel assistantParamModel;

        public AssistantParamModel getAssistantParamModel() {
            return assistantParamModel;
        }

        public void setAssistantParamModel(AssistantParamModel assistantParamModel) {
            this.assistantParamModel = assistantParamModel;
        }

        private NewElecCarSubsidy8 newElecCarSubsidy8;

        public NewElecCarSubsidy8 getNewElecCarSubsidy8() {
            return newElecCarSubsidy8;
        }

        public void setNewElecCarSubsidy8(NewElecCarSubsidy8 newElecCarSubsidy8) {
            this.newElecCarSubsidy8 = newElecCarSubsidy8;
        }

        private AssistantBuyCar9 assistantBuyCar9;

        public AssistantBuyCar9 getAssistantBuyCar9() {
            return assistantBuyCar9;
        }

        public void setAssistantBuyCar9(AssistantBuyCar9 assistantBuyCar9) {
            this.assistantBuyCar9 = assistantBuyCar9;
        }

        private AssistantCarLoan10 assistantCarLoan10;

        public AssistantCarLoan10 getAssistantCarLoan10() {
            return assistantCarLoan10;
        }

        public void setAssistantCarLoan10(AssistantCarLoan10 assistantCarLoan10) {
            this.assistantCarLoan10 = assistantCarLoan10;
        }

        /**
         * This slot reuses the AssistantCarLoan10 wrapper type, so both loan slots have the same
         * shape. A change to AssistantCarLoan10 or AssistantCarLoanValue affects both.
         */
        private AssistantCarLoan10 assistantCarLoan11;

        public AssistantCarLoan10 getAssistantCarLoan11() {
            return assistantCarLoan11;
        }

        public void setAssistantCarLoan11(AssistantCarLoan10 assistantCarLoan11) {
            this.assistantCarLoan11 = assistantCarLoan11;
        }

        private AssistantDealer12 assistantDealer12;

        public AssistantDealer12 getAssistantDealer12() {
            return assistantDealer12;
        }

        public void setAssistantDealer12(AssistantDealer12 assistantDealer12) {
            this.assistantDealer12 = assistantDealer12;
        }

        private AssistantCompare14 assistantCompare14;

        public AssistantCompare14 getAssistantCompare14() {
            return assistantCompare14;
        }

        public void setAssistantCompare14(AssistantCompare14 assistantCompare14) {
            this.assistantCompare14 = assistantCompare14;
        }

        private AssistantUseStrate15 assistantUseStrate15;

        public AssistantUseStrate15 getAssistantUseStrate15() {
            return assistantUseStrate15;
        }

        public void setAssistantUseStrate15(AssistantUseStrate15 assistantUseStrate15) {
            this.assistantUseStrate15 = assistantUseStrate15;
        }

        /**
         * The only plain value in this payload holder; every other field is a nested payload
         * object.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Unlike the wrapper types, this slot holds an AssistantRick4 whose fields sit directly on
         * it, with no value/tags envelope.
         */
        private AssistantRick4 assistantRick4;

        public AssistantRick4 getAssistantRick4() {
            return assistantRick4;
        }

        public void setAssistantRick4(AssistantRick4 assistantRick4) {
            this.assistantRick4 = assistantRick4;
        }

        private AssistantSale13 assistantSale13;

        public AssistantSale13 getAssistantSale13() {
            return assistantSale13;
        }

        public void setAssistantSale13(AssistantSale13 assistantSale13) {
            this.assistantSale13 = assistantSale13;
        }

        private AssistantSeriesData3 assistantSeriesData3;

        public AssistantSeriesData3 getAssistantSeriesData3() {
            return assistantSeriesData3;
        }

        public void setAssistantSeriesData3(AssistantSeriesData3 assistantSeriesData3) {
            this.assistantSeriesData3 = assistantSeriesData3;
        }

        /**
         * The field is named with a number but typed as the plain Maintain holder, which carries
         * only a text string.
         */
        private Maintain maintain16;

        public Maintain getMaintain16() {
            return maintain16;
        }

        public void setMaintain16(Maintain maintain16) {
            this.maintain16 = maintain16;
        }
    }

    /** Answer wrapper: the AssistantCarLoanValue payload with its follow-up question tags. */
    public static class AssistantCarLoan10 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The payload. It is nullable and unrelated to the wrapper's other fields, as in the other
         * wrappers.
         */
        private AssistantCarLoanValue value;

        public AssistantCarLoanValue getValue() {
            return value;
        }

        public void setValue(AssistantCarLoanValue value) {
            this.value = value;
        }

        /**
         * The follow-up tags of a loan answer. AssistantCarLoanValue also has a tags field, but as
         * a single String, so the two cannot share one list.
         */
        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * The payload of a loan answer. It describes one model with its price strings and a BuyCarInfo
     * breakdown of the loan figures.
     */
    public static class AssistantCarLoanValue implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The nested figures of the loan. A value without it still serializes, since the field is
         * simply null.
         */
        private BuyCarInfo buyCarInfo;

        public BuyCarInfo getBuyCarInfo() {
            return buyCarInfo;
        }

        public void setBuyCarInfo(BuyCarInfo buyCarInfo) {
            this.buyCarInfo = buyCarInfo;
        }

        private String gzs;

        public String getGzs() {
            return gzs;
        }

        public void setGzs(String gzs) {
            this.gzs = gzs;
        }

        /**
         * An int, so when unset it reads as 0. The class itself attaches no meaning to any value.
         */
        private int introduce;

        public int getIntroduce() {
            return introduce;
        }

        public void setIntroduce(int introduce) {
            this.introduce = introduce;
        }

        private String modelName;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        private String pl;

        public String getPl() {
            return pl;
        }

        public void setPl(String pl) {
            this.pl = pl;
        }

        private String rjBzzw;

        public String getRjBzzw() {
            return rjBzzw;
        }

        public void setRjBzzw(String rjBzzw) {
            this.rjBzzw = rjBzzw;
        }

        private String yqQdms;

        public String getYqQdms() {
            return yqQdms;
        }

        public void setYqQdms(String yqQdms) {
            this.yqQdms = yqQdms;
        }

        /**
         * A free text field beside the structured data. The class keeps no relation between it and
         * the other fields.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        /**
         * A price as text. Formatting or currency handling is left to whatever sets and reads it.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        /**
         * A single String, not the List of Tag that the enclosing wrapper holds under the same
         * name.
         */
        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /** Answer wrapper: the AssistantConpareValue payload with its follow-up question tags. */
    public static class AssistantCompare14 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The comparison payload. It is null until set, and the wrapper does not check that its
         * list is non-empty.
         */
        private AssistantConpareValue value;

        public AssistantConpareValue getValue() {
            return value;
        }

        public void setValue(AssistantConpareValue value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * The payload of a comparison answer: a list of per-serial rows plus a defaultIndex naming
     * which row to start on.
     */
    public static class AssistantConpareValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * An index held as text. Using it with list.get needs Integer.parseInt first, which throws
         * NumberFormatException on null or non-numeric text. The parsed number must also be below
         * list.size(); for example, "2" works with three rows but throws IndexOutOfBoundsException
         * with two.
         */
        private String defaultIndex;

        public String getDefaultIndex() {
            return defaultIndex;
        }

        public void setDefaultIndex(String defaultIndex) {
            this.defaultIndex = defaultIndex;
        }

        /**
         * The rows being compared. The order of this list is the order that defaultIndex counts
         * in.
         */
        private ArrayList<AssistantConpareValueModel> list;

        public ArrayList<AssistantConpareValueModel> getList() {
            return list;
        }

        public void setList(ArrayList<AssistantConpareValueModel> list) {
            this.list = list;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        /**
         * Text, not a Tag list. It is a separate field from the wrapper's own tags.
         */
        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /**
     * One serial in a comparison, with its score, rank, percent text and two lists: viewpoints and
     * spider values.
     */
    public static class AssistantConpareValueModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private ArrayList<Viewpoints> viewpoints;

        public ArrayList<Viewpoints> getViewpoints() {
            return viewpoints;
        }

        public void setViewpoints(ArrayList<Viewpoints> viewpoints) {
            this.viewpoints = viewpoints;
        }

        /**
         * A primitive int that reads 0 when unset. The class does not restrict it to any set of
         * values.
         */
        private int isCdxh;

        public int getIsCdxh() {
            return isCdxh;
        }

        public void setIsCdxh(int isCdxh) {
            this.isCdxh = isCdxh;
        }

        /**
         * Kept as text, unlike score, which is a double, so the two cannot be compared without
         * parsing.
         */
        private String percent;

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        /**
         * An int defaulting to 0, so a row without a rank sorts before rank 1 in any ascending
         * sort by this field.
         */
        private int rank;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * A double defaulting to 0.0 when absent.
         */
        private double score;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * Each Spider entry is a name/value pair of strings. Any chart built from it has to parse
         * the values itself, and entries from different rows are not forced to share names or
         * order.
         */
        private ArrayList<Spider> spider;

        public ArrayList<Spider> getSpider() {
            return spider;
        }

        public void setSpider(ArrayList<Spider> spider) {
            this.spider = spider;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }
    }

    /** Answer wrapper: the AssistantDealerValue payload with its follow-up question tags. */
    public static class AssistantDealer12 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The dealer payload. It is null until set, like the other wrapper values.
         */
        private AssistantDealerValue value;

        public AssistantDealerValue getValue() {
            return value;
        }

        public void setValue(AssistantDealerValue value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * The payload of a dealer answer. It holds two lists of the same row type, listDiscount and
     * list, together with the serial and region identifiers as text.
     */
    public static class AssistantDealerValue implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Uses the same element type as list, so a row can be moved between the two lists without
         * conversion. The class keeps no rule about whether a dealer appears in one list, the
         * other or both.
         */
        private ArrayList<AssistantDealerValueModel> listDiscount;

        public ArrayList<AssistantDealerValueModel> getListDiscount() {
            return listDiscount;
        }

        public void setListDiscount(ArrayList<AssistantDealerValueModel> listDiscount) {
            this.listDiscount = listDiscount;
        }

        /**
         * The getter and setter are named getrId and setrId. JavaBeans introspection derives the
         * property name rId from them, and renaming them to getRId would change the derived name
         * to RId.
         */
        private String rId;

        public String getrId() {
            return rId;
        }

        public void setrId(String rId) {
            this.rId = rId;
        }

        private String rName;

        public String getrName() {
            return rName;
        }

        public void setrName(String rName) {
            this.rName = rName;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * The second dealer list, filled independently of listDiscount. Either may be null or
         * empty on its own.
         */
        private ArrayList<AssistantDealerValueModel> list;

        public ArrayList<AssistantDealerValueModel> getList() {
            return list;
        }

        public void setList(ArrayList<AssistantDealerValueModel> list) {
            this.list = list;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /**
     * One dealer row. Its prices, discount, phone and map position are all held as strings, and
     * its kind is held as the int type.
     */
    public static class AssistantDealerValueModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        private String aq;

        public String getAq() {
            return aq;
        }

        public void setAq(String aq) {
            this.aq = aq;
        }

        private String dealerId;

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        private String dealerName;

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        /**
         * A price as text. Sorting dealers by it needs parsing; sorting the raw strings compares
         * them as text, so "9" sorts after "12".
         */
        private String lowerPrice;

        public String getLowerPrice() {
            return lowerPrice;
        }

        public void setLowerPrice(String lowerPrice) {
            this.lowerPrice = lowerPrice;
        }

        /**
         * A map position kept as text, like mapY. Using it as a coordinate needs
         * Double.parseDouble, which throws on null or malformed text.
         */
        private String mapX;

        public String getMapX() {
            return mapX;
        }

        public void setMapX(String mapX) {
            this.mapX = mapX;
        }

        private String mapY;

        public String getMapY() {
            return mapY;
        }

        public void setMapY(String mapY) {
            this.mapY = mapY;
        }

        private String maxDiscount;

        public String getMaxDiscount() {
            return maxDiscount;
        }

        public void setMaxDiscount(String maxDiscount) {
            this.maxDiscount = maxDiscount;
        }

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * An int that reads 0 when unset. It is a separate field from AssistantCarItemModel.type
         * and is not tied to it.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /** Answer wrapper: the AssistantDiscountSerialModel payload with its follow-up question tags. */
    public static class AssistantDiscount implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The discount payload. The wrapper's tags and the payload's tags are both lists of Tag
         * here, but they are stored separately.
         */
        private AssistantDiscountSerialModel value;

        public AssistantDiscountSerialModel getValue() {
            return value;
        }

        public void setValue(AssistantDiscountSerialModel value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * One discount row, tying a model to a dealer and region. It has its own image, price and
     * reducePrice strings.
     */
    public static class AssistantDiscountModel implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * An int rather than a boolean, so callers test it against a number. It reads 0 when never
         * set.
         */
        private int haveGift;

        public int getHaveGift() {
            return haveGift;
        }

        public void setHaveGift(int haveGift) {
            this.haveGift = haveGift;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String modelId;

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        /**
         * The reduction amount as text. It is not compared with price in this class, so a row
         * whose reduction exceeds its price is not rejected.
         */
        private String reducePrice;

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        /**
         * Same getrId/setrId naming as in AssistantDealerValue, giving the bean property name rId.
         */
        private String rId;

        public String getrId() {
            return rId;
        }

        public void setrId(String rId) {
            this.rId = rId;
        }

        private String rName;

        public String getrName() {
            return rName;
        }

        public void setrName(String rName) {
            this.rName = rName;
        }

        private String dealerId;

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        private String modelName;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }
    }

    /**
     * The payload of a discount answer. It groups a list of AssistantDiscountModel rows under one
     * serial and area, and it carries its own Tag list and relateword.
     */
    public static class AssistantDiscountSerialModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String area;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        private String areaId;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        /**
         * A range kept as one string. Any lower and upper bounds must be split out of it by the
         * reader.
         */
        private String reducePriceRange;

        public String getReducePriceRange() {
            return reducePriceRange;
        }

        public void setReducePriceRange(String reducePriceRange) {
            this.reducePriceRange = reducePriceRange;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        /**
         * The discount rows. Like the other lists, the getter returns the stored list itself, so
         * changes made through it change this object.
         */
        private ArrayList<AssistantDiscountModel> list;

        public ArrayList<AssistantDiscountModel> getList() {
            return list;
        }

        public void setList(ArrayList<AssistantDiscountModel> list) {
            this.list = list;
        }

        private String onSaleNumber;

        public String getOnSaleNumber() {
            return onSaleNumber;
        }

        public void setOnSaleNumber(String onSaleNumber) {
            this.onSaleNumber = onSaleNumber;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        /**
         * A Tag list, unlike the String tags of most other value classes. Because both this
         * payload and its AssistantDiscount wrapper have tag lists, a reader has to choose which
         * one it shows.
         */
        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }
    }

    /**
     * The car-finding answer. It does not follow the value/tags wrapper shape: it carries a list
     * of Opt choices, content text, an int state, grouped FindCarTags2 tags and an
     * AssistantFindCarValue page of results.
     */
    public static class AssistantFindCar2 implements Serializable {
        private static final long serialVersionUID = 1L;

        private ArrayList<Opt> opts;

        public ArrayList<Opt> getOpts() {
            return opts;
        }

        public void setOpts(ArrayList<Opt> opts) {
            this.opts = opts;
        }

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * A primitive int that reads 0 when unset. The class does not interpret it.
         */
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Grouped tags: each FindCarTags2 holds a title, a type and its own Clist2 list, rather
         * than the flat Tag entries the other wrappers use.
         */
        private ArrayList<FindCarTags2> tags;

        public ArrayList<FindCarTags2> getTags() {
            return tags;
        }

        public void setTags(ArrayList<FindCarTags2> tags) {
            this.tags = tags;
        }

        private AssistantFindCarValue value;

        public AssistantFindCarValue getValue() {
            return value;
        }

        public void setValue(AssistantFindCarValue value) {
            this.value = value;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }
    }

    /**
     * One result row of a car search. Its score is a String here, while AssistantConpareValueModel
     * holds score as a double.
     */
    public static class AssistantFindCarModel implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A rank as text. Numeric ordering needs parsing, because comparing the raw strings puts
         * "10" before "2".
         */
        private String saleRank;

        public String getSaleRank() {
            return saleRank;
        }

        public void setSaleRank(String saleRank) {
            this.saleRank = saleRank;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String reducePrice;

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }
    }

    /**
     * One page of search results: the rows, the page index, a flag for whether more pages exist,
     * and the condition text that produced them.
     */
    public static class AssistantFindCarValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private String pageCondition;

        public String getPageCondition() {
            return pageCondition;
        }

        public void setPageCondition(String pageCondition) {
            this.pageCondition = pageCondition;
        }

        /**
         * An int defaulting to 0. The class never increments it; whoever requests the next page
         * has to compute the new index and set it.
         */
        private int pageindex;

        public int getPageindex() {
            return pageindex;
        }

        public void setPageindex(int pageindex) {
            this.pageindex = pageindex;
        }

        /**
         * A primitive boolean, so a page whose flag was never set reads false. A paging loop
         * driven by isHasnext stops after such a page.
         */
        private boolean hasnext;

        /**
         * Named isHasnext, the JavaBeans form for a boolean field hasnext.
         */
        public boolean isHasnext() {
            return hasnext;
        }

        public void setHasnext(boolean hasnext) {
            this.hasnext = hasnext;
        }

        private ArrayList<AssistantFindCarModel> list;

        public ArrayList<AssistantFindCarModel> getList() {
            return list;
        }

        public void setList(ArrayList<AssistantFindCarModel> list) {
            this.list = list;
        }
    }

    /**
     * The jump-page answer. It carries text directly instead of a value object, along with its
     * follow-up tags and relateword.
     */
    public static class AssistantJumpPage implements Serializable {
        private static final long serialVersionUID = 1L;

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /** Answer wrapper: the AssistantParamModelContent payload with its follow-up question tags. */
    public static class AssistantParamModel implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The parameter payload for a model. It is null until set.
         */
        private AssistantParamModelContent value;

        public AssistantParamModelContent getValue() {
            return value;
        }

        public void setValue(AssistantParamModelContent value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * The payload of a model parameter answer. It holds configuration item names, SaleModel rows
     * from the intelligentcar module, and an untyped list.
     */
    public static class AssistantParamModelContent implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The configuration item names as strings. The class keeps no link between an index here
         * and an index in saleModels or list.
         */
        private ArrayList<String> confitems;

        public ArrayList<String> getConfitems() {
            return confitems;
        }

        public void setConfitems(ArrayList<String> confitems) {
            this.confitems = confitems;
        }

        /**
         * Its element type comes from another package. Serializing this object with Java
         * serialization succeeds only if those SaleModel objects are themselves Serializable.
         */
        private ArrayList<cn.com.fentara.android.browser.module.intelligentcar.SaleModel> saleModels;

        public ArrayList<cn.com.fentara.android.browser.module.intelligentcar.SaleModel> getSaleModels() {
            return saleModels;
        }

        public void setSaleModels(ArrayList<cn.com.fentara.android.browser.module.intelligentcar.SaleModel> saleModels) {
            this.saleModels = saleModels;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        /**
         * A raw List: its element type is not declared, so each element comes out as Object and
         * readers must cast it. A wrong cast fails with ClassCastException at runtime, not at
         * compile time. Java serialization also depends on the runtime list class, since List
         * itself is not Serializable.
         */
        private List list;

        public List getList() {
            return list;
        }

        public void setList(List list) {
            this.list = list;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        /**
         * A String, while the AssistantParamModel wrapper around this payload holds a Tag list
         * under the same name.
         */
        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /**
     * The payload of a serial parameter answer, with its rank percentage as text, a list of
     * technology tags and its own Tag list.
     */
    public static class AssistantParamSerialModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String rankPer;

        public String getRankPer() {
            return rankPer;
        }

        public void setRankPer(String rankPer) {
            this.rankPer = rankPer;
        }

        /**
         * Holds StringTags, which have only a name, rather than Tag, which also has a thinktype.
         * The two lists cannot be swapped without conversion.
         */
        private ArrayList<StringTags> techtags;

        public ArrayList<StringTags> getTechtags() {
            return techtags;
        }

        public void setTechtags(ArrayList<StringTags> techtags) {
            this.techtags = techtags;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }
    }

    /**
     * A payload held directly in AssistantCarItem, with no wrapper. It holds a default index and
     * serial id as text plus two text fields, ricktext and text.
     */
    public static class AssistantRick4 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * An index as text, like AssistantConpareValue.defaultIndex. It must be parsed before use,
         * and parsing throws NumberFormatException on null or non-numeric text.
         */
        private String defaultIndex;

        public String getDefaultIndex() {
            return defaultIndex;
        }

        public void setDefaultIndex(String defaultIndex) {
            this.defaultIndex = defaultIndex;
        }

        private String ricktext;

        public String getRicktext() {
            return ricktext;
        }

        public void setRicktext(String ricktext) {
            this.ricktext = ricktext;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        /**
         * A separate text field from ricktext. The class does not derive either one from the
         * other.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /** Answer wrapper: the AssistantSaleValue payload with its follow-up question tags. */
    public static class AssistantSale13 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The sales payload. It is null until set.
         */
        private AssistantSaleValue value;

        public AssistantSaleValue getValue() {
            return value;
        }

        public void setValue(AssistantSaleValue value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * The payload of a sales answer: a title, an indication text, an int flag, and two series,
     * ylist and xList, presumably drawn as a chart.
     */
    public static class AssistantSaleValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private String indication;

        public String getIndication() {
            return indication;
        }

        public void setIndication(String indication) {
            this.indication = indication;
        }

        /**
         * An int that reads 0 when unset. The class does not check its value.
         */
        private int saleFlag;

        public int getSaleFlag() {
            return saleFlag;
        }

        public void setSaleFlag(int saleFlag) {
            this.saleFlag = saleFlag;
        }

        /**
         * A plain int array. The getter returns the stored array itself, so writing into it
         * changes this object, and the setter keeps the caller's array rather than a copy.
         */
        private int[] ylist;

        public int[] getYlist() {
            return ylist;
        }

        public void setYlist(int[] ylist) {
            this.ylist = ylist;
        }

        /**
         * Kept apart from ylist, and nothing ties their lengths. A reader that pairs ylist[i] with
         * xList.get(i) must first check both sizes; for example, five points in xList and four in
         * ylist leaves the fifth point without a value.
         */
        private ArrayList<SaleData> xList;

        /**
         * Named getxList and setxList. JavaBeans introspection derives the property name xList
         * from these names.
         */
        public ArrayList<SaleData> getxList() {
            return xList;
        }

        public void setxList(ArrayList<SaleData> xList) {
            this.xList = xList;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /** Answer wrapper: the AssistantParamSerialModel payload with its follow-up question tags. */
    public static class AssistantSerialParam implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The serial parameter payload. It is null until set.
         */
        private AssistantParamSerialModel value;

        public AssistantParamSerialModel getValue() {
            return value;
        }

        public void setValue(AssistantParamSerialModel value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /** Answer wrapper: the AssistantSeriesDataValue payload with its follow-up question tags. */
    public static class AssistantSeriesData3 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The serial overview payload. It is null until set.
         */
        private AssistantSeriesDataValue value;

        public AssistantSeriesDataValue getValue() {
            return value;
        }

        public void setValue(AssistantSeriesDataValue value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * The payload of a serial overview answer. It holds brand, kind and origin text, a CmtInfo
     * summary, a link, prices as text, SaleModel rows and a free text field.
     */
    public static class AssistantSeriesDataValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private String brand;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        /**
         * A nested summary that holds tag strings, a list of Percent values and a double score. It
         * is null when absent, so readers check it before reading those fields.
         */
        private CmtInfo cmtInfo;

        public CmtInfo getCmtInfo() {
            return cmtInfo;
        }

        public void setCmtInfo(CmtInfo cmtInfo) {
            this.cmtInfo = cmtInfo;
        }

        private String fullviewLink;

        public String getFullviewLink() {
            return fullviewLink;
        }

        public void setFullviewLink(String fullviewLink) {
            this.fullviewLink = fullviewLink;
        }

        private String kind;

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        private String origin;

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        private String saleRankDes;

        public String getSaleRankDes() {
            return saleRankDes;
        }

        public void setSaleRankDes(String saleRankDes) {
            this.saleRankDes = saleRankDes;
        }

        private String viewpointDes;

        public String getViewpointDes() {
            return viewpointDes;
        }

        public void setViewpointDes(String viewpointDes) {
            this.viewpointDes = viewpointDes;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String reducePrice;

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        /**
         * The same SaleModel type as in AssistantParamModelContent. Java serialization of this
         * object again depends on those elements being Serializable.
         */
        private ArrayList<cn.com.fentara.android.browser.module.intelligentcar.SaleModel> saleModels;

        public ArrayList<cn.com.fentara.android.browser.module.intelligentcar.SaleModel> getSaleModels() {
            return saleModels;
        }

        public void setSaleModels(ArrayList<cn.com.fentara.android.browser.module.intelligentcar.SaleModel> saleModels) {
            this.saleModels = saleModels;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /** Answer wrapper: the AssistantUseStrateValue payload with its follow-up question tags. */
    public static class AssistantUseStrate15 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The usage payload. Unlike the other wrappers, AssistantUseStrate15 has no intentName
         * field.
         */
        private AssistantUseStrateValue value;

        public AssistantUseStrateValue getValue() {
            return value;
        }

        public void setValue(AssistantUseStrateValue value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }
    }

    /**
     * The payload of a usage answer: a list of items, each with a logo, title and message, plus a
     * free text value.
     */
    public static class AssistantUseStrateValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private ArrayList<AssistantUseStrateValueModel> itemlist;

        public ArrayList<AssistantUseStrateValueModel> getItemlist() {
            return itemlist;
        }

        public void setItemlist(ArrayList<AssistantUseStrateValueModel> itemlist) {
            this.itemlist = itemlist;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One item of the usage list. All three of its fields are strings, with no ordering or id
     * field, so the list order is the only order available.
     */
    public static class AssistantUseStrateValueModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The loan figures. The totals loantotal and total are doubles, while the other amounts are
     * strings, so adding a string amount to a total needs parsing first.
     */
    public static class BuyCarInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String firstPayTotal;

        public String getFirstPayTotal() {
            return firstPayTotal;
        }

        public void setFirstPayTotal(String firstPayTotal) {
            this.firstPayTotal = firstPayTotal;
        }

        /**
         * A double that reads 0.0 when unset. The class does not check it against total or
         * firstPayTotal, so the figures need not add up.
         */
        private double loantotal;

        public double getLoantotal() {
            return loantotal;
        }

        public void setLoantotal(double loantotal) {
            this.loantotal = loantotal;
        }

        private String luochePrice;

        public String getLuochePrice() {
            return luochePrice;
        }

        public void setLuochePrice(String luochePrice) {
            this.luochePrice = luochePrice;
        }

        private String monthPay;

        public String getMonthPay() {
            return monthPay;
        }

        public void setMonthPay(String monthPay) {
            this.monthPay = monthPay;
        }

        private String necesPay;

        public String getNecesPay() {
            return necesPay;
        }

        public void setNecesPay(String necesPay) {
            this.necesPay = necesPay;
        }

        private String surTotal;

        public String getSurTotal() {
            return surTotal;
        }

        public void setSurTotal(String surTotal) {
            this.surTotal = surTotal;
        }

        /**
         * A double defaulting to 0.0. A missing total reads as zero rather than failing.
         */
        private double total;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    /**
     * One choice inside a FindCarTags2 group: a message to show and a thinktype string. It has the
     * same thinktype field that Tag and Opt carry.
     */
    public static class Clist2 implements Serializable {
        private static final long serialVersionUID = 1L;

        private String thinktype;

        public String getThinktype() {
            return thinktype;
        }

        public void setThinktype(String thinktype) {
            this.thinktype = thinktype;
        }

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Rating summary data. cmtTags is declared as the List interface, so whether Java
     * serialization succeeds depends on the runtime list class placed here.
     */
    public static class CmtInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<String> cmtTags;

        public List<String> getCmtTags() {
            return cmtTags;
        }

        public void setCmtTags(List<String> cmtTags) {
            this.cmtTags = cmtTags;
        }

        /**
         * The field keeps the spelling perents, and its getter and setter follow it. The JavaBeans
         * property is therefore perents, and renaming the field alone would leave it out of step
         * with its accessors.
         */
        private ArrayList<Percent> perents;

        public ArrayList<Percent> getPerents() {
            return perents;
        }

        public void setPerents(ArrayList<Percent> perents) {
            this.perents = perents;
        }

        /**
         * A double defaulting to 0.0 when absent.
         */
        private double score;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }

    /**
     * A holder with only a title.
     */
    public static class ContentItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A titled group of Clist2 choices with an int type. The type reads 0 when unset and is
     * independent of the other type fields in this file.
     */
    public static class FindCarTags2 implements Serializable {
        private static final long serialVersionUID = 1L;

        private ArrayList<Clist2> clist;

        public ArrayList<Clist2> getClist() {
            return clist;
        }

        public void setClist(ArrayList<Clist2> clist) {
            this.clist = clist;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A single text holder, used for the maintain16 slot.
     */
    public static class Maintain implements Serializable {
        private static final long serialVersionUID = 1L;

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /** Answer wrapper: the NewElecCarSubsidyValue payload with its follow-up question tags. */
    public static class NewElecCarSubsidy8 implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The subsidy payload. It is null until set.
         */
        private NewElecCarSubsidyValue value;

        public NewElecCarSubsidyValue getValue() {
            return value;
        }

        public void setValue(NewElecCarSubsidyValue value) {
            this.value = value;
        }

        private ArrayList<Tag> tags;

        public ArrayList<Tag> getTags() {
            return tags;
        }

        public void setTags(ArrayList<Tag> tags) {
            this.tags = tags;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String intentName;

        public String getIntentName() {
            return intentName;
        }

        public void setIntentName(String intentName) {
            this.intentName = intentName;
        }
    }

    /**
     * One model row of a subsidy answer, with its price and reduction as text and an int
     * reduceType.
     */
    public static class NewElecCarSubsidyModel implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * An int that reads 0 when unset. The class does not restrict it to any values.
         */
        private int reduceType;

        public int getReduceType() {
            return reduceType;
        }

        public void setReduceType(int reduceType) {
            this.reduceType = reduceType;
        }

        private String modelId;

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        private String modelName;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private String reducePrice;

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }
    }

    /**
     * The payload of a subsidy answer, with serial-level price strings, an update time as text and
     * a list of NewElecCarSubsidyModel rows.
     */
    public static class NewElecCarSubsidyValue implements Serializable {
        private static final long serialVersionUID = 1L;

        private String btPrice;

        public String getBtPrice() {
            return btPrice;
        }

        public void setBtPrice(String btPrice) {
            this.btPrice = btPrice;
        }

        private String guidePrice;

        public String getGuidePrice() {
            return guidePrice;
        }

        public void setGuidePrice(String guidePrice) {
            this.guidePrice = guidePrice;
        }

        /**
         * A time held as a String. It is not parsed here, so its format is whatever was stored.
         */
        private String updateTime;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String baiPic;

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        private String des;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        /**
         * The subsidy rows. The getter returns the stored list, not a copy.
         */
        private ArrayList<NewElecCarSubsidyModel> models;

        public ArrayList<NewElecCarSubsidyModel> getModels() {
            return models;
        }

        public void setModels(ArrayList<NewElecCarSubsidyModel> models) {
            this.models = models;
        }

        private String serialId;

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        private String serialName;

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        private String relateword;

        public String getRelateword() {
            return relateword;
        }

        public void setRelateword(String relateword) {
            this.relateword = relateword;
        }

        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }

    /**
     * One selectable search option. Unlike most fields in this file, select is mutable UI state: a
     * screen can flip it with setSelect, and the change persists in this object.
     */
    public static class Opt implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * An int that reads 0 when unset. The class does not restrict it to any values.
         */
        private int selectType;

        public int getSelectType() {
            return selectType;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * A primitive boolean that reads false when unset. isSelect is the JavaBeans getter form
         * for it.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        private String thinktype;

        public String getThinktype() {
            return thinktype;
        }

        public void setThinktype(String thinktype) {
            this.thinktype = thinktype;
        }
    }

    /**
     * A model id, name and price, all as text.
     */
    public static class ParamList implements Serializable {
        private static final long serialVersionUID = 1L;

        private String modelId;

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        private String modelName;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * A single double that reads 0.0 when unset. The class does not limit its range, for example
     * to 0–1 or to 0–100.
     */
    public static class Percent implements Serializable {
        private static final long serialVersionUID = 1L;

        private double per;

        public double getPer() {
            return per;
        }

        public void setPer(double per) {
            this.per = per;
        }
    }

    /**
     * One point of a sales series: a month and a total, both ints defaulting to 0. The class does
     * not check that month falls in 1–12.
     */
    public static class SaleData implements Serializable {
        private static final long serialVersionUID = 1L;

        private int month;

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * A name/value pair of strings, used for the spider list of a comparison row.
     */
    public static class Spider implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A tag with only a name. Tag adds a thinktype, and the two types are not interchangeable in
     * typed lists.
     */
    public static class StringTags implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A follow-up tag: the name to show and a thinktype string carried with it. Neither field is
     * checked or interpreted here.
     */
    public static class Tag implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String thinktype;

        public String getThinktype() {
            return thinktype;
        }

        public void setThinktype(String thinktype) {
            this.thinktype = thinktype;
        }
    }

    /**
     * A single named point used in a comparison row's viewpoints list.
     */
    public static class Viewpoints implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
