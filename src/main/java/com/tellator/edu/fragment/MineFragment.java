/*
 * Builds the user's profile tab: a header with avatar, name, intro line, two scores and a
 * verification row, above six short menu lists that each have their own adapter. When a token is
 * held, the fragment fetches the user record over the network and fills the header. It also
 * records two values, verify_status and isExpert, which later click handlers read to choose which
 * screen to open. Without a token, or when the server returns user id "0", the header shows a
 * logged-out look. A "refresh" bus event re-runs the same path, so the fragment registers with the
 * bus when its view is made and unregisters on destroy.
 */
package com.tellator.edu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.mine.AIActivity;
import com.tellator.edu.activity.mine.AboutUsActivity;
import com.tellator.edu.activity.mine.CEOActivity;
import com.tellator.edu.activity.mine.ChartActivity;
import com.tellator.edu.activity.mine.CollectActivity;
import com.tellator.edu.activity.mine.ExpertActivity;
import com.tellator.edu.activity.mine.FriendActivity;
import com.tellator.edu.activity.mine.LoginActivity;
import com.tellator.edu.activity.mine.MessageActivity;
import com.tellator.edu.activity.mine.NoteListActivity;
import com.tellator.edu.activity.mine.OrderActivity;
import com.tellator.edu.activity.mine.UserInfoActivity;
import com.tellator.edu.activity.mine.VerifyStatusActivity;
import com.tellator.edu.activity.mine.VerifyTeacherActivity;
import com.tellator.edu.adapter.SeleterAdapter;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.bean.UserInfo;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.SPUtils;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.glide.GlideLoader;
import com.personal.baseutils.widget.ListViewForScrollView;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * 我的模块
 * 
 **/
public class MineFragment extends Fragment {

    /**
     * Header views: mXcTv and mSlTv hold the two scores inside mScoreLl, and mVerifyTv, mStatusIv
     * and mStatusTv sit inside mVerifyLl, so hiding either layout hides its children too.
     */
    @BindView(R.id.m_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.m_intro_tv)
    TextView mIntroTv;
    @BindView(R.id.m_xc_tv)
    TextView mXcTv;
    @BindView(R.id.m_sl_tv)
    TextView mSlTv;
    @BindView(R.id.m_score_ll)
    LinearLayout mScoreLl;
    @BindView(R.id.m_verify_tv)
    TextView mVerifyTv;
    @BindView(R.id.m_status_iv)
    ImageView mStatusIv;
    @BindView(R.id.m_status_tv)
    TextView mStatusTv;
    @BindView(R.id.m_verify_ll)
    LinearLayout mVerifyLl;
    /**
     * Six separate lists, each tied by its id to exactly one item-click handler below.
     */
    @BindView(R.id.m_first_lv)
    ListViewForScrollView mFirstLv;
    @BindView(R.id.m_second_lv)
    ListViewForScrollView mSecondLv;
    @BindView(R.id.m_third_lv)
    ListViewForScrollView mThirdLv;
    @BindView(R.id.m_four_lv)
    ListViewForScrollView mFourLv;
    @BindView(R.id.m_five_lv)
    ListViewForScrollView mFiveLv;
    @BindView(R.id.m_six_lv)
    ListViewForScrollView mSixLv;

