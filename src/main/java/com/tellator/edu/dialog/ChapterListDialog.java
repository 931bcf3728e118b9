/*
 * Shows a bottom sheet, two-thirds of the screen high, that lists chapters through PlayAdapter and
 * marks the entry at index as current. setItems and setIndex must be called before the dialog is
 * created, because onCreate passes both to the adapter once. Tapping a different chapter that can
 * be selected reports its position to OnChoiceListener, and the dialog stays open.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.adapter.PlayAdapter;
import com.tellator.edu.bean.ChapterInfo;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.personal.baseutils.utils.BaseUtils;

import java.util.List;

public class ChapterListDialog extends Dialog {

    @BindView(R.id.m_close_iv)
    ImageView mCloseIv;
    @BindView(R.id.m_play_lv)
    ListView mPlayLv;
    Context context;
    List<ChapterInfo> items;
    PlayAdapter playAdapter;
    /**
     * Position of the current chapter; tapping it again reports nothing.
     */
    int index;
    OnChoiceListener onChoiceListener;

    public ChapterListDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public void setItems(List<ChapterInfo> items) {
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chapter_list);
        ButterKnife.bind(this);
        // Height is two thirds of the screen; for example, a 1920-pixel screen gives 1280.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, BaseUtils.getScreenH(context) * 2 / 3);
        getWindow().setGravity(Gravity.BOTTOM);
        playAdapter = new PlayAdapter(context);
        playAdapter.setItems(items);
        playAdapter.setIndex(index);
        mPlayLv.setAdapter(playAdapter);
    }

    @OnClick(R.id.m_close_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
        }
    }

    /**
     * ListView tap handler. It requires items and onChoiceListener to be set, and each item's lock
     * to be non-null while Api.isLockAudio is on, since lock is compared with equals.
     */
    @OnItemClick(R.id.m_play_lv)
    public void OnItemClick(int position) {
        // Locked chapters cannot be chosen while audio locking is on
        if (Api.isLockAudio && !items.get(position).lock.equals("0")) {
            return;
        }
        // Passes the new position with 0 as the second argument; the dialog is not dismissed here.
        if (index != position) {
            onChoiceListener.onChoice(position, 0);
        }
    }
}
