// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves: the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it follows the pager's page events. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
