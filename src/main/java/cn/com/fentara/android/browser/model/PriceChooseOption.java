/*
 * Wraps a list of ChooseItem entries in the package-visible field choose, with a plain getter and
 * setter.
 */
package cn.com.fentara.android.browser.model;

import java.util.List;

public class PriceChooseOption{

        List<ChooseItem> choose;

        public List<ChooseItem> getChoose() {
            return choose;
        }

        public void setChoose(List<ChooseItem> choose) {
            this.choose = choose;
        }
    }
