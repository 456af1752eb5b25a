package cn.com.fentara.android.browser.module.askprice.model;

import java.util.ArrayList;

/**
 * Posted when the dealer picker closes: the chosen dealer ids and which list (agentType) they
 * came from.
 */
public class DealerEvent {

    private int agentType;
    private ArrayList<Integer> list = new ArrayList<>();

    public int getAgentType() {
        return agentType;
    }

    public void setAgentType(int agentType) {
        this.agentType = agentType;
    }

    public ArrayList<Integer> getList() {
        return list;
    }

    public void setList(ArrayList<Integer> list) {
        this.list = list;
    }
}
