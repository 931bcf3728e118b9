/*
 * Shows one audio course. On start it reads the course id from the intent, asks the server for the
 * course details, and fills the cover, title, teacher, helper avatars, price bar and chapter list
 * from the reply. Purchases go through the inherited pay method. Their outcome comes back as RxBus
 * events on the "pay" tag, which store order details, repeat the details request after success, or
 * show a toast. Events on the "refresh" tag move the chapter adapter's indices. The activity
 * registers with RxBus in initView and unregisters in onDestroy, so events reach it only between
 * those two calls.
 */
package com.tellator.edu.activity.subject;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.PayActivity;
import com.tellator.edu.activity.home.CoreActivity;
import com.tellator.edu.adapter.ChapterAdapter;
import com.tellator.edu.dialog.AudioDetailDialog;
import com.tellator.edu.dialog.HelpTipDialog;
import com.tellator.edu.dialog.PayVipDialog;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.rxbus.PayEvent;
import com.tellator.edu.rxbus.RefreshEvent;
import com.tellator.edu.utils.NetMediaManager;
import com.tellator.edu.utils.Utils;
import com.loopeer.shadow.ShadowView;
import com.personal.baseutils.glide.GlideLoader;
import com.tellator.edu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioDetailActivity extends PayActivity {
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    ImageView mRightIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_book_iv)
    ImageView mBookIv;
    @BindView(R.id.m_arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.m_subject_tv)
    TextView mSubjectTv;
    @BindView(R.id.m_chapter_tv)
    TextView mChapterTv;
    @BindView(R.id.m_teacher_iv)
    ImageView mTeacherIv;
    @BindView(R.id.m_teacher_tv)
    TextView mTeacherTv;
    @BindView(R.id.m_help_tv)
    TextView mHelpTv;
    @BindView(R.id.m_buy_tv)
    TextView mBuyTv;
    @BindView(R.id.m_chapter_lv)
    ListView mChapterLv;
    @BindView(R.id.head1)
    ImageView head1;
    @BindView(R.id.head2)
    ImageView head2;
    @BindView(R.id.head3)
    ImageView head3;
    @BindView(R.id.head4)
    ImageView head4;
    @BindView(R.id.head5)
    ImageView head5;
    @BindView(R.id.head6)
    ImageView head6;
    @BindView(R.id.head7)
    ImageView head7;
    @BindView(R.id.head8)
    ImageView head8;
    @BindView(R.id.head9)
    ImageView head9;
    @BindView(R.id.head10)
    ImageView head10;
    @BindView(R.id.m_help_ll)
    LinearLayout mHelpLl;
    @BindView(R.id.m_play_iv)
    ImageView mPlayIv;
    @BindView(R.id.m_helped_tv)
    TextView mHelpedTv;
    @BindView(R.id.m_success_tv)
    TextView mSuccessTv;
    @BindView(R.id.m_bottom_ll)
    ShadowView mBottomLl;
    /**
     * Course id from the "courseId" intent extra. It is sent with the details request, with each
     * payment, and with the zero-price help order.
     */
    String courseId;

    /**
     * Chapter list adapter set to type "mp3". Each details reply gives it the course id, cover
     * photo and chapters, and refresh events give it parent and child indices.
     */
    ChapterAdapter chapterAdapter;
    /**
     * Last details reply, shown by the detail drop-down. It is null until the first reply arrives.
     */
    Data data;
    /**
     * Current price string from the last reply. It is passed to PayVipDialog and parsed to decide
     * whether the course is free.
     */
    String price;
    String oldPrice;
    /**
     * Count of further helpers the server asks for. "0" makes the help button start a zero-price
     * order instead of showing the invite tip.
     */
    String helpNum;
    /**
     * Helpers from the last reply. The first ten fill the avatar slots, and the count drives the
     * two help texts.
     */
    List<CourseInfo> list = new ArrayList<>();
    /**
     * Order id and address flag from the last "oderinfo" pay event. When needAddr is "1", a
     * successful payment opens AddressActivity with this order id.
     */
    String orderId;
    String needAddr;
    /**
     * Cover URL from the reply, also handed to the chapter adapter.
     */
    String photo;
    /**
     * True only when the reply's is_vip is exactly "1". It decides both the bottom bar and what
     * the buy button does.
     */
    boolean isVip;
    @Override
    protected int setLayout() {
        return R.layout.activity_audio_detail;
    }

    @Override
    protected void initView() {
        // Registering here lets pay and refresh events arrive from now on. onDestroy undoes it.
        RxBus.get().register(this);
        courseId = getIntent().getStringExtra("courseId");
        mRootCl.setBackgroundColor(Color.parseColor("#546077"));
        Utils.setStatusBar(this, mRootCl);
        mTitleTv.setText("音频详情");
        mRightIv.setVisibility(View.VISIBLE);
        chapterAdapter = new ChapterAdapter(this);
        chapterAdapter.setType("mp3");
        mChapterLv.setAdapter(chapterAdapter);

        Utils.setSVGColor(this,mBackIv,R.drawable.icon_arrow_back,R.color.white);
        Utils.setSVGColor(this,mRightIv,R.drawable.icon_share,R.color.white);
        Utils.setSVGColor(this,mArrowIv,R.drawable.icon_arrow_right,R.color.white);
        Utils.setSVGColor(this,mPlayIv,R.drawable.icon_play_small,R.color.transparent_60);
        // Api.isCanSee is a static flag. It is cleared here so no value from an earlier course
        // holds until this course's reply sets it.
        Api.isCanSee= false;
        // Until this reply arrives, data, price and helpNum are still null.
        requestCourseDetails();
    }
    /**
     * Handles "pay" events on the main thread, keyed by their type string. "wxpay" and "alipay"
     * parse the event's price and pay with type 1 or 2. "oderinfo" stores the order id and address
     * flag. "pay_success" reads that flag, so it expects an oderinfo event before it. "pay_fail"
     * only shows a retry toast, and any other type is ignored.
     */
    @Subscribe(tags = {@Tag("pay")},thread = EventThread.MAIN_THREAD)
    public void onPay(PayEvent payEvent){
        String type=payEvent.type;
        if (type.equals("wxpay")){
            Pay(Float.parseFloat(payEvent.price),courseId,1);
        }else if (type.equals("alipay")){
            Pay(Float.parseFloat(payEvent.price),courseId,2);
        }else if (type.equals("pay_success")){
            if (needAddr.equals("1")){
                Intent intent=new Intent();
                intent.setClass(this,AddressActivity.class);
                intent.putExtra("order_id",orderId);
                startActivity(intent);
            }
            // Repeating the request after success recomputes the bottom bar, Api.isCanSee and
            // Api.isLockAudio from fresh reply values.
            requestCourseDetails();
            ToastUtil.show(this,"支付成功");
        }else if (type.equals("pay_fail")){
            ToastUtil.show(this,"支付失败，请重试!");
        }else if (type.equals("oderinfo")){
            orderId=payEvent.order_id;
            needAddr=payEvent.need_addr;
        }
    }
    /**
     * Only "updata_audio" refresh events are handled: the parent and child indices go to the
     * adapter and the list is redrawn. Other types are ignored.
     */
    @Subscribe(tags = @Tag("refresh"),thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent refreshEvent){
        if (refreshEvent.type.equals("updata_audio")){
            int childIndex=refreshEvent.childIndex;
            int parentIndex=refreshEvent.parentIndex;
            chapterAdapter.setIndex(parentIndex,childIndex);
            chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler for the five bound views, dispatched by view id.
     */
    @OnClick({R.id.m_back_iv, R.id.m_right_iv,R.id.m_help_tv, R.id.m_buy_tv,R.id.m_detail_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_iv:
                Utils.openSmallWx(this);
                break;
            case R.id.m_help_tv:
                // When helpNum is "0", a zero-price order of type 1 starts right away. Otherwise a
                // tip reading "invite N people" is anchored at the bottom right of the help area,
                // 35 dp and 50 dp in, and then Utils.openSmallWx runs as for the share icon.
                if (helpNum.equals("0")){
                    Pay(0f,courseId,1);
                }else {
                    HelpTipDialog dialog=new HelpTipDialog(this);
                    dialog.setTip("邀请"+helpNum+"人助力即可");
                    dialog.showAtLocation(mHelpLl, Gravity.BOTTOM | Gravity.RIGHT,Utils.dip2px(this,35),Utils.dip2px(this,50));
                    Utils.openSmallWx(this);
                }
                break;
            case R.id.m_buy_tv:
                // The bar shows only to a user who is not VIP: the payment dialog with the current
                // and old price; a VIP user opens CoreActivity.
                if (!isVip){
                    PayVipDialog dialog=new PayVipDialog(this);
                    dialog.setPrice(price,oldPrice);
                    dialog.show();
                }else {
                    startActivity(new Intent(this, CoreActivity.class));
                }
                break;
            case R.id.m_detail_rl:
                // Drops down under the share icon and shows the stored reply.
                AudioDetailDialog dialog=new AudioDetailDialog(this);
                dialog.setData(data);
                dialog.showAsDropDown(mRightIv);
                break;
        }
    }
    //请求课程详情
    private void requestCourseDetails() {
        // The course id goes into a ParamInfo, which passes through Utils.getParamInfo before the
        // call. The callback then runs onSuccess, onDefeat or onFailure.
        ParamInfo paramInfo=new ParamInfo();
        paramInfo.course_id=courseId;
        ParamInfo map=Utils.getParamInfo(paramInfo);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCourseDetails(map),new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                // The reply's payload is cast to Data. Every later step reads from it, and it is
                // kept for the detail drop-down.
                data=(Data)responseBean.data;
                photo=data.photo;
                GlideLoader.init(AudioDetailActivity.this).applyDefault().load(data.photo).into(mBookIv);
                mSubjectTv.setText(data.title);
                // Reads "N chapters M sections in total", for example 3 and 12 give "共3章12节".
                mChapterTv.setText("共"+data.sections.chapter_count+"章"+data.sections.section_count+"节");
                GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(data.teacher_face).into(mTeacherIv);
                mTeacherTv.setText(data.teacher_name);
                helpNum=data.help_num;
                list=data.help_list;
                // With no helpers the help area keeps whatever visibility it already had.
                if (list.size()>0){
                    mHelpLl.setVisibility(View.VISIBLE);
                    mHelpedTv.setText("已有"+list.size()+"人为您助力");
                    // The texts read "N people have helped you" and "10 − N more and you can buy
                    // for ¥help_price". With 3 helpers the second says 7 more.
                    mSuccessTv.setText("还差"+(10-list.size())+"人即可¥"+data.help_price+"购买");
                    // Slot n shows helper n, for example 4 helpers load head1 to head4. Helpers
                    // past the tenth match no case.
                    for (int n = 1; n <= list.size(); n++)
                    switch (n){
                        case 1:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(0).face).into(head1);
                            break;
                        case 2:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(1).face).into(head2);
                            break;
                        case 3:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(2).face).into(head3);
                            break;
                        case 4:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(3).face).into(head4);
                            break;
                        case 5:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(4).face).into(head5);
                            break;
                        case 6:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(5).face).into(head6);
                            break;
                        case 7:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(6).face).into(head7);
                            break;
                        case 8:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(7).face).into(head8);
                            break;
                        case 9:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(8).face).into(head9);
                            break;
                        case 10:
                            GlideLoader.init(AudioDetailActivity.this).applyDefault("circle").load(list.get(9).face).into(head10);
                            break;
                    }
                    // Ten helpers hide the buy button, and nothing in this class shows it again.
                    if (list.size()==10){
                        mBuyTv.setVisibility(View.GONE);
                    }
                }

                // Any is_vip value other than "1" counts as not VIP. The same holds for can_see
                // below.
                if (data.is_vip.equals("1")){
                    isVip=true;
                }else {
                    isVip=false;
                }
                price=data.price;
                oldPrice=data.old_price;
                if (data.can_see.equals("1")){
                    Api.isCanSee=true;
                }else {
                    Api.isCanSee=false;
                }
                // The price is compared after parsing, so "0.00" counts as free. In any of these
                // three cases the bottom bar is hidden and Api.isLockAudio is cleared; otherwise
                // it is set again, so a course opened earlier doesn't unlock this one.
                if ((isVip)||(Float.parseFloat(price)==0f)||(Api.isCanSee)){
                    mBottomLl.setVisibility(View.GONE);
                    Api.isLockAudio=false;
                }else {
                    Api.isLockAudio=true;
                    mBottomLl.setVisibility(View.VISIBLE);
                    mBuyTv.setText("全部解锁¥"+data.price);
                    mHelpTv.setText(data.help_price+"元助力购买");
                }
                // Course id, cover and chapters are all set before notifyDataSetChanged, so the
                // list redraws once with the new values.
                chapterAdapter.setCourseId(data.course_id);
                chapterAdapter.setPhoto(photo);
                chapterAdapter.setItems(data.sections.chapters);
                chapterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(AudioDetailActivity.this,message);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
    /**
     * Thin wrapper over the inherited pay. Type 1 comes from wxpay and the help path, type 2 from
     * alipay.
     */
    private void Pay(float price, String goodId, int type) {
        pay(price,goodId,type);
    }


    /**
     * Releases NetMediaManager and stops RxBus delivery, matching the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetMediaManager.release();
        RxBus.get().unregister(this);
    }
}
