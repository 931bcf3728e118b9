/*
 * Form fields are read only when the commit button is pressed. The region comes from a
 * ChooseCityDialog callback, which stores the province, city and area both separately and joined.
 * Validation checks name, phone, region and detail address in that order and shows a toast for the
 * first gap only. A complete form reaches requestAddr(), which packs everything with the order id
 * into a ParamInfo and posts it. The response then decides between the success event and an error
 * toast.
 */
package com.tellator.edu.activity.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.dialog.ChooseCityDialog;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.tellator.edu.widget.GradientView;

/**
 * Collects a delivery address for the order named by the "order_id" extra and submits it. On
 * success it posts a buy_ok pay event and closes.
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_name_et)
    EditText mNameEt;
    @BindView(R.id.m_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.m_area_tv)
    TextView mAreaTv;
    @BindView(R.id.m_addr_et)
    EditText mAddrEt;
    @BindView(R.id.m_commit_tv)
    GradientView mCommitTv;
    String name;
    String mobile;
    /**
     * address holds the region as "province,city,area" and is set only by the dialog callback.
     * addr holds the typed detail line.
     */
    String address;
    String addr;
    String priviceStr;
    String cityStr;
    String areaStr;
    /**
     * Read from the "order_id" extra in initView(), and null if the caller did not pass it.
     */
    String orderId;

    @Override
    protected int setLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("order_id");
        Utils.setStatusBar(AddressActivity.this, mRootCl);
        mTitleTv.setText("填写收货地址");
    }

    @OnClick({R.id.m_back_iv, R.id.m_commit_tv, R.id.m_area_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                name = mNameEt.getText().toString();
                mobile = mPhoneEt.getText().toString();
                addr = mAddrEt.getText().toString();
                if (Utils.isEmpty(name)) {
                    ToastUtil.show(AddressActivity.this, "请填写收货人姓名");
                } else if (Utils.isEmpty(mobile)) {
                    ToastUtil.show(AddressActivity.this, "请填写收货人手机号码");
                } else if (Utils.isEmpty(address)) {
                    ToastUtil.show(AddressActivity.this, "请选择地区");
                } else if (Utils.isEmpty(addr)) {
                    ToastUtil.show(AddressActivity.this, "请填写详细地址");
                } else {
                    requestAddr();
                }
                break;
            case R.id.m_area_tv:
                ChooseCityDialog dialog = new ChooseCityDialog(AddressActivity.this);
                dialog.setIssetdata(true);
                dialog.setOnAddressListener(new ChooseCityDialog.OnAddressListener() {
                    @Override
                    public void onClick(String privice, String city, String area, String privinceId, String cityId,
                                        String areaId) {
                        // For example, picking A, B and C gives "A,B,C" for display and
                        // validation, while the parts are kept separately for the request. The ids
                        // the dialog passes are not stored.
                        address = privice+","+city+","+area;
                        priviceStr = privice;
                        cityStr = city;
                        areaStr = area;
                        mAreaTv.setText(address);
                    }
                });
                dialog.show();
                break;
                default:
        }
    }

    private void requestAddr() {
        ParamInfo param = new ParamInfo();
        param.contact = name;
        param.mobile = mobile;
        param.addr = addr;
        param.province_name = priviceStr;
        param.city_name = cityStr;
        param.area_name = areaStr;
        param.order_id = orderId;
        // The request sends the ParamInfo returned by Utils.getParamInfo, not param itself.
        ParamInfo p = Utils.getParamInfo(param);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAddr(p), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                Data  data = (Data) responseBean.data;
                // The package pages read "buy_ok" from a PayEvent on the "pay" tag.
                RxBus.get().post("pay", new PayEvent("buy_ok"));
                // The screen closes only on success, so after a rejected request the user stays on
                // the filled form.
                finish();
            }

            @Override
            public void onFailure(String errorStr) {

            }

            @Override
            public void onDefeat(String errorCode, String errorStr) {
                // A rejected request shows the server-supplied message and leaves the inputs in
                // place for another try.
                com.tellator.edu.utils.ToastUtil.show(AddressActivity.this, errorStr);
            }
        });
    }
}
