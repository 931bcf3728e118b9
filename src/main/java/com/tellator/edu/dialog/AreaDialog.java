/*
 * Shows a province-and-city picker as a full-width popup built from the bundled city.json asset.
 * The constructor parses the asset with Gson into location, gives every province an "all" city at
 * the front, and puts a nationwide province at index 0. It then feeds the provinces to typeAdapter
 * and the first entry's cities to choiceAdapter. Tapping a province stores its position in
 * typeAdapter.index and swaps the right list. Tapping a city reads that index back, reports names
 * and ids to onAddressListener, and closes the popup.
 */
package com.tellator.edu.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tellator.edu.R;
import com.tellator.edu.adapter.ChoiceAdapter;
import com.tellator.edu.adapter.TypeAdapter;
import com.tellator.edu.bean.LocationInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AreaDialog extends PopupWindow implements AdapterView.OnItemClickListener{

    Context context;
    ListView m_left_lv;
    ListView m_right_lv;

    TypeAdapter typeAdapter;
    ChoiceAdapter choiceAdapter;
    /**
     * Must be set before any city can be tapped, because onItemClick calls it directly.
     */
    OnAddressListener onAddressListener;

    public interface OnAddressListener {

        /**
         * Names come first and ids second; for a province's "全部" row the city id equals the
         * province id, and for the nationwide row both ids are "0".
         */
        void onClick(String province, String city, String province_id, String city_id);

    }
    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    /**
     * Parsed asset tree: alllists holds provinces and each childs list holds that province's
     * cities; after the constructor, entry 0 is the nationwide province and child 0 of every
     * province is its "全部" row.
     */
    LocationInfo location;

    public AreaDialog(Context context) {
        super(context);
        this.context = context;
        View customerView = View.inflate(context, R.layout.dialog_area, null);
        m_left_lv = (ListView) customerView.findViewById(R.id.m_left_lv);
        m_right_lv = (ListView) customerView.findViewById(R.id.m_right_lv);

        setContentView(customerView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹窗内可点击
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.transparent)));

        // readJson hands back the whole asset as one string, which Gson maps onto LocationInfo.
        String msg = readJson();
        Gson gson = new Gson();
        location = gson.fromJson(msg, LocationInfo.class);

        // Nationwide entry with province id "0" and a single child whose city id is also "0", so
        // the right list is never empty when it is selected.
        LocationInfo qbInfo = new LocationInfo();
        qbInfo.province_id = "0";
        qbInfo.name = "全国";

        LocationInfo lqbInfo = new LocationInfo();
        lqbInfo.city_id = "0";
        lqbInfo.name = "全部";
        qbInfo.childs = new ArrayList<>();
        qbInfo.childs.add(lqbInfo);

        // Each real province gets a "全部" row at child position 0 whose city_id copies the province
        // id. This runs before qbInfo is inserted, so the nationwide entry does not get a second
        // child.
        for (int i = 0; i < location.alllists.size(); i++) {
            LocationInfo info = new LocationInfo();
            info.city_id = location.alllists.get(i).province_id;
            info.name = "全部";
            location.alllists.get(i).childs.add(0, info);
        }
        // Inserting at 0 shifts every province down by one, so list positions in the left column
        // line up with alllists indexes, nationwide entry included.
        location.alllists.add(0, qbInfo);

        typeAdapter = new TypeAdapter(context);
        typeAdapter.setItems(location.alllists);
        m_left_lv.setAdapter(typeAdapter);

        // choiceAdapter is assigned further down, but this listener fires only on a tap after the
        // constructor has returned, so the field is set by then.
        m_left_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.index = position;
                typeAdapter.notifyDataSetChanged();

                // Resets the city highlight to the first row, the "全部" entry, before the new
                // province's cities replace the old list.
                choiceAdapter.index = 0;
                choiceAdapter.setList(location.alllists.get(position).childs);
                choiceAdapter.notifyDataSetChanged();
            }
        });

        choiceAdapter = new ChoiceAdapter(context);
        choiceAdapter.setType(5);
        choiceAdapter.index = 0;
        choiceAdapter.setShowChoice(false);
        // The right column starts with the cities of alllists entry 0, the nationwide entry.
        choiceAdapter.setList(location.alllists.get(0).childs);
        m_right_lv.setAdapter(choiceAdapter);

        m_right_lv.setOnItemClickListener(this);
    }

    /**
     * Reads city.json from assets line by line, dropping line terminators; JSON stays valid this
     * way as long as no string value spans lines. On IOException the stack trace is printed and
     * whatever was read so far is returned, possibly an empty string.
     */
    private String readJson() {
        String readLine;
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            //Assets资源只读 创建一个读取器
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("city.json")));
            while ((readLine = bf.readLine()) != null) {
                builder.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The province comes from typeAdapter.index, which the left-column listener sets, and the
        // city comes from this list's position. Example: after tapping province row 3 and then
        // city row 0, the listener receives province 3's name, "全部", and province 3's id as both
        // ids.
        onAddressListener.onClick(location.alllists.get(typeAdapter.index).name,
                location.alllists.get(typeAdapter.index).childs.get(position).name,
                location.alllists.get(typeAdapter.index).province_id,
                location.alllists.get(typeAdapter.index).childs.get(position).city_id);
        dismiss();
    }
}
