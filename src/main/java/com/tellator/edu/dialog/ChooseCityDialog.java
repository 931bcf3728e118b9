/*
 * Lets the user pick a province, city and area on three linked wheels and returns the names and
 * ids of the pick. When setIssetdata(true) is called before the dialog is created, onCreate()
 * parses the region tree from the city.json asset into provinces; otherwise all wheels stay empty.
 * cities() and areas() read the current wheel positions each time, so the lower lists always
 * follow the current selection. Confirm passes the chosen entries to the listener, with empty
 * strings for a missing city or area.
 */
package com.tellator.edu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tellator.edu.R;
import com.tellator.edu.bean.LocationInfo;
import com.personal.baseutils.widget.wheelview.OnWheelChangedListener;
import com.personal.baseutils.widget.wheelview.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** 省市区选择：三个联动滚轮，数据来自 assets/city.json（与 AreaDialog 相同） */
public class ChooseCityDialog extends Dialog {
    Context context;
    @BindView(R.id.m_province_wv)
    WheelView mProvinceWv;
    @BindView(R.id.m_city_wv)
    WheelView mCityWv;
    @BindView(R.id.m_area_wv)
    WheelView mAreaWv;

    /**
     * Kept as fields so the change listeners can swap their items in place.
     */
    TextWheelAdapter provinceAdapter, cityAdapter, areaAdapter;
    /**
     * Root of the region tree: each province's childs are its cities, and each city's childs are
     * its areas.
     */
    List<LocationInfo> provinces = new ArrayList<>();
    OnAddressListener onAddressListener;
    /**
     * False by default, which leaves every wheel empty.
     */
    boolean isSetData;

    public interface OnAddressListener {
        void onClick(String province, String city, String area, String provinceId, String cityId, String areaId);
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    /** true fills the wheels from the region data when the dialog opens. */
    public void setIssetdata(boolean isSetData) {
        this.isSetData = isSetData;
    }

    public ChooseCityDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_city);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        if (isSetData) {
            // A missing or unreadable asset yields an empty string, for which Gson returns null;
            // the check below then keeps the empty province list.
            LocationInfo location = new Gson().fromJson(readJson(), LocationInfo.class);
            if (location != null && location.alllists != null) {
                provinces = location.alllists;
            }
        }
        provinceAdapter = new TextWheelAdapter(context, names(provinces), 0);
        provinceAdapter.attach(mProvinceWv, 0);
        // Built after the province wheel is attached, because cities() reads that wheel's current
        // item.
        cityAdapter = new TextWheelAdapter(context, names(cities()), 0);
        cityAdapter.attach(mCityWv, 0);
        areaAdapter = new TextWheelAdapter(context, names(areas()), 0);
        areaAdapter.attach(mAreaWv, 0);

        // A new province refills the cities, and a new city refills the areas.
        mProvinceWv.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                cityAdapter.setItems(mCityWv, names(cities()));
                areaAdapter.setItems(mAreaWv, names(areas()));
            }
        });
        mCityWv.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                areaAdapter.setItems(mAreaWv, names(areas()));
            }
        });
    }

    /**
     * Returns the cities of the selected province, or a new empty list when the index is out of
     * range or the province has no children.
     */
    private List<LocationInfo> cities() {
        LocationInfo province = get(provinces, mProvinceWv.getCurrentItem());
        return province == null || province.childs == null ? new ArrayList<LocationInfo>() : province.childs;
    }

    /**
     * Goes through cities() again, so it always uses the province selected now and the city
     * wheel's index within it.
     */
    private List<LocationInfo> areas() {
        LocationInfo city = get(cities(), mCityWv.getCurrentItem());
        return city == null || city.childs == null ? new ArrayList<LocationInfo>() : city.childs;
    }

    /**
     * Bounds-checked lookup; for example, index 3 in a list of 3 gives null rather than an
     * exception.
     */
    private static LocationInfo get(List<LocationInfo> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Maps entries to their display names in order, so wheel index i matches list entry i.
     */
    private static List<String> names(List<LocationInfo> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).name);
        }
        return names;
    }

    private String readJson() {
        StringBuilder builder = new StringBuilder();
        try {
            // Lines are joined without separators, which JSON parsing accepts because JSON strings
            // cannot hold raw line breaks.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                LocationInfo province = get(provinces, mProvinceWv.getCurrentItem());
                LocationInfo city = get(cities(), mCityWv.getCurrentItem());
                LocationInfo area = get(areas(), mAreaWv.getCurrentItem());
                // With no province, as when there is no data, the listener is not called and the
                // dialog only closes.
                if (province != null) {
                    // onAddressListener must be set before confirm, because it is called without a
                    // check.
                    onAddressListener.onClick(province.name, city == null ? "" : city.name, area == null ? "" : area.name,
                            province.province_id, city == null ? "" : city.city_id, area == null ? "" : area.area_id);
                }
                dismiss();
                break;
        }
    }
}
