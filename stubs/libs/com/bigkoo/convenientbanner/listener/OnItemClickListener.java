// Stand-in for the ConvenientBanner library (not served by any registry): only the members the app calls.
package com.bigkoo.convenientbanner.listener;

/** A click on the banner page of data item position. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
