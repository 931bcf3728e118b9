/*
 * Plots enrollment counts per province on an AMap map. onCreateView binds the views and creates
 * the MapView with the saved state. initView then takes the map, sets a fixed zoom, clears old
 * markers and requests the same sign info the ranking list uses. On success the nationwide total
 * goes into the label, and each list entry becomes a marker whose image is drawn from an inflated
 * view. The lifecycle overrides pass resume, pause, state saving and destroy on to the MapView.
 */
package com.tellator.edu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tellator.edu.R;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.utils.ToastUtil;

public class SignMapFragment extends Fragment {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.m_total_tv)
    TextView mTotalTv;

    AMap aMap;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_map, null);
        ButterKnife.bind(this, view);
        mMapView.onCreate(savedInstanceState);// 地图需随 Fragment 生命周期创建
        initView();
        return view;
    }

    private void initView() {
        // getMap is called only once; the AMap instance is kept in a field so that addMarkers can
        // reach it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Sets a zoom of 3.95 without moving the center; clear drops any markers from an earlier
        // view before new ones are added.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(3.95f));
        aMap.clear();

        requestSignInfo();
    }

    private void requestSignInfo() {
        ParamInfo info = Utils.getParamInfo(new ParamInfo());
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestSignInfo(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data d = (Data) data.data;
                mTotalTv.setText("全国：" + d.total_count);
                // Each label is the province name followed directly by the total; for example,
                // "Hubei" and "120" give "Hubei120". lat and lng are strings, and a null or
                // non-numeric value throws from Double.parseDouble, which stops the remaining
                // markers.
                for (int i = 0; i < d.lists.size(); i++) {
                    addMarkers(d.lists.get(i).province_name + d.lists.get(i).total,
                            Double.parseDouble(d.lists.get(i).lat), Double.parseDouble(d.lists.get(i).lng));
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // AMap's MapView expects these calls to mirror the fragment's lifecycle, so each override
        // forwards after calling super.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void addMarkers(String tip, double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);

        // fromView renders this view into a bitmap once, so changing its text afterwards would not
        // alter the marker.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_marker_view, null);
        TextView num = (TextView) v.findViewById(R.id.m_num_tv);
        num.setText(tip);

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(false)
                .icon(BitmapDescriptorFactory.fromView(v));

        aMap.addMarker(markerOptions);
    }
}
