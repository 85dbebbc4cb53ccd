// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): ViewPager tab indicators drawn
// on Android views.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
