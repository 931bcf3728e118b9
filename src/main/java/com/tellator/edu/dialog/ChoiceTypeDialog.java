/*
 * Shows a two-column popup for choosing a category and then one of its sub-categories. setInfos
 * fills the left list with cateList and the right list with the children of the selected left
 * entry. Tapping a left row switches the right list to that row's children. Tapping a right row
 * reports both positions to the OnChoiceListener and closes the popup. setInfos and
 * setChoiceListener must both be called before any row is tapped, because the click handlers use
 * the adapters, list and listener they set up.
 */
package com.tellator.edu.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.tellator.edu.R;
import com.tellator.edu.adapter.ChoiceAdapter;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.bean.CateInfo;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTypeDialog extends PopupWindow {
    OnChoiceListener choiceListener;
    ListView mLeftLv;
    ListView mRightLv;
    ChoiceAdapter leftAdapter, rightAdapter;
    Context context;
    List<CateInfo> cateList = new ArrayList<>();

    public ChoiceTypeDialog(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_choice_type, null);
        mLeftLv = view.findViewById(R.id.m_left_lv);
        mRightLv = view.findViewById(R.id.m_right_lv);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup receive touches and the back key, which dismisses it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.transparent)));
    }
    /**
     * selectLeft must be a valid index into cateList, and selectRight is the row marked in that
     * entry's childs. leftIndex starts at selectLeft, so a right tap before any left tap reports
     * against the preselected category.
     */
    public void setInfos(List<CateInfo> cateList, int selectLeft, int selectRight) {
        this.cateList = cateList;
        leftIndex = selectLeft;
        leftAdapter = new ChoiceAdapter(context);
        leftAdapter.setType(2);
        leftAdapter.setShowChoice(false);
        leftAdapter.setCateList(cateList);
        leftAdapter.index = selectLeft;
        mLeftLv.setAdapter(leftAdapter);

        rightAdapter = new ChoiceAdapter(context);
        rightAdapter.setType(2);
        rightAdapter.setShowChoice(true);
        rightAdapter.setCateList(cateList.get(selectLeft).childs);
        rightAdapter.index = selectRight;
        mRightLv.setAdapter(rightAdapter);

        mLeftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftIndex = position;

                leftAdapter.index = position;
                leftAdapter.notifyDataSetChanged();

                // Switching category resets the right highlight to row 0, since the previous
                // position may not exist in the new child list.
                rightAdapter.index = 0;
                rightAdapter.setCateList(cateList.get(position).childs);
                rightAdapter.notifyDataSetChanged();
            }
        });
        mRightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String cate_id = cateList.get(leftIndex).childs.get(position).cate_id;
                // Positions are reported rather than objects; leftIndex is the last left row
                // tapped, or selectLeft if none was tapped.
                choiceListener.onChoice(leftIndex, position);
                dismiss();

            }
        });
    }
    /**
     * The left row whose children are shown on the right; both click handlers read it.
     */
    int leftIndex;
    public void setChoiceListener(OnChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }
}
