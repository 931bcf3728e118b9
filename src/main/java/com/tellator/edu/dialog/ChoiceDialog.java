/*
 * A full-width popup that shows a single list of choices. The constructor inflates a layout
 * holding a ListView. Then setInfos, for plain strings, or setCateInfos, for CateInfo entries,
 * installs a new ChoiceAdapter with a preselected index and makes the popup its item-click
 * handler. Tapping a row reports the row's position to the listener and closes the popup.
 */
package com.tellator.edu.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.tellator.edu.R;
import com.tellator.edu.adapter.ChoiceAdapter;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.bean.CateInfo;

import java.util.List;

public class ChoiceDialog extends PopupWindow implements AdapterView.OnItemClickListener {
    ChoiceAdapter choiceAdapter;
    OnChoiceListener choiceListener;
    ListView mChoiceLv;
    String[] infos;
    Context context;
    public ChoiceDialog(Context context) {
        super(context);
        this.context=context;
        View view= View.inflate(context, R.layout.dialog_choice,null);
        mChoiceLv =view.findViewById(R.id.m_choice_lv);
        setContentView(view);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the screen width and is
        // only as tall as its list.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.transparent)));
    }

    public void setInfos(String[] infos,int index) {
        this.infos = infos;
        // A new adapter is built on each call, so calling setInfos again replaces the whole list
        // and its selection; setType(1) marks the string mode, and setCateInfos uses 2 for the
        // category mode.
        choiceAdapter=new ChoiceAdapter(context);
        choiceAdapter.setType(1);
        choiceAdapter.setInfos(infos);
        choiceAdapter.index=index;
        mChoiceLv.setAdapter(choiceAdapter);
        mChoiceLv.setOnItemClickListener(this);
    }
    public void setCateInfos(List<CateInfo> list,int index) {
        this.infos = infos;
        choiceAdapter=new ChoiceAdapter(context);
        choiceAdapter.setType(2);
        choiceAdapter.index=index;
        choiceAdapter.setCateList(list);
        choiceAdapter.index=index;
        mChoiceLv.setAdapter(choiceAdapter);
        mChoiceLv.setOnItemClickListener(this);
    }
    public void setChoiceListener(OnChoiceListener listener){
        this.choiceListener=listener;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        choiceListener.onChoice(position,position);
        dismiss();
    }
}
