// Stand-in for the ConvenientBanner library (not served by any registry): only the members the app calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
