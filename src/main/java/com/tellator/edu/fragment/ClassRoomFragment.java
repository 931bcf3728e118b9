/*
 * Shows the classroom tab: a rotating image banner on top and a paged course list below, which can
 * be filtered by a person choice and a category choice. initView wires pull-to-refresh and
 * load-more to requestClassCourse and fires the first banner and course requests. Both pickers
 * work the same way: they store the chosen indices, reset paging to page 1, clear the list, and
 * request again. The fields pageNum, items, from and cateId hold the current query, and every path
 * that reloads updates them before calling requestClassCourse. Course responses also refill
 * cateList, which the category picker reads.
 */
package com.tellator.edu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellator.edu.R;
import com.tellator.edu.activity.subject.VideoDetailActivity;
import com.tellator.edu.adapter.ClassRoomAdapter;
import com.tellator.edu.dialog.ChoiceDialog;
import com.tellator.edu.dialog.ChoiceTypeDialog;
import com.tellator.edu.interfaces.OnChoiceListener;
import com.tellator.edu.network.HttpRequestUtil;
import com.tellator.edu.network.NetWorkManager;
import com.tellator.edu.network.bean.BannersInfo;
import com.tellator.edu.network.bean.CateInfo;
import com.tellator.edu.network.bean.CourseInfo;
import com.tellator.edu.network.bean.Data;
import com.tellator.edu.network.bean.ParamInfo;
import com.tellator.edu.network.bean.ResponseBean;
import com.tellator.edu.network.callback.HttpRequestCallback;
import com.tellator.edu.utils.ToastUtil;
import com.tellator.edu.utils.Utils;
import com.personal.baseutils.widget.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomFragment extends Fragment {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.m_person_tv)
    TextView mPersonTv;
    @BindView(R.id.m_type_tv)
    TextView mTypeTv;
    @BindView(R.id.m_classroom_lv)
    ListViewForScrollView mClassRoomLv;
    /**
     * Created in initView after binding, so it is null until onCreateView has run.
     */
    ClassRoomAdapter classRoomAdapter;
    @BindView(R.id.m_person_ll)
    LinearLayout mPersonalLl;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filled only by a successful banner response, just before showBanner reads it.
     */
    List<BannersInfo> banners;
    /**
     * One-based page of the course list. Load-more raises it, a reset sets it back to 1, and a
     * failed load-more lowers it again.
     */
    int pageNum = 1;
    /**
     * Accumulates every loaded page in order, so a ListView position is also an index into this
     * list.
     */
    List<CourseInfo> items = new ArrayList<>();
    /**
     * Category groups, each with a childs list. Replaced by every page-1 course response.
     */
    List<CateInfo> cateList = new ArrayList<>();
    String from = "gwy";
    /**
     * Stays null until a category is picked in the type dialog, so the first requests go out
     * without a chosen category.
     */
    String cateId;//分类id
    /**
     * index1 is the selected row of the person dialog; index2 and index3 are the selected group
     * and child in the type dialog. They are passed back to each new dialog so the previous choice
     * is shown.
     */
    int index1=0;
    int index2=0;
    int index3=0;
    /**
     * Holds a single entry, so the person dialog offers one row and index1 can only be 0 from it.
     */
    String[] infos1=new String[]{"公务员"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classroom, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        classRoomAdapter = new ClassRoomAdapter(getActivity());
        mClassRoomLv.setAdapter(classRoomAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                requestClassCourse();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to the first page and drops the old rows, so the next response
                // rebuilds the list instead of appending to it.
                pageNum = 1;
                items.clear();
                // Schedules the header to close after 3000 ms, so it closes even if the response
                // never calls finishRefresh.
                refreshLayout.finishRefresh(3000);
                requestClassCourse();
            }
        });
        requestBanner();
        requestClassCourse();
    }

    @OnItemClick(R.id.m_classroom_lv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), VideoDetailActivity.class);
        // position indexes items directly because the adapter shows that list in the same order.
        intent.putExtra("courseId", items.get(position).course_id);
        startActivity(intent);
    }

    @OnClick({R.id.m_type_ll, R.id.m_person_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_type_ll:
                ChoiceTypeDialog typeDialog = new ChoiceTypeDialog(getActivity());
                // Passes the current category list and the last chosen indices so the dialog can
                // mark the previous choice.
                typeDialog.setInfos(cateList,index2,index3);
                typeDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int index2, int index3) {
                        // The callback parameters shadow the fields, so the fields are written
                        // through ClassRoomFragment.this.
                        ClassRoomFragment.this.index2=index2;
                        ClassRoomFragment.this.index3=index3;
                        // The id and name are read from the list that was current when the choice
                        // was made. Appending "" turns the value into a String. For example,
                        // index2 1 and index3 0 take the first child of the second group.
                        cateId = cateList.get(index2).childs.get(index3).cate_id + "";
                        String cateName=cateList.get(index2).childs.get(index3).cate_name+"";
                        mTypeTv.setText(cateName);
                        pageNum = 1;
                        items.clear();
                        refreshLayout.finishRefresh(3000);
                        requestClassCourse();
                    }
                });
                typeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        typeDialog.dismiss();
                        shadow.setVisibility(View.GONE);
                    }
                });
                // The dim overlay is shown together with the popup and hidden again in its dismiss
                // listener, so the two stay in step.
                typeDialog.showAsDropDown(mPersonalLl);
                shadow.setVisibility(View.VISIBLE);
                break;
            case R.id.m_person_ll:
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.setInfos(infos1,index1);
                choiceDialog.setChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int index1,int index) {
                        ClassRoomFragment.this.index1=index1;
                        // Index 0 maps to "gwy" and any other index maps to "sydw". With the
                        // single entry in infos1, the choice gives 0 and therefore "gwy".
                        if(ClassRoomFragment.this.index1==0) {
                            from = "gwy";
                        }else {
                            from = "sydw";
                        }
                        pageNum = 1;
                        items.clear();
                        refreshLayout.finishRefresh(3000);
                        requestClassCourse();
                        mPersonTv.setText(infos1[index1]);
                    }
                });
                choiceDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        choiceDialog.dismiss();
                        shadow.setVisibility(View.GONE);
                    }
                });
                choiceDialog.showAsDropDown(mPersonalLl);
                shadow.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void requestBanner() {
        ParamInfo param = new ParamInfo();
        // An empty ParamInfo is passed through Utils.getParamInfo before sending, the same way
        // requestClassCourse prepares its query.
        ParamInfo info = Utils.getParamInfo(param);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestHome(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                // The payload is cast to Data, and the banners are stored before showBanner runs,
                // because showBanner reads the field rather than taking a parameter.
                Data thiz = (Data) data.data;
                banners = thiz.banners;
                showBanner();
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onDefeat(String code, String message) {
                ToastUtil.show(getActivity(), message);
            }
        });
    }

    /**
     * Builds the query from the current from, cateId and pageNum fields, with type fixed at "2".
     * Whatever the success callback returns is appended to items.
     */
    private void requestClassCourse() {
        ParamInfo param = new ParamInfo();
        param.from = from;
        param.cate_id = cateId;
        param.type = "2";
        param.page = pageNum;
        ParamInfo info = Utils.getParamInfo(param);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestCourse(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean data) {
                Data thiz = (Data) data.data;
                // Categories are taken only from a first-page response, so paging further keeps
                // the list the pickers are using.
                if (pageNum == 1) {
                    cateList = thiz.cates;
                }
                items.addAll(thiz.lists);
                classRoomAdapter.setItems(items);
                classRoomAdapter.notifyDataSetChanged();
                // A page with fewer than 10 rows is treated as the last one and load-more is
                // switched off. For example, 7 rows end paging, while 10 rows keep it enabled and
                // clear any earlier no-more-data state.
                if (thiz.lists.size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                // Undoes the increment from onLoadMore so that the next load-more asks for the
                // same page again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onDefeat(String code, String message) {
                com.tellator.edu.utils.ToastUtil.show(getActivity(), message);
            }
        });
    }

    private void showBanner() {
        // The two drawables are the normal and focused indicator dots.
        banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, banners).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        }).startTurning(2000).setCanLoop(true);
        banner.setcurrentitem(0);
    }

    /**
     * 轮播图Holder
     */
    private class LocalImageHolderView implements Holder<BannersInfo> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView= new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, BannersInfo data) {
            // The image is cached on disk and in memory, and the banner drawable is shown while it
            // loads and if it fails.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).placeholder(R.mipmap.banner).error(R.mipmap.banner).dontAnimate();
            // The load is tied to the hosting activity through Glide.with(getActivity()).
            Glide.with(getActivity()).load(data.photo).apply(options).into(imageView);
        }
    }
}
