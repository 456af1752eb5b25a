package com.aliyun.svideo.common.beans;

import java.io.Serializable;

/**
 * Entry data of the golden sales channel (金色通道): which serial/model the IM conversation is about,
 * from which entry (entryPortal) it was opened and, for live rooms, the play session id.
 * Passed between screens as the Serializable extra "GoldSaleEntry".
 */
public class GoldenSalesBean implements Serializable {

    private String serialGroupId;
    private String modelId;
    private int entryPortal;
    private String sessionId;

    public String getSerialGroupId() {
        return serialGroupId;
    }

    public void setSerialGroupId(String serialGroupId) {
        this.serialGroupId = serialGroupId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getEntryPortal() {
        return entryPortal;
    }

    public void setEntryPortal(int entryPortal) {
        this.entryPortal = entryPortal;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
