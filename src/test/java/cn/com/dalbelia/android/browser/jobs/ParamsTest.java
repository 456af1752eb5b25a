package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.scrolled;
import static cn.com.dalbelia.android.browser.jobs.LibMainScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 19: a series' parameter page (serial-list-pk2/): its overview and its parameter table from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Rule public final AppFixture app = new AppFixture("params");

    @Test
    public void seriesOverviewAndParameterTable() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial-list-pk2/102");
        CarSerialParamsActivity page = app.next(CarSerialParamsActivity.class);
        assertEquals("102", last("/xsp/s/auto/info/price/configSummary.xsp").params().get("serialId"));
        assertEquals("102", last("/xsp/s/auto/info/price/detailComparev541.xsp").params().get("serialId"));

        View screen = page.getWindow().getDecorView();
        List<String> shown = texts(screen);
        // tabs, the overview's modules, the table's head
        assertTrue(shown.toString(), shown.containsAll(List.of("概述", "参配", "主要参数", "能源类型", "汽油",
                "基本参数", "150kW", "195kW", "动力参数", "7挡湿式双离合", "共2款车",
                "奥迪Q5L 2024款 40 TFSI 时尚动感型", "40.18万")));
        // the parameter table: groups and rows
        List<String> table = scrolled(screen.findViewById(R.id.list_table));
        assertTrue(table.toString(), table.containsAll(List.of("基本参数", "厂商指导价", "40.18万",
                "最大功率(kW)", "150", "发动机", "排量(mL)", "1984")));
    }

    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
