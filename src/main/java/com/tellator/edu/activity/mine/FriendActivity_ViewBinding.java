/*
 * Connects a FriendActivity's annotated fields to views under a root view and wires the back
 * button to its no-argument onViewClicked. The back view is kept in a field so unbind can remove
 * its listener before clearing the activity's view references.
 */
package com.tellator.edu.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FriendActivity_ViewBinding implements Unbinder {
    private FriendActivity target;

    private View view2131296645;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public FriendActivity_ViewBinding(FriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendActivity_ViewBinding(final FriendActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on, because the activity method takes no argument.
                target.onViewClicked();
            }
        });
        target.magicIndicator7 = Utils.findRequiredViewAsType(source, R.id.magic_indicator7, "field 'magicIndicator7'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendActivity target = this.target;
        // Throws when called a second time, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.magicIndicator7 = null;
        target.mViewPager = null;
        target.mRootCl = null;

        // Removing the listener stops the back view from holding the activity through the click
        // handler.
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
    }
}
