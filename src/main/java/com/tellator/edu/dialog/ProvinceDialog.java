/*
 * Shows a full-width popup that lists provinces in a three-column grid. Tapping one highlights it,
 * saves its province_id through SPUtils and into Api.province_id, and reports the position to the
 * OnChoiceListener. When isShowTip is true, a ChoiceAreaDilaog follows, and the popup dismisses
 * only when that dialog calls back; otherwise the popup stays open. setProvinces creates the
 * adapter, so it must run before setIndex or any tap.
 */
package com.tellator.edu.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.adapter.LabelAdapter;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.interfaces.OnItemsClickListener;
import com.tellator.edu.network.bean.ProvinceInfo;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.widget.GridSpacingItemDecoration;
import com.personal.baseutils.utils.BaseUtils;

import java.util.List;

/**
 * 省份选择
 */
public class ProvinceDialog extends PopupWindow {
    Context context;
    RecyclerView mLabelGv;
    int index;
    /**
     * 省份信息
     */
    List<ProvinceInfo> provinces;
    LabelAdapter labelAdapter;
    OnChoiceListener onChoiceListener;
    boolean isShowTip = true;

    /**
     * 设置监听
     */
    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public void setShowTip(boolean isShowTip) {
        this.isShowTip = isShowTip;
    }

    public ProvinceDialog(final Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_province, null);
        mLabelGv = view.findViewById(R.id.m_label_gv);
        setContentView(view);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor (context, R.color.transparent)));
    }

    /**
     * The click handler looks up the same list by tap position, so positions in the adapter and in
     * this list must match.
     */
    public void setProvinces(final List<ProvinceInfo> provinces) {
        this.provinces = provinces;
        labelAdapter = new LabelAdapter(context);
        labelAdapter.setProvinces(provinces);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        mLabelGv.setLayoutManager(manager);
        mLabelGv.setAdapter(labelAdapter);
        mLabelGv.addItemDecoration(new GridSpacingItemDecoration(3, BaseUtils.dip2px(context, 20.0F), false));
        labelAdapter.setOnItemClickListener(new OnItemsClickListener() {
            @Override
            public void onItemsClick(int i) {
                // Sets the adapter's index to the tapped position and rebinds every cell through
                // notifyDataSetChanged.
                labelAdapter.index = i;
                labelAdapter.notifyDataSetChanged();
                // The id is written both to SPUtils under "province_id" and to the static
                // Api.province_id before the listener runs. For example, tapping position 2 writes
                // provinces.get(2).province_id to both.
                SPUtils.put(context, "province_id", provinces.get(i).province_id);
                Api.province_id = provinces.get(i).province_id;
                // Both arguments carry the tapped position. onChoiceListener must have been set or
                // this call throws NullPointerException.
                onChoiceListener.onChoice(i, i);
                if (isShowTip) {
                    ChoiceAreaDilaog dilaog = new ChoiceAreaDilaog(context);
                    dilaog.setOnCallBackListener(new OnCallBackListener() {
                        @Override
                        public void onChoice(String city) {
                            // The city string is ignored; the callback only closes this popup.
                            dismiss();
                        }
                    });
                    dilaog.show();
                }
            }
        });
    }

    /**
     * Requires setProvinces to have run first, because labelAdapter is created there.
     */
    public void setIndex(int index) {
        this.index = index;
        labelAdapter.index = index;
        labelAdapter.notifyDataSetChanged();
    }
}
