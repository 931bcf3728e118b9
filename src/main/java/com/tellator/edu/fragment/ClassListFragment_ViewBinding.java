/*
 * Binds the chapter list, buy and VIP buttons and bottom bar of ClassListFragment from its layout.
 * Taps on both buttons go to onViewClicked through debouncing listeners. Each button is looked up
 * once and cast to TextView, so it serves as both field and click source, and it is kept here so
 * that unbind() can remove its listener. unbind() clears all four fields and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.tellator.edu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class ClassListFragment_ViewBinding implements Unbinder {
    private ClassListFragment target;
    private View view7f090193;
    private View view7f090325;

    public ClassListFragment_ViewBinding(final ClassListFragment target, View source) {
        this.target = target;

        View view;
        target.mChapterLv = Utils.findRequiredViewAsType(source, R.id.m_chapter_lv, "field 'mChapterLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.m_buy_tv, "field 'mBuyTv' and method 'onViewClicked'");
        target.mBuyTv = Utils.castView(view, R.id.m_buy_tv, "field 'mBuyTv'", TextView.class);
        view7f090193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_vip_tv, "field 'mVipTv' and method 'onViewClicked'");
        target.mVipTv = Utils.castView(view, R.id.m_vip_tv, "field 'mVipTv'", TextView.class);
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChapterLv = null;
        target.mBuyTv = null;
        target.mVipTv = null;
        target.mBottomLl = null;

        // Removing the listeners drops their references to the fragment, which each anonymous
        // listener captures.
        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
    }
}
