/*
 * Attaches debounced click listeners to CameraDialog's camera, take-photo and cancel rows, all
 * forwarding to onViewClicked. No view fields are bound, so unbind only detaches the listeners and
 * clears its references. A second call to unbind throws IllegalStateException.
 */
package com.tellator.edu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;

public class CameraDialog_ViewBinding implements Unbinder {
    private CameraDialog target;

    private View view7f090195;
    private View view7f0902f6;
    private View view7f090196;

    public CameraDialog_ViewBinding(CameraDialog target) {
        // Uses the decor view as the root, which holds the layout once onCreate has called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CameraDialog_ViewBinding(final CameraDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the row is missing from the layout; the quoted text names the handler in that
        // error.
        view = Utils.findRequiredView(source, R.id.m_camera_tv, "method 'onViewClicked'");
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_take_photo_tv, "method 'onViewClicked'");
        view7f0902f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_cancle_tv, "method 'onViewClicked'");
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target marks the binding spent; the dialog needs no local copy because no
        // fields of it are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090195.setOnClickListener(null);
        view7f090195 = null;
        view7f0902f6.setOnClickListener(null);
        view7f0902f6 = null;
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
    }
}