    /**
     * One adapter per list; secondAdapter is also used later, when the message count from the user
     * request is pushed into it.
     */
    SeleterAdapter firstAdapter, secondAdapter, thirdAdapter, fourAdapter, fiveAdapter, sixAdapter;
    /**
     * Each label array pairs by index with the icon array of the same number, and that index is
     * the pos the matching click handler receives; for example info2[1] with image2[1] is position
     * 1 of the second list, which opens MessageActivity.
     */
    String[] info1 = {"我的订单"};
    String[] info2 = {"学友", "信息", "笔记", "收藏", "数据"};
    String[] info3 = {"人工智能"};
    String[] info4 = {"CEO交谈"};
    String[] info5 = {"我是专家"};
    String[] info6 = {"关于我们"};
    int[] image1 = {R.mipmap.icon_mine_order};
    int[] image2 = {R.mipmap.icon_mine_friend, R.mipmap.icon_mine_msg, R.mipmap.icon_mine_note, R.mipmap.icon_mine_collect, R.mipmap.icon_mine_data};
    int[] image3 = {R.mipmap.icon_mine_rengong};
    int[] image4 = {R.mipmap.icon_mine_talk};
    int[] image5 = {R.mipmap.icon_mine_expert};
    int[] image6 = {R.mipmap.icon_aboutus};
    /**
     * verify_status holds a combined code set only in requestUserinfo: 1 to 4 for user type "1"
     * and 5 to 8 for user type "0". userId is what the about-us screen receives, and isExpert
     * picks the fifth list's destination.
     */
    String verify_status, userId, isExpert;   // 认证状态
    UserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding has to happen before initView, because initView reads the bound lists and header
        // views.
        ButterKnife.bind(this, view);
        // Registering here lets onRefresh receive "refresh" events until onDestroy unregisters.
        RxBus.get().register(this);
        initView();
        return view;
    }


    /**
     * Attaches each list to a fresh adapter with its labels and icons, and sets isExpert to "0" so
     * the fifth list opens teacher verification until the server says otherwise. It then either
     * starts the user request or shows the logged-out header.
     */
    private void initView() {
        firstAdapter = new SeleterAdapter(getActivity());
        firstAdapter.setInfos(info1);
        firstAdapter.setImages(image1);
        mFirstLv.setAdapter(firstAdapter);

        secondAdapter = new SeleterAdapter(getActivity());
        secondAdapter.setInfos(info2);
        secondAdapter.setImages(image2);
        // Only the second list calls setShow(1); it is also the only list that later receives a
        // message count.
        secondAdapter.setShow(1);
        mSecondLv.setAdapter(secondAdapter);

        thirdAdapter = new SeleterAdapter(getActivity());
        thirdAdapter.setInfos(info3);
        thirdAdapter.setImages(image3);
        mThirdLv.setAdapter(thirdAdapter);

        fourAdapter = new SeleterAdapter(getActivity());
        fourAdapter.setInfos(info4);
        fourAdapter.setImages(image4);
        mFourLv.setAdapter(fourAdapter);

        fiveAdapter = new SeleterAdapter(getActivity());
        fiveAdapter.setInfos(info5);
        fiveAdapter.setImages(image5);
        mFiveLv.setAdapter(fiveAdapter);

        sixAdapter = new SeleterAdapter(getActivity());
        sixAdapter.setInfos(info6);
        sixAdapter.setImages(image6);
        mSixLv.setAdapter(sixAdapter);

        isExpert = "0";

        // The logged-in header is filled asynchronously: this branch only starts the request, and
        // the views keep their layout defaults until onSuccess runs.
        if (!Utils.isEmpty(Api.token)) {
            requestUserinfo();
        } else {
            // Logged-out look: default head image, login prompt and slogan, with the score and
            // verification rows hidden; the same steps appear in onRefresh and in onSuccess for
            // user id "0".
            mHeadIv.setImageResource(R.mipmap.icon_defult_head);
            mNameTv.setText("请登录");
            mIntroTv.setText("在星辰学苑，用成绩回应期待");
            mScoreLl.setVisibility(View.GONE);
            mVerifyLl.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it changes views directly. Only events of type "userinfo" or
     * "msg" act, and they repeat initView's token check, so a login, logout or new message count
     * updates the header without rebuilding the lists.
     */
    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        String type = event.type;
        if (type.equals("userinfo") || type.equals("msg")) {
            if (!Utils.isEmpty(Api.token)) {
                requestUserinfo();
            } else {
                mHeadIv.setImageResource(R.mipmap.icon_defult_head);
                mNameTv.setText("请登录");
                mIntroTv.setText("在星辰学苑，用成绩回应期待");
                mScoreLl.setVisibility(View.GONE);
                mVerifyLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first list has one row, so pos is ignored and any click opens the order screen.
     */
    @OnItemClick(R.id.m_first_lv)
    public void OnFirstItemsClick(int pos) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), OrderActivity.class);
        startActivity(intent);
    }

    /**
     * Positions 0 to 4 follow the order of info2; a position outside that range opens nothing.
     */
    @OnItemClick(R.id.m_second_lv)
    public void OnSecondItemsClick(int pos) {
        Intent intent = new Intent();
        switch (pos) {
            case 0:
                intent.setClass(getActivity(), FriendActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent.setClass(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent.setClass(getActivity(), NoteListActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(getActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(getActivity(), ChartActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * This list has only position 0, which opens AIActivity.
     */
    @OnItemClick(R.id.m_third_lv)
    public void OnThirdItemsClick(int pos) {
        Intent intent = new Intent();
        switch (pos) {
            case 0:
                intent.setClass(getActivity(), AIActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @OnItemClick(R.id.m_four_lv)
    public void OnFourItemsClick(int pos) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CEOActivity.class);
        startActivity(intent);
    }

    /**
     * isExpert starts as "0" and is replaced by the server's is_expert after each successful user
     * request. With "0" the user goes to teacher verification with from = "mine"; any other value,
     * such as "1", opens the expert screen.
     */
    @OnItemClick(R.id.m_five_lv)
    public void OnFiveItemsClick(int pos) {
        Intent intent = new Intent();
        if (isExpert.equals("0")) {
            intent.setClass(getActivity(), VerifyTeacherActivity.class);
            intent.putExtra("from", "mine");
        } else {
            intent.setClass(getActivity(), ExpertActivity.class);
        }
        startActivity(intent);
    }

    /**
     * userId is null until the first user response arrives, and "0" after a response with that id.
     */
    @OnItemClick(R.id.m_six_lv)
    public void OnSixItemsClick(int pos) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AboutUsActivity.class);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    /**
     * The header row sends users to the profile screen when Api.token is not empty and to login
     * otherwise.
     */
    @OnClick({R.id.m_userinfo_rl, R.id.m_verify_ll})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_userinfo_rl:
                if (!Utils.isEmpty(Api.token)) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // Maps verify_status to a type label and a status extra: codes 1, 3 and 4 give the
            // civil-servant label with status 0, 1 and 2, and codes 5, 7 and 8 give the student
            // label with the same statuses. Codes 2 and 6, the verified cases, match no branch, so
            // tapping the row opens nothing. For example, a student whose verify is "2" got code 7
            // and opens VerifyStatusActivity with status "1".
            case R.id.m_verify_ll:
                if (verify_status.equals("1")) {
                    intent.setClass(getActivity(), VerifyStatusActivity.class);
                    intent.putExtra("type", "公务员");
                    intent.putExtra("status", "0");
                    startActivity(intent);
                } else if (verify_status.equals("3")) {
                    intent.setClass(getActivity(), VerifyStatusActivity.class);
                    intent.putExtra("type", "公务员");
                    intent.putExtra("status", "1");
                    startActivity(intent);
                } else if (verify_status.equals("4")) {
                    intent.setClass(getActivity(), VerifyStatusActivity.class);
                    intent.putExtra("type", "公务员");
                    intent.putExtra("status", "2");
                    startActivity(intent);
                } else if (verify_status.equals("5")) {
                    intent.setClass(getActivity(), VerifyStatusActivity.class);
                    intent.putExtra("type", "学生");
                    intent.putExtra("status", "0");
                    startActivity(intent);
                } else if (verify_status.equals("7")) {
                    intent.setClass(getActivity(), VerifyStatusActivity.class);
                    intent.putExtra("type", "学生");
                    intent.putExtra("status", "1");
                    startActivity(intent);
                } else if (verify_status.equals("8")) {
                    intent.setClass(getActivity(), VerifyStatusActivity.class);
                    intent.putExtra("type", "学生");
                    intent.putExtra("status", "2");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 请求用户信息
     **/
    private void requestUserinfo() {
        // Builds the request parameters through Utils.getParamInfo, then sends the user-info call;
        // the callback handles success, failure and defeat separately.
        ParamInfo paramInfo = Utils.getParamInfo(new ParamInfo());
        // The returned instance is dropped; the call only runs before the static getRequest is
        // used.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestUserinfo(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The response can arrive after the fragment has left its activity; returning
                // early stops the view and preference updates below from running without a
                // context.
                if (getActivity() == null) {
                    return;
                }
                Data data = (Data) responseBean.data;
                userId = data.user.user_id;
                // A user id of "0" is handled as a lost session: the saved token is removed from
                // preferences and cleared in memory, so later token checks show the logged-out
                // state and the header row leads to login.
                if (data.user.user_id.equals("0")) {
                    SPUtils.remove(getActivity(), "token");
                    Api.token = null;
                    mNameTv.setText("请登录");
                    mIntroTv.setText("在星辰学苑，用成绩回应期待");
                    mHeadIv.setImageResource(R.mipmap.icon_defult_head);
                    mScoreLl.setVisibility(View.GONE);
                    mVerifyLl.setVisibility(View.GONE);
                } else {
                    // Starts the TUIKit sign-in with the server's user id before the header is
                    // filled.
                    IMLogin(data.user.user_id, data.user.face);

                    // Each score gets a unit suffix; for example, xc_mark 85 is shown as "85分".
                    mXcTv.setText(data.user.xc_mark + "分");
                    mSlTv.setText(data.user.sl_mark + "分");
                    GlideLoader.init(getActivity()).applyDefault("circle").load(data.user.face).into(mHeadIv);
                    mNameTv.setText(data.user.username);
                    mIntroTv.setVisibility(View.VISIBLE);
                    // Type "1" users see a fixed intro text and no score row, while type "0" users
                    // see college and major joined by a space plus their two scores. Both show the
                    // verification row. A type matching neither leaves the intro and rows as they
                    // were.
                    if (data.user.type.equals("1")) {
                        mIntroTv.setText("在编");
                        mScoreLl.setVisibility(View.GONE);
                        mVerifyLl.setVisibility(View.VISIBLE);
                        // verify values 0 to 3 map to codes 1 to 4 here, code = verify + 1, each
                        // also setting both texts and the icon; only the unverified case uses the
                        // "no" icon and the prompt to verify.
                        if (data.user.verify.equals("0")) {
                            mVerifyTv.setText("未认证");
                            mStatusTv.setText("去认证");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertify_no);
                            verify_status = "1";
                        } else if (data.user.verify.equals("1")) {
                            verify_status = "2";  // 已认证
                            mVerifyTv.setText("已认证");
                            mStatusTv.setText("已认证");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertifed);
                        } else if (data.user.verify.equals("2")) {  // 已提交
                            verify_status = "3";
                            mVerifyTv.setText("已提交");
                            mStatusTv.setText("已提交");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertifed);
                        } else if (data.user.verify.equals("3")) {  // 认证失败
                            verify_status = "4";
                            mVerifyTv.setText("认证失败");
                            mStatusTv.setText("认证失败");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertifed);
                        }
                    } else if (data.user.type.equals("0")) {
                        mIntroTv.setText(data.user.college_name + " " + data.user.major_name);
                        mScoreLl.setVisibility(View.VISIBLE);
                        mVerifyLl.setVisibility(View.VISIBLE);
                        // Same mapping as the type "1" branch, shifted by four: verify 0 to 3
                        // gives codes 5 to 8, so verify "3" gives 8.
                        if (data.user.verify.equals("0")) {
                            mVerifyTv.setText("未认证");
                            mStatusTv.setText("去认证");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertify_no);
                            verify_status = "5";
                        } else if (data.user.verify.equals("1")) {
                            verify_status = "6";  // 已认证
                            mVerifyTv.setText("已认证");
                            mStatusTv.setText("已认证");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertifed);
                        } else if (data.user.verify.equals("2")) {  // 已提交
                            verify_status = "7";
                            mVerifyTv.setText("已提交");
                            mStatusTv.setText("已提交");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertifed);
                        } else if (data.user.verify.equals("3")) {  // 认证失败
                            verify_status = "8";
                            mVerifyTv.setText("认证失败");
                            mStatusTv.setText("认证失败");
                            mStatusIv.setImageResource(R.mipmap.my_icon_vertifed);
                        }
                    }
                }

                // Runs after both the user id "0" branch and the logged-in branch, so isExpert and
                // the message count follow the latest response either way.
                isExpert = data.is_expert;
                // The new count shows in the second list only after notifyDataSetChanged makes it
                // redraw its rows.
                secondAdapter.setMsgNum(data.message_num);
                secondAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {

            }

            // A defeat shows the server's message as a toast, while onFailure leaves the screen
            // unchanged.
            @Override
            public void onDefeat(String errorCode, String msg) {
                ToastUtil.show(getActivity(), msg);
            }
        });
    }

    /**
     * Reads the signature saved under "userSig", using an empty string when none is stored, and
     * passes it with the user id to TUIKit.login; success does nothing visible, and an error shows
     * a toast with the message and error code.
     */
    private void IMLogin(String userId, String face) {
        final String sig = (String) SPUtils.get(getActivity(), "userSig", "");
        TUIKit.login(userId, sig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.show(getActivity(),"IM登录失败，" + errMsg + ",错误码" + errCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView, so the bus stops calling onRefresh once the
        // fragment is destroyed.
        RxBus.get().unregister(this);
    }
}
