/*
 * Holds one mission as plain mutable state: public fields with matching accessors, copyable
 * through Java serialization. Nothing here computes or checks anything, so counts such as current,
 * received and limitDaily stay exactly as set.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A task of the mission (integration) center with its progress and reward. Field names are the
 * JSON keys.
 */
public class Mission implements Serializable {
    /**
     * The UID stays fixed at 1, so a serialized Mission still reads back after fields are added,
     * and the added fields then take their defaults, 0 or null.
     */
    private static final long serialVersionUID = 1L;

    public int current;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Serializing a Mission whose infoAppAction is non-null works only if that object's class is
     * itself serializable. Otherwise writeObject throws NotSerializableException.
     */
    public InfoAppAction infoAppAction;

    public InfoAppAction getInfoAppAction() {
        return infoAppAction;
    }

    public void setInfoAppAction(InfoAppAction infoAppAction) {
        this.infoAppAction = infoAppAction;
    }

    public int limitDaily;

    public int getLimitDaily() {
        return limitDaily;
    }

    public void setLimitDaily(int limitDaily) {
        this.limitDaily = limitDaily;
    }

    public int received;

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public int rewardCount;

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    /**
     * status is a bare int with no constants or checks here, so any value, negative included, is
     * stored as given.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String taskName;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int taskTypeId;

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    /**
     * taskType and todayCompleteNum are private, unlike the fields above, so other code reaches
     * them only through their getter and setter.
     */
    private String taskType;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    private int todayCompleteNum;

    public int getTodayCompleteNum() {
        return todayCompleteNum;
    }

    public void setTodayCompleteNum(int todayCompleteNum) {
        this.todayCompleteNum = todayCompleteNum;
    }
}
