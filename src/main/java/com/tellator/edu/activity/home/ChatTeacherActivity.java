/*
 * Lists consulting teachers in a paged pull-to-refresh list, filtered by province, level,
 * specialty (good) and a time slot, each chosen in a drop-down dialog. initView starts two
 * requests: requestExpert fills the filter options (provinces, levels, goods) and requestItems
 * loads page 1 of teachers. Each dialog writes its choice into shared fields (provinceId, level,
 * good, startTime, endTime). requestItems reads those fields when it builds the next request, so a
 * new choice takes effect at the next refresh or load-more. Tapping a row opens TeacherActivity
 * with that teacher's expert_id.
 */
package com.tellator.edu.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.tellator.edu.Api;
import com.tellator.edu.R;
import com.tellator.edu.activity.BaseActivity;
import com.tellator.edu.adapter.TeacherAdapter;
import com.tellator.edu.dialog.ChoiceDialog;
import com.tellator.edu.dialog.ProvinceDialog;
import com.tellator.edu.dialog.ScheduleDialog;
import com.tellator.edu.interfaces.OnCallBackListener;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.LevelInfo;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ProvinceInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatTeacherActivity extends BaseActivity {
  @BindView(R.id.m_back_iv) ImageView mBackIv;
  @BindView(R.id.m_area_iv) ImageView mAreaIv;
  @BindView(R.id.m_area_ll) LinearLayout mAreaLl;
  @BindView(R.id.m_area_tv) TextView mAreaTv;
  @BindView(R.id.shadow) View shadow;
  @BindView(R.id.m_root_cl) LinearLayout mRootCl;
  @BindView(R.id.part_line) View partLine;

  @BindView(R.id.m_time_iv) ImageView mTimeIv;
  @BindView(R.id.m_time_tv) TextView mTimeTv;
  @BindView(R.id.m_level_iv) ImageView mLevelIv;
  @BindView(R.id.m_level_tv) TextView mLevelTv;
  @BindView(R.id.m_hobby_iv) ImageView mHobbyIv;
  @BindView(R.id.m_hobby_tv) TextView mHobbyTv;
  @BindView(R.id.m_title_tv) TextView mTitleTv;
  @BindView(R.id.m_chat_lv) ListView mChatLv;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.m_empty_ll) LinearLayout mEmptyLl;


  /**
   * Placeholder labels shown until requestExpert replaces them with the server's level titles;
   * while levelList is still empty, picks from these are ignored.
   */
  String[] levels = {"全部","行测","申论","面试"};
  /**
   * Specialty labels, filled only by requestExpert; null until that request succeeds.
   */
  String[] hobbys;
  /**
   * Index of the selected level, passed to the level dialog so the current choice is preselected
   * when it reopens; hobby plays the same role for specialties.
   */
  int levelIndex = 0;
  /**
   * Both maps are keyed by province_id: provinceMap maps it to the province name, positionMap to
   * its index in provinces.
   */
  HashMap<String,String> provinceMap = new HashMap<>();
  HashMap<String,Integer> positionMap = new HashMap<>();
  /**
   * Null until requestExpert succeeds; the area dialog does nothing while it is null.
   */
  List<ProvinceInfo> provinces;
  /**
   * Stays null, and is sent as such, until a province is picked in the dialog.
   */
  String provinceId;

  List<LevelInfo> levelList = new ArrayList<>();
  List<LevelInfo> goodsList = new ArrayList<>();
  ProvinceDialog provinceDialog;

  ChoiceDialog typeDialog;

  /**
   * Filter values read by requestItems; startTime and endTime are kept as date-plus-time text and
   * converted only when a request is built.
   */
  String good,level,startTime,endTime;
  int hobby = 0;
  /**
   * Page of the teacher list, starting at 1; load-more increments it and a failed request steps it
   * back.
   */
  int pageNum = 1;

  /**
   * Accumulates every loaded page; cleared only when page 1 is requested.
   */
  List<CourseInfo> items = new ArrayList<>();
  TeacherAdapter teacherAdapter;

  @Override
  protected int setLayout() {
    return R.layout.activity_chat_teacher;
  }

  @Override
  protected void initView() {
    mTitleTv.setText("真人咨询");
    Utils.setSVGColor(this,mBackIv, R.drawable.icon_arrow_back, R.color.white);
    Utils.setStatusBar(this,mRootCl);
    teacherAdapter = new TeacherAdapter(this);
    mChatLv.setAdapter(teacherAdapter);
    mChatLv.setEmptyView(mEmptyLl);
    typeDialog = new ChoiceDialog(this);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before requesting; the failure callbacks undo this step.
        pageNum++;
        requestItems();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // The delayed finish closes the refresh indicator after 3000 ms, whether or not the
        // request has returned.
        refreshLayout.finishRefresh(3000);
        requestItems();
      }
    });
    // Both requests start together and may return in either order, so the filter options can
    // arrive after the first teacher page.
    requestExpert();
    requestItems();

  }

  @OnClick({R.id.m_back_iv,R.id.m_time_ll,R.id.m_level_ll,R.id.m_area_ll,R.id.m_hobby_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.m_area_ll: {
        // Before requestExpert has filled provinces, the tap is ignored.
        if (provinces == null) break;
        mAreaTv.setTextColor(ContextCompat.getColor(ChatTeacherActivity.this, R.color.theme_color));
        mAreaIv.setImageResource(R.mipmap.icon_arrow_up);
        // Preselects the province from Api.province_id when positionMap holds it, else the first
        // entry; for example, if that id sits at index 3, the dialog opens on 3.
        int provincePos = positionMap.containsKey(Api.province_id) ? positionMap.get(Api.province_id) : 0;
        // The province dialog is built once and reused; later taps only update its index and show
        // it again.
        if (provinceDialog != null) {
          provinceDialog.setIndex(provincePos);
          provinceDialog.showAsDropDown(mAreaLl);
        }
        else {
          provinceDialog = new ProvinceDialog(ChatTeacherActivity.this);
          provinceDialog.setProvinces(provinces);
          provinceDialog.setIndex(provincePos);
          provinceDialog.setShowTip(false);
          provinceDialog.setOutsideTouchable(false);
          provinceDialog.setOnChoiceListener(new OnChoiceListener() {
            @Override
            public void onChoice(int pos, int pos2) {
              // pos indexes provinces; pos2 is not used here.
              provinceId = provinces.get(pos).province_id;
              mAreaTv.setText(provinces.get(pos).province_name);
              mAreaTv.setTextColor(ContextCompat.getColor(ChatTeacherActivity.this,R.color.theme_color));
              mAreaIv.setImageResource(R.mipmap.icon_arrow_down);
              // Dismissing runs the dismiss listener below, which hides the shadow overlay.
              provinceDialog.dismiss();
            }
          });

          provinceDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              shadow.setVisibility(View.GONE);
            }
          });
          provinceDialog.showAsDropDown(mAreaLl);
        }


        // The shadow overlay stays visible while a dialog is open and is hidden by that dialog's
        // dismiss listener.
        shadow.setVisibility(View.VISIBLE);
        break;
      }


      case R.id.m_level_ll:
        mLevelTv.setTextColor(ContextCompat.getColor(ChatTeacherActivity.this, R.color.theme_color));
        mLevelIv.setImageResource(R.mipmap.icon_arrow_up);
        // Each tap builds a new ChoiceDialog and replaces typeDialog, so the listeners set below
        // belong to this instance.
        typeDialog = new ChoiceDialog(ChatTeacherActivity.this);
        typeDialog.setInfos(levels,levelIndex);
        typeDialog.setChoiceListener(new OnChoiceListener() {
          @Override
          public void onChoice(int position, int posTwo) {
            // Until requestExpert fills levelList its size is 0, so every pick from the
            // placeholder labels returns here without changing the filter.
            if (position >= levelList.size()) return;
            levelIndex = position;
            // The chosen level's server id, not its label, becomes the filter; levels and
            // levelList share indexes because levels is built from levelList in order.
            level = levelList.get(position).id;
            mLevelTv.setTextColor(ContextCompat.getColor(ChatTeacherActivity.this,R.color.theme_color));
            mLevelIv.setImageResource(R.mipmap.icon_arrow_down);
            mLevelTv.setText(levels[position]);

          }
        });
        typeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            typeDialog.dismiss();
            shadow.setVisibility(View.GONE);
          }
        });
        typeDialog.showAsDropDown(mAreaLl);
        shadow.setVisibility(View.VISIBLE);
        break;
      case R.id.m_hobby_ll:
        mHobbyTv.setTextColor(ContextCompat.getColor(ChatTeacherActivity.this, R.color.theme_color));
        mHobbyIv.setImageResource(R.mipmap.icon_arrow_up);
        typeDialog = new ChoiceDialog(ChatTeacherActivity.this);
        // hobbys comes only from requestExpert, so this dialog relies on that request having
        // succeeded first.
        typeDialog.setInfos(hobbys,hobby);
        typeDialog.setChoiceListener(new OnChoiceListener() {
          @Override
          public void onChoice(int position, int posTwo) {
            hobby = position;
            // goodsList and hobbys are built in the same order, so position selects the matching
            // id.
            good = goodsList.get(position).id;
            mHobbyTv.setTextColor(ContextCompat.getColor(ChatTeacherActivity.this,R.color.theme_color));
            mHobbyIv.setImageResource(R.mipmap.icon_arrow_down);
            mHobbyTv.setText(hobbys[position]);

          }
        });
        typeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            typeDialog.dismiss();
            shadow.setVisibility(View.GONE);
          }
        });
        typeDialog.showAsDropDown(mAreaLl);
        shadow.setVisibility(View.VISIBLE);
        break;
      case R.id.m_time_ll:
        // A new ScheduleDialog is made on each tap and not kept in a field.
        ScheduleDialog dialog = new ScheduleDialog(ChatTeacherActivity.this);
        dialog.setOnCallBackListener(new OnCallBackListener() {
          @Override
          public void onChoice(String datetime) {
            mTimeTv.setTextColor(ContextCompat.getColor(ChatTeacherActivity.this,R.color.theme_color));
            mTimeIv.setImageResource(R.mipmap.icon_arrow_down);
            // datetime is "<date> <start>-<end>"
            String[] times = datetime.split(" ");
            // With a time part of 09:00-10:00, startTime becomes the date plus 09:00, endTime the
            // date plus 10:00, and the label shows 09:00-10:00.
            String[] startTimes = times[1].split("-");
            startTime = times[0] + " " + startTimes[0];
            endTime = times[0] + " " + startTimes[1];
            mTimeTv.setText(times[1]);
          }
        });
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            typeDialog.dismiss();
            shadow.setVisibility(View.GONE);
          }
        });
        dialog.showAsDropDown(mAreaLl);
        shadow.setVisibility(View.VISIBLE);
        break;
      case R.id.m_back_iv:
        finish();
        break;
    }
  }

  @OnItemClick({R.id.m_chat_lv})
  public void OnItemClick(int pos){
    Intent intent = new Intent();
    intent.setClass(ChatTeacherActivity.this,TeacherActivity.class);
    intent.putExtra("expert_id",items.get(pos).expert_id);
    startActivity(intent);
  }

  private void requestItems(){
    // Page 1 starts a fresh list; later pages append in onSuccess.
    if(pageNum == 1) items.clear();
    ParamInfo params = new ParamInfo();
    params.province_id = provinceId;
    params.good = good;
    params.level = level;
    // Only times the schedule dialog has set are converted, using the pattern yyyy-MM-dd HH:mm;
    // otherwise these fields are left unset.
    if(!Utils.isEmpty(startTime)) params.start_time = Utils.convertTime(startTime,"yyyy-MM-dd HH:mm");
    if(!Utils.isEmpty(endTime)) params.end_time = Utils.convertTime(endTime,"yyyy-MM-dd HH:mm");
    params.page = pageNum;
    ParamInfo paramInfo = Utils.getParamInfo(params);
    // The returned instance is discarded; this call only runs ahead of the static getRequest.
    NetWorkManager.getInstance();
    HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestTeacherList(paramInfo),
            new HttpRequestCallback(){
              @Override
              public void onSuccess(ResponseBean bean) {
                Data data  = (Data)bean.data;
                // Appends the new page to the accumulated list and hands the whole list to the
                // adapter again.
                items.addAll(data.lists);
                teacherAdapter.setItems(items);
                teacherAdapter.notifyDataSetChanged();
                // A page with fewer than 10 teachers is taken as the last: load-more is turned off
                // and the footer shows no more data. A page of 10 or more turns load-more back on
                // and clears any earlier no-more-data state, so paging works again after a
                // refresh.
                if(data.lists.size()<10){
                  refreshLayout.setEnableLoadMore(false);
                  refreshLayout.finishLoadMoreWithNoMoreData();
                }
                else{
                  refreshLayout.setEnableLoadMore(true);
                  refreshLayout.setNoMoreData(false);
                  refreshLayout.finishLoadMore();
                }
              }

              @Override
              public void onDefeat(String code, String msg) {
                // Error messages are shown as a toast, and the page counter is stepped back.
                ToastUtil.show(ChatTeacherActivity.this, msg);
                if(pageNum > 1) pageNum--;
                refreshLayout.finishLoadMore();
              }

              @Override
              public void onFailure(String msg) {
                // Shows a fixed network-unavailable message instead of a server message, then
                // rolls back the page the same way onDefeat does.
                ToastUtil.show(ChatTeacherActivity.this, "网络不可用，请检查网络");
                if(pageNum > 1) pageNum--;
                refreshLayout.finishLoadMore();
              }});

  }

  private void requestExpert(){
    ParamInfo params = new ParamInfo();
    ParamInfo paramInfo = Utils.getParamInfo(params);
    NetWorkManager.getInstance();
    HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestExpertType(paramInfo),new HttpRequestCallback() {
      @Override
      public void onSuccess(ResponseBean bean) {
        Data data  = (Data)bean.data;
        // Both maps are rebuilt from this list; if a province_id repeats, the later entry's name
        // and index win.
        provinces = data.provinces;
        for (int i = 0;i < provinces.size();i++){
          provinceMap.put(provinces.get(i).province_id,provinces.get(i).province_name);
          positionMap.put(provinces.get(i).province_id,i);

        }
        levelList = data.levels;
        goodsList = data.goods;
        // Replaces the placeholder labels with the server titles, so dialog positions and
        // levelList indexes line up from here on; hobbys is built the same way from goodsList.
        levels = new String[levelList.size()];
        for (int i = 0;i<levelList.size();i++){
          levels[i] = levelList.get(i).title;
        }
        hobbys = new String[goodsList.size()];
        for (int i = 0;i<goodsList.size();i++){
          hobbys[i] = goodsList.get(i).title;
        }
      }

      @Override
      public void onDefeat(String code, String msg) {
        // On a server error only the message is shown; the option fields keep their earlier
        // values, so after a failed first attempt provinces stays null and hobbys unset.
        ToastUtil.show(ChatTeacherActivity.this, msg);
      }

      @Override
      public void onFailure(String msg) {

      }});
  }
}
