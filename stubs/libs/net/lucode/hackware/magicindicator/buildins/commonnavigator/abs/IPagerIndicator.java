// Stand-in for the MagicIndicator library (not served by any registry): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/** The mark under the tabs; it is laid over the row of tab views it is given. */
public interface IPagerIndicator {
    void setTitleContainer(ViewGroup titleContainer);

    /** position is the page on the left of the visible pair, offset how far towards the next (0..1). */
    void onPageScrolled(int position, float positionOffset);
}
