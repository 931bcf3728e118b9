/*
 * Connects AudioPlayActivity's annotated view fields to views found by id in a source view, and
 * routes clicks on ten ids to its onViewClicked; unbind undoes both. Every lookup is required, so
 * a missing id or a view of the wrong type fails while the binding is being built rather than
 * later. Each clickable view is also kept in its own field, only so that unbind can remove its
 * listener.
 */
package com.tellator.edu.activity.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellator.edu.R;
import com.tellator.edu.widget.GradientView;
import com.personal.baseutils.widget.WebViewForScrollView;

/**
 * Binds when constructed; the instance must be kept so unbind can be called once.
 */
public class AudioPlayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private AudioPlayActivity target;

    /**
     * Each holds one clickable view so its listener can be removed in unbind; the names are used
     * as they stand.
     */
    private View view2131296297;
    private View view2131296299;
    private View view2131296290;
    private View view2131296292;
    private View view2131296294;
    private View view2131296304;
    private View view2131296300;
    private View view2131296282;
    private View view2131296296;
    private View view2131296291;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set when this runs.
     */
    public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For each clickable id, the view is found once, cast into the activity field where there is
     * one, stored, and given a listener that forwards to onViewClicked. ButterKnife's
     * DebouncingOnClickListener drops a click that comes while an earlier one is still pending on
     * the main thread.
     */
    public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
        view2131296297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_right_iv, "field 'mRightIv' and method 'onViewClicked'");
        target.mRightIv = Utils.castView(view, R.id.m_right_iv, "field 'mRightIv'", ImageView.class);
        view2131296299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // partLine is declared as a plain View, so no cast is needed.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
        target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.m_face_iv, "field 'mFaceIv'", ImageView.class);
        target.mMusicBar = Utils.findRequiredViewAsType(source, R.id.m_music_bar, "field 'mMusicBar'", SeekBar.class);
        target.mDurTv = Utils.findRequiredViewAsType(source, R.id.m_dur_tv, "field 'mDurTv'", TextView.class);
        target.mTotalDurTv = Utils.findRequiredViewAsType(source, R.id.m_totaldur_tv, "field 'mTotalDurTv'", TextView.class);
        target.mListIv = Utils.findRequiredViewAsType(source, R.id.m_list_iv, "field 'mListIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_last_iv, "field 'mLastIv' and method 'onViewClicked'");
        target.mLastIv = Utils.castView(view, R.id.m_last_iv, "field 'mLastIv'", ImageView.class);
        view2131296292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_play_iv, "field 'mPlayIv' and method 'onViewClicked'");
        target.mPlayIv = Utils.castView(view, R.id.m_play_iv, "field 'mPlayIv'", ImageView.class);
        view2131296294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_next_iv, "field 'mNextIv' and method 'onViewClicked'");
        target.mNextIv = Utils.castView(view, R.id.m_next_iv, "field 'mNextIv'", ImageView.class);
        view2131296296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditIv = Utils.findRequiredViewAsType(source, R.id.m_edit_iv, "field 'mEditIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_comment_tv, "field 'mCommentTv' and method 'onViewClicked'");
        target.mCommentTv = Utils.castView(view, R.id.m_comment_tv, "field 'mCommentTv'", TextView.class);
        view2131296290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_msg_iv, "field 'mMsgIv' and method 'onViewClicked'");
        target.mMsgIv = Utils.castView(view, R.id.m_msg_iv, "field 'mMsgIv'", ImageView.class);
        view2131296300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.m_msg_tv, "field 'mMsgTv'", GradientView.class);
        view = Utils.findRequiredView(source, R.id.m_collect_iv, "field 'mCollectIv' and method 'onViewClicked'");
        target.mCollectIv = Utils.castView(view, R.id.m_collect_iv, "field 'mCollectIv'", ImageView.class);
        view2131296282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.m_collect_tv, "field 'mCollectTv'", GradientView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebViewForScrollView.class);
        // m_list_ll and m_edit_ll have no activity field; they are looked up only to attach
        // listeners, and onViewClicked switches on these container ids rather than on the icons
        // inside them.
        view = Utils.findRequiredView(source, R.id.m_list_ll, "method 'onViewClicked'");
        view2131296291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_edit_ll, "method 'onViewClicked'");
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling this a second time throws, because target is already null. Clearing the activity's
     * fields first is why late callbacks in the activity must null-check views such as mNameTv and
     * mPlayIv.
     */
    @Override
    public void unbind() {
        AudioPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mRightIv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mNameTv = null;
        target.mFaceIv = null;
        target.mMusicBar = null;
        target.mDurTv = null;
        target.mTotalDurTv = null;
        target.mListIv = null;
        target.mLastIv = null;
        target.mPlayIv = null;
        target.mNextIv = null;
        target.mEditIv = null;
        target.mCommentTv = null;
        target.mMsgIv = null;
        target.mMsgTv = null;
        target.mCollectIv = null;
        target.mCollectTv = null;
        target.webview = null;

        // Removing each listener drops the reference its anonymous class holds to target, and the
        // stored view is then released as well.
        view2131296297.setOnClickListener(null);
        view2131296297 = null;
        view2131296299.setOnClickListener(null);
        view2131296299 = null;
        view2131296292.setOnClickListener(null);
        view2131296292 = null;
        view2131296294.setOnClickListener(null);
        view2131296294 = null;
        view2131296296.setOnClickListener(null);
        view2131296296 = null;
        view2131296290.setOnClickListener(null);
        view2131296290 = null;
        view2131296300.setOnClickListener(null);
        view2131296300 = null;
        view2131296282.setOnClickListener(null);
        view2131296282 = null;
        view2131296291.setOnClickListener(null);
        view2131296291 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
    }
}
