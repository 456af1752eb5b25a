package cn.com.fentara.android.common.rongyun;

import android.view.View;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

/**
 * {@link KPSwitchConflictUtil} for an input bar with two panel triggers: the expression switch
 * and an optional "more" button, which share one panel. A trigger shows the panel (hiding the
 * keyboard); pressed again while its panel shows, it brings the keyboard back.
 */
public class CustomKPSwitchConflictUtil {

    /**
     * @param panelLayout  the panel both triggers share
     * @param switchView   the expression trigger
     * @param moreView     the "more" trigger, may be null
     * @param focusView    the input view that takes the keyboard
     * @param listener     told which trigger showed the panel, may be null
     */
    public static void attach(final View panelLayout, final View switchView, final View moreView,
                              final View focusView, final SwitchClickListener listener) {
        // The trigger that opened the panel last.
        final View[] opener = new View[1];
        if (switchView != null) {
            switchView.setOnClickListener(v -> {
                boolean switchToPanel = !(panelLayout.getVisibility() == View.VISIBLE && opener[0] == switchView);
                if (switchToPanel) {
                    KPSwitchConflictUtil.showPanel(panelLayout);
                    opener[0] = switchView;
                } else {
                    KPSwitchConflictUtil.showKeyboard(panelLayout, focusView);
                    opener[0] = null;
                }
                if (listener != null) {
                    listener.onClickSwitch(switchToPanel);
                }
            });
        }
        if (moreView != null) {
            moreView.setOnClickListener(v -> {
                if (panelLayout.getVisibility() == View.VISIBLE && opener[0] == moreView) {
                    KPSwitchConflictUtil.showKeyboard(panelLayout, focusView);
                    opener[0] = null;
                } else {
                    KPSwitchConflictUtil.showPanel(panelLayout);
                    opener[0] = moreView;
                    if (listener != null) {
                        listener.onClickMore();
                    }
                }
            });
        }
    }

    public static void showPanel(View panelLayout) {
        KPSwitchConflictUtil.showPanel(panelLayout);
    }

    public static void showKeyboard(View panelLayout, View focusView) {
        KPSwitchConflictUtil.showKeyboard(panelLayout, focusView);
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
    }

    public interface SwitchClickListener {
        /**
         * @param switchToPanel true when the panel is shown, false when the keyboard comes back
         */
        void onClickSwitch(boolean switchToPanel);

        /** The "more" trigger showed the panel. */
        void onClickMore();
    }
}
