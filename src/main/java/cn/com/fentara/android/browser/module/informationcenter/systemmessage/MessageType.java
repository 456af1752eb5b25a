/*
 * Holds the type of a system message: a name and description plus id, groupType, siteId and
 * templateId as ints. Nothing is validated or derived; the ints read 0 and the strings null until
 * set.
 */
package cn.com.fentara.android.browser.module.informationcenter.systemmessage;

import java.io.Serializable;

/**
 * 系统消息的类型信息（type 对象）。
 */
public class MessageType implements Serializable {
    private String name;
    private int id;
    private String description;
    private int groupType;
    private int siteId;
    /**
     * siteId and templateId are plain ints with no meaning defined here, and 0 cannot be told
     * apart from unset.
     */
    private int templateId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
