/*
 * Collects three inputs, a province/city/area, a department and a typed position, and sends them
 * with requestSetPart. On start, requestAiScore checks whether an analysis already exists. If it
 * does, the screen jumps to AIScoreDetailActivity and closes. If the server returns error code
 * "201", a centred toast appears and the handler's message 2000 opens CoreActivity 1.5 s later.
 * The map records which inputs are filled: the area dialog, the department dialog and the text
 * field each add their own key. Whichever input brings the map to three entries starts the submit,
 * and the text field does so only after a 2 s pause. A successful submit opens the detail screen
 * and finishes this one.
 */
package com.tellator.edu.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.activity.home.CoreActivity;
import com.tellator.edu.dialog.ChooseCityDialog;
import com.tellator.edu.dialog.ChooseDialog;
import com.tellator.edu.interfaces.OnDownTimeListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ExpertInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class AIScoreActivity extends BaseActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_area_tv)
    TextView mAreaTv;
    @BindView(R.id.m_part_tv)
    TextView mPartTv;
    @BindView(R.id.m_place_et)
    EditText mPlaceEt;
    @BindView(R.id.m_area_ll)
    LinearLayout mAreaLl;
    @BindView(R.id.m_part_ll)
    LinearLayout mPartLl;

    /**
     * Departments from the latest requestPart reply; the position the dialog reports is an index
     * into this list.
     */
    public List<ExpertInfo> partlist;

    /**
     * Filled by the area dialog callback; requestSetPart later sends the three ids.
     */
    String province_id;
    String city_id;
    String area_id;
    String province_name;
    String city_name;
    String area_name;
    /**
     * Id of the department chosen in the dialog, taken from partlist at the chosen position.
     */
    String part_id;
    // keys 1 (area), 2 (part) and 3 (position) mark which inputs are filled in
    HashMap<Integer, String> map = new HashMap<>();
    boolean isSetPart = false;
    @Override
    protected int setLayout() {
        return R.layout.activity_ai_score;
    }

    @Override
    protected void initView() {
        mTitleTv.setText("AI成绩分析");
        Utils.setSVGColor(this, mBackIv, R.drawable.icon_arrow_back, R.color.white);
        Utils.setStatusBar(this, mRootCl);
        // Checked at startup so a user who already has an analysis skips the form entirely.
        requestAiScore();

        mPlaceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current text, so the check reflects the field's full content
                // rather than the changed range.
                int posLength = mPlaceEt.getText().toString().length();
                if(posLength>0){
                    // Putting key 3 again while typing does not grow the map, so the size check
                    // below stays at three.
                    map.put(3,"1");
                    if(map.size()==3){
                        // Each keystroke with all three inputs filled cancels any pending message
                        // 1000 and posts a new one 2000 ms later. The submit fires only after
                        // typing pauses. For example, keys typed at 0 ms and 500 ms produce one
                        // submit at about 2500 ms.
                        handler.removeMessages(1000);
                        handler.sendEmptyMessageDelayed(1000,2000);
                    }
                } else {
                    // Emptying the field removes its key and cancels any pending submit, so the
                    // map drops back below three.
                    map.remove(3);
                    handler.removeMessages(1000);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The handler handles two message codes: 1000 submits the form, and 2000 opens CoreActivity
     * and closes this screen.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what==1000){
                requestSetPart();
            } else if(message.what==2000){
                Intent intent = new Intent(AIScoreActivity.this, CoreActivity.class);
                startActivity(intent);
                finish();
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // Clears every pending message, so a delayed submit or redirect cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.m_back_iv, R.id.m_area_ll, R.id.m_part_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_area_ll:
                ChooseCityDialog dialog = new ChooseCityDialog(this);
                dialog.setIssetdata(true);
                dialog.setOnAddressListener(new ChooseCityDialog.OnAddressListener() {
                    @Override
                    public void onClick(String province, String city, String area, String provinceid, String cityid, String areaid) {
                        // The label joins the three names with commas, for example "A", "B", "C"
                        // gives "A,B,C".
                        String s = province + "," + city + "," + area;
                        map.put(1,"1");
                        province_id = provinceid;
                        city_id = cityid;
                        area_id = areaid;
                        province_name = province;
                        city_name = city;
                        area_name = area;
                        mAreaTv.setText(s);
                        // Choosing an area when the other two inputs are present submits at once,
                        // without the typing delay.
                        if(map.size()==3){
                            requestSetPart();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.m_part_ll:
                // The department list is fetched from the server on every tap of the row.
                requestPart();
                break;
        }
    }

    private void requestPart() {
        ParamInfo info = new ParamInfo();
        info = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestPart(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                partlist = data.parts;
                // The chooser opens only when at least one department comes back; with an empty
                // list the tap shows nothing.
                if (partlist.size() > 0) {
                    ChooseDialog dialog = new ChooseDialog(AIScoreActivity.this);
                    // The names are copied in list order, so the index the dialog returns maps
                    // straight back to partlist.
                    String[] strings = new String[partlist.size()];
                    for (int i = 0; i < partlist.size(); i++) {
                        strings[i] = partlist.get(i).part_name;
                    }
                    dialog.setInfos("选择部门", strings);
                    dialog.setOnCallBackListener(new OnDownTimeListener() {
                        @Override
                        public void onChoice(String result, int position) {
                            map.put(2,"1");
                            // The department id comes from partlist at that index, while only the
                            // display name goes into mPartTv.
                            part_id = partlist.get(position).part_id;
                            mPartTv.setText(result);
                            if(map.size()==3){
                                requestSetPart();
                            }
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AIScoreActivity.this, message);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    private void requestSetPart() {
        ParamInfo info = new ParamInfo();
        // The stored selections are set before the object goes through Utils.getParamInfo, and the
        // returned object is the one sent.
        info.province_id = province_id;
        info.city_id = city_id;
        info.area_id = area_id;
        info.part_id = part_id;
        // The position text is read at send time, so the request carries whatever the field holds
        // when message 1000 fires.
        info.position = mPlaceEt.getText().toString();
        info = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestSetPart(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                Intent intent = new Intent(AIScoreActivity.this,AIScoreDetailActivity.class);
                startActivity(intent);
                // Finishing here means pressing back from the detail screen does not return to
                // this form.
                finish();
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AIScoreActivity.this, message);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    private void requestAiScore() {
        ParamInfo info = new ParamInfo();
        info = Utils.getParamInfo(info);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAiScore(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Data data = (Data) bean.data;
                if(data.analyse!=null){
                    isSetPart = true;
                    Intent intent = new Intent(AIScoreActivity.this,AIScoreDetailActivity.class);
                    startActivity(intent);
                    // When an analysis already exists this screen closes itself, unlike
                    // AIActivity, which stays open.
                    finish();
                } else {
                    isSetPart = false;
                }
            }

            @Override
            public void onDefeat(String code, String message) {
                // Only code "201" gets the centred toast and the redirect; every other error shows
                // the server's message.
                if (code.equals("201")) {
                    Toast toast = Toast.makeText(AIScoreActivity.this, "您还不是VIP会员", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // The 1500 ms delay leaves the toast visible before message 2000 moves the
                    // user to CoreActivity.
                    handler.sendEmptyMessageDelayed(2000,1500);
                } else {
                    ToastUtil.show(AIScoreActivity.this, message);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
