/*
 * Holds an id and name, and fills a TextView with three consecutive names from a shared list
 * joined by " | ". A static counter shared by every call picks the starting entry, so each call
 * shows the next three. Lists that are null or shorter than 15 get fixed placeholder text instead.
 */
package cn.com.fentara.android.browser.module.home;

import android.widget.TextView;

import java.util.List;

public class HomeHeadText {
    private int id;
    private String name;
    private static int index;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public static void init(TextView view, List<HomeHeadText> datas) {
        if (datas == null || datas.size() < 15) {
            view.setText("请输入搜索内容");
            return;
        }
        int i = index % datas.size();
        // 取连续三条，越过末尾时从头继续
        view.setText(new StringBuilder()
                .append(datas.get(i).getName()).append(" | ")
                .append(datas.get((i + 1) % datas.size()).getName()).append(" | ")
                .append(datas.get((i + 2) % datas.size()).getName()));
        // Advance past the three shown; with 16 names, a start of 15 shows positions 15, 0, 1, and
        // the next call starts at 18 % 16 = 2.
        index += 3;
    }
}
