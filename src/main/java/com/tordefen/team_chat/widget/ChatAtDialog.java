/*
 * Shows a full-screen bottom dialog for picking a group member to mention. On opening, it asks for
 * the current user's role in the group, which shows or hides the "everyone" entry. It also loads
 * the first member page into the list and starts a background walk through all member pages,
 * running a member search after each page. Typed text drives an IM SDK member search whose rows
 * replace the list. Clearing the text restores customBeanList, which holds the rows from the
 * default and load-more pages. A pick is reported through the listener passed to setCallBack, and
 * the dialog then dismisses.
 */
package com.tordefen.team_chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.dialog.BaseBottomDialog;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatAtMemberAdapter;
import com.tordefen.team_chat.databinding.DialogChatAtBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAtDialog extends BaseBottomDialog<DialogChatAtBinding> {
    private static final String TAG = ChatAtDialog.class.getName();
    /**
     * While this is null, taps on a member row or on the everyone entry are ignored and the dialog
     * stays open.
     */
    private OnAdapterItemListener callBack;
    /**
     * Written only when the role query succeeds; it is used to choose the visibility of the
     * everyone entry.
     */
    private boolean isOwnerOrAdmin;
    private String groupId;
    private ChatAtMemberAdapter chatAtMemberAdapter;
    /**
     * Holds the converted rows from default and load-more pages. It is cleared whenever
     * getDefaultGroupNumber starts, and search results are never added to it.
     */
    private List<GroupCustomBean> customBeanList = new ArrayList<>();
    /**
     * A response that reports 0 here means no further page, which ends load-more; refresh sets it
     * back to 0 to restart from the first page.
     */
    private long nextSeq = 0;//分页查询的下一页序号
    /**
     * Advanced only by getAllGroupNumber. It is also 0 before the first page of that walk arrives,
     * which matters for the not-found tip in searchGroupMember.
     */
    private long nextSearchSeq = 0;//查询当前群全部群成员所用

    public ChatAtDialog(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    /**
     * 设置 Dialog 窗口属性
     */
    @Override
    protected void initWindow() {
        super.initWindow();
        // Without this flag, the transparent status and navigation bar colours set further down
        // would not take effect.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setDialogWindow(Gravity.BOTTOM);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both sizes are MATCH_PARENT, so the bottom-gravity dialog covers the whole screen
        // instead of wrapping its content.
        setDialogWindowSize(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 全屏模式下，始终允许应用程序扩展到刘海屏区域
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams
                    .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // getAttributes hands back the parameters, but the cutout mode only applies once they are
        // written back here.
        getWindow().setAttributes(layoutParams);
        //布局延伸到状态栏和导航栏下方
        dialogWindow.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        dialogWindow.setWindowAnimations(R.style.Dialog_Anim_Style);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initViews() {
        // Focuses the search box as soon as the dialog opens, so typing goes straight into the
        // search.
        mViewBinding.etChatAtSearch.setFocusableInTouchMode(true);
        mViewBinding.etChatAtSearch.requestFocus();
        mViewBinding.etChatAtSearch.setCursorVisible(true);
        mViewBinding.ivChatAtClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        // Tapping this container dismisses the dialog, like the close icon does.
        mViewBinding.clDialogChatAt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LogUtil.d(TAG, "-----------------initEvents--dialogWindow.getDecorView().setOnClickListener-----------------");
                dismiss();

            }
        });
        // The empty listener makes this view clickable, so taps on it are consumed here and do not
        // fall through to an enclosing clickable view such as the dismissing container.
        mViewBinding.clDialogChatSec.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LogUtil.d(TAG, "-----------------initEvents--clDialogChatSec-----onNoDoubleClick---------------");

            }
        });
        // Runs asynchronously and independently of the member loading below, so the two may finish
        // in either order.
        getUserRoleInGroup();
        mViewBinding.rvChatMember.setLayoutManager(new LinearLayoutManager(getContext()));
        chatAtMemberAdapter = new ChatAtMemberAdapter();
        mViewBinding.rvChatMember.setAdapter(chatAtMemberAdapter);
        // After the pick is reported, the search text, the highlight keyword and the paged list
        // are reset before dismissing. Clearing the text also fires afterTextChanged, which
        // restores the list when customBeanList is non-empty.
        chatAtMemberAdapter.setOnAdapterItemListener(new OnAdapterItemListener() {
            @Override
            public void onItemClickListener(View view, int position, Object data) {
                if (callBack != null) {
                    callBack.onItemClickListener(view, position, data);
                    mViewBinding.etChatAtSearch.setText("");
                    chatAtMemberAdapter.setSearchKeyWord("");
                    setAdapterDatas(customBeanList);
                    dismiss();
                }
            }
        });
        mViewBinding.llChatAtAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //选中了所有人，自定义数据
                GroupCustomBean bean = new GroupCustomBean();
                // Passes a synthetic bean with a fixed id and display name that stand for
                // everyone, reported at position 0.
                bean.setUserId("__kImSDK_MesssageAtALL__");
                bean.setUserName("所有人");
                if (callBack != null) {
                    callBack.onItemClickListener(v, 0, bean);
                    dismiss();
                }
            }
        });
        //开始查询群成员信息
        getDefaultGroupNumber();//默认群成员
        // Both loads start together. The background walk's searches can finish before or after the
        // first page is shown.
        getAllGroupNumber();//查询全部群成员，后续用于搜索
        mViewBinding.etChatAtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty. Empty text with an empty customBeanList
                // changes nothing, so whatever search rows are showing stay.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    searchGroupMember();
                } else if (customBeanList != null && customBeanList.size() > 0) {
                    chatAtMemberAdapter.setSearchKeyWord("");
                    mViewBinding.tvChatAtSearchTips.setVisibility(View.GONE);
                    mViewBinding.srlChatAt.setVisibility(View.VISIBLE);
                    setAdapterDatas(customBeanList);
                }
            }
        });
        mViewBinding.srlChatAt.setEnableRefresh(true);
        // Load-more stays off until getDefaultGroupNumber receives a non-zero next page.
        mViewBinding.srlChatAt.setEnableLoadMore(false);//默认关闭加载更多
        mViewBinding.srlChatAt.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMoreGroupNumber();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the text triggers the restore path in afterTextChanged.
                // getDefaultGroupNumber then empties customBeanList and loads page 0 again.
                nextSeq = 0;//默认从0页开始进行刷新
                mViewBinding.etChatAtSearch.setText("");
                chatAtMemberAdapter.setSearchKeyWord("");
                getDefaultGroupNumber();
            }
        });
    }

    //搜索
    private void searchGroupMember() {
        V2TIMGroupMemberSearchParam memberSearchParam = new V2TIMGroupMemberSearchParam();
        memberSearchParam.setSearchMemberNameCard(true);//	群名片
        memberSearchParam.setSearchMemberNickName(true);//昵称
        memberSearchParam.setSearchMemberRemark(true);//群成员备注
        // Limits the search to this dialog's group, with one keyword: the trimmed text read at the
        // moment of the call.
        memberSearchParam.setGroupIDList(Collections.singletonList(groupId));//设置群 ID 范围
        memberSearchParam.setKeywordList(Collections.singletonList(getKeyWords()));//设置搜索关键字
        V2TIMManager.getGroupManager().searchGroupMembers(memberSearchParam,
                new V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>>() {
                    @Override
                    public void onSuccess(HashMap<String, List<V2TIMGroupMemberFullInfo>> stringListHashMap) {

                        LogUtil.e(TAG, "searchGroupMember success---" + stringListHashMap.size());
                        if (stringListHashMap != null && stringListHashMap.size() > 0) {
                            //搜索成功
                            AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {

                                @Override
                                public Object getTaskResult() {
                                    return customBeans(stringListHashMap);
                                }

                                @Override
                                public void onTaskComplete(Object taskResult) {
                                    // This local list shadows the field, so search rows go only to
                                    // the adapter and customBeanList keeps the paged rows.
                                    List<GroupCustomBean> customBeanList = (List<GroupCustomBean>) taskResult;
                                    chatAtMemberAdapter.setSearchKeyWord(getKeyWords());
                                    setAdapterDatas(customBeanList);
                                    mViewBinding.tvChatAtSearchTips.setVisibility(View.GONE);
                                    mViewBinding.srlChatAt.setVisibility(View.VISIBLE);
                                    // Load-more is turned off while search results are shown; only
                                    // a later default-page response turns it back on.
                                    mViewBinding.srlChatAt.setEnableLoadMore(false);
                                }
                            });
                        } else {
                            // The tip needs a non-empty keyword and nextSearchSeq at 0. That
                            // happens after the background walk has ended, or before its first
                            // page arrives. While the walk is still in progress, an empty result
                            // leaves the current list showing.
                            if (getKeyWords().length() > 0 && nextSearchSeq == 0) {
                                chatAtMemberAdapter.setSearchKeyWord("");
                                // Builds the tip as HTML: grey text, then the keyword in green,
                                // then more grey text. The string is parsed by Html.fromHtml.
                                StringBuffer buffer = new StringBuffer();
                                buffer.append("<font color='#7e7e7e'>").append("没有找到\"").append("</font>")
                                        .append("<font color='#07C160'>").append(getKeyWords()).append("</font>")
                                        .append("<font color='#7e7e7e'>").append("\"相关人员").append("</font>");
                                mViewBinding.tvChatAtSearchTips.setText(Html.fromHtml(buffer.toString()));
                                mViewBinding.srlChatAt.setVisibility(View.GONE);
                                mViewBinding.tvChatAtSearchTips.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtil.e(TAG, "searchGroupMember code:" + code + "，error:" + error);
                    }
                });
    }

    /**
     * Flattens the result lists of every group in the map and skips null or empty lists. The
     * display name is the name card when one is set, otherwise the nickname. Unlike the List
     * overload, it does not sort, and it returns an empty list rather than null.
     */
    private List<GroupCustomBean> customBeans(HashMap<String,
            List<V2TIMGroupMemberFullInfo>> stringListHashMap) {
        List<GroupCustomBean> customBeanList = new ArrayList<>();
        for (Map.Entry<String, List<V2TIMGroupMemberFullInfo>> entry : stringListHashMap.entrySet()) {
            List<V2TIMGroupMemberFullInfo> memberList = entry.getValue();
            if (memberList != null && memberList.size() > 0) {
                LogUtil.e(TAG, "searchGroupMember success memberList size()---" + memberList.size());
                for (V2TIMGroupMemberFullInfo info : memberList) {
                    GroupCustomBean bean = new GroupCustomBean();
                    bean.setUserAvatar(info.getFaceUrl());
                    bean.setUserId(info.getUserID());
                    bean.setGroupNameCard(info.getNameCard());
                    bean.setGroupNickName(info.getNickName());
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(",nameCard:").append(info.getNameCard())
                            .append(",nickName:").append(info.getNickName());
                    LogUtil.d(TAG, "buffer:" + buffer);
                    if (!TextUtils.isEmpty(info.getNameCard())) {
                        bean.setUserName(info.getNameCard());
                    } else {
                        bean.setUserName(info.getNickName());
                    }
                    customBeanList.add(bean);
                }
            }
        }
        return customBeanList;
    }

    //获取自身在群里的角色，是否是群主或者管理员
    private void getUserRoleInGroup() {
        // The request carries the group id and a one-element list with the current user's id.
        // onSuccess reads only the first entry returned.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        List<String> userIds = new ArrayList<>();
        userIds.add(String.valueOf(CacheUtil.getInstance().getUserId()));
        map.put("userId", userIds);
        MessageRequestUtil.getIntance().getGroupMembersInfo(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMGroupMemberFullInfo> memberFullInfoList = (List<V2TIMGroupMemberFullInfo>) data;
                if (memberFullInfoList != null && memberFullInfoList.size() > 0) {
                    V2TIMGroupMemberFullInfo memberFullInfo = memberFullInfoList.get(0);
                    LogUtil.d(TAG, "getUserRoleInGroup---查询我的角色：" + memberFullInfo.getRole());
                    isOwnerOrAdmin = memberFullInfo.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                            || memberFullInfo.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
                    mViewBinding.llChatAtAll.setVisibility(isOwnerOrAdmin ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                LogUtil.d(TAG, "getUserRoleInGroup--查询我的角色失败 code：" + errorResponse.getCode()
                        + ",errorMsg:" + errorResponse.getMsg());
            }
        });
    }

    //获取默认页面群成员
    private void getDefaultGroupNumber() {
        // The field is emptied before the request is sent. If the request fails, customBeanList
        // stays empty while the adapter still shows its previous rows.
        customBeanList.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        // The request sends "pageNum" as the page to fetch. The response map returns the members
        // under "KEY_MAP_BODY" and the next page under "pageNum".
        map.put("pageNum", nextSeq);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                Map<String, Object> mapMemberAndSeq = (Map<String, Object>) data;
                List<V2TIMGroupMemberFullInfo> groupMemberFullInfoList = (List<V2TIMGroupMemberFullInfo>) mapMemberAndSeq.get("KEY_MAP_BODY");
                // The cast requires the stored value to be a Long; any other boxed type throws
                // ClassCastException here.
                nextSeq = (long) mapMemberAndSeq.get("pageNum");
                LogUtil.d(TAG, "查询当前团普通成员所用时间：" + (endTime - startTime) + "ms,数量：" + (groupMemberFullInfoList == null ? 0 : groupMemberFullInfoList.size()));
                if (groupMemberFullInfoList != null && groupMemberFullInfoList.size() > 0) {
                    encapsulationGroupMember(groupMemberFullInfoList, false);
                }
                // A next page of 0 marks the list as complete; any other value enables load-more.
                // An empty page with a non-zero next page leaves the adapter rows unchanged.
                if (nextSeq == 0) {
                    mViewBinding.srlChatAt.finishLoadMoreWithNoMoreData();
                } else {
                    mViewBinding.srlChatAt.setEnableLoadMore(true);
                }
                mViewBinding.srlChatAt.finishRefresh();
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                mViewBinding.srlChatAt.finishRefresh();
                ToastUtil.showShort("暂无团员");
                LogUtil.d(TAG, "getDefaultGroupNumber-查询成员失败 code：" + errorResponse.getCode()
                        + ",errorMsg：" + errorResponse.getMsg());
            }
        });
    }

    //查询当前底层全部成员
    private void getAllGroupNumber() {
        // The members returned here are only counted in the log, never stored. Each page only
        // advances nextSearchSeq and then reruns the search. For example, if responses report
        // pageNum 1, 2 and then 0, three requests and three searches run and the walk stops. It
        // also stops as soon as the dialog is no longer showing, or after any error.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("pageNum", nextSearchSeq);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                Map<String, Object> mapMemberAndSeq = (Map<String, Object>) data;
                List<V2TIMGroupMemberFullInfo> groupMemberFullInfoList = (List<V2TIMGroupMemberFullInfo>) mapMemberAndSeq.get("KEY_MAP_BODY");
                nextSearchSeq = (long) mapMemberAndSeq.get("pageNum");
                LogUtil.d(TAG, "all---查询当前团普通成员所用时间：" + (endTime - startTime) + "ms,数量：" + (groupMemberFullInfoList == null ? 0 : groupMemberFullInfoList.size()));
                //开始进行搜索
                searchGroupMember();
                if (nextSearchSeq != 0 && isShowing()) {
                    getAllGroupNumber();
                }
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                LogUtil.d(TAG, "all---getDefaultGroupNumber-查询成员失败 code：" + errorResponse.getCode()
                        + ",errorMsg：" + errorResponse.getMsg());
            }
        });
    }

    //加载更多群成员
    private void getLoadMoreGroupNumber() {
        // Requests the page stored in nextSeq. The rows are appended to the adapter instead of
        // replacing it.
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("pageNum", nextSeq);
        MessageRequestUtil.getIntance().getGroupMemberList(map, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                long endTime = System.currentTimeMillis();
                Map<String, Object> mapMemberAndSeq = (Map<String, Object>) data;
                List<V2TIMGroupMemberFullInfo> groupMemberFullInfoList = (List<V2TIMGroupMemberFullInfo>) mapMemberAndSeq.get("KEY_MAP_BODY");
                nextSeq = (long) mapMemberAndSeq.get("pageNum");
                LogUtil.d(TAG, "查询更多成员所用时间：" + (endTime - startTime) + "ms,数量：" + (groupMemberFullInfoList == null ? 0 : groupMemberFullInfoList.size()));
                if (groupMemberFullInfoList != null && groupMemberFullInfoList.size() > 0) {
                    // The load-more spinner is finished here when rows arrived, in the else branch
                    // for an empty page with more to come, and by the no-more-data call below otherwise.
                    mViewBinding.srlChatAt.finishLoadMore();
                    encapsulationGroupMember(groupMemberFullInfoList, true);
                } else if (nextSeq != 0) {
                    mViewBinding.srlChatAt.finishLoadMore();
                }
                if (nextSeq == 0) {
                    mViewBinding.srlChatAt.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(BaseResponse errorResponse) {
                // nextSeq is left unchanged, so the next pull asks for the same page again.
                mViewBinding.srlChatAt.finishLoadMore();
                ToastUtil.showShort("暂无团员");
                LogUtil.d(TAG, "getLoadMoreGroupNumber-加载更多失败 code：" + errorResponse.getCode()
                        + ",errorMsg：" + errorResponse.getMsg());
            }
        });
    }

    //重新组装并排序
    private void encapsulationGroupMember(List<V2TIMGroupMemberFullInfo> memberFullInfos, boolean isLoadMore) {
        // Converts and sorts on the task, then appends the rows to customBeanList. For load-more
        // the rows are also appended to the adapter; otherwise they replace the adapter data. Each
        // page is sorted on its own, so rows added by load-more are ordered only within their own
        // page.
        AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask() {

            @Override
            public Object getTaskResult() {
                long startTime = System.currentTimeMillis();
                // Callers pass only non-empty lists, so this overload never returns null here; a
                // null result would make addAll throw.
                List<GroupCustomBean> customBeanList = customBeans(memberFullInfos);
                long endTime = System.currentTimeMillis();
                LogUtil.d(TAG, "遍历重新组装数据所用时间：" + (endTime - startTime) + "ms,数量：" + customBeanList.size());
                return customBeanList;
            }

            @Override
            public void onTaskComplete(Object taskResult) {
                List<GroupCustomBean> customBeanList = (List<GroupCustomBean>) taskResult;
                ChatAtDialog.this.customBeanList.addAll(customBeanList);
                if (isLoadMore) {
                    chatAtMemberAdapter.addData(customBeanList);
                } else {
                    setAdapterDatas(customBeanList);
                }
            }
        });
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns one bean per member, in the
     * order set by GroupCustomBean's compareTo.
     */
    private List<GroupCustomBean> customBeans(List<V2TIMGroupMemberFullInfo> memberFullInfos) {
        if (memberFullInfos == null || memberFullInfos.size() == 0) return null;
        List<GroupCustomBean> customBeanList = new ArrayList<>();
        for (int i = 0; i < memberFullInfos.size(); i++) {
            GroupCustomBean bean = new GroupCustomBean();
            V2TIMGroupMemberFullInfo memberFullInfo = memberFullInfos.get(i);
            bean.setJoinTime(memberFullInfo.getJoinTime());
            bean.setUserId(memberFullInfo.getUserID());
            bean.setRole(memberFullInfo.getRole());
            bean.setUserAvatar(memberFullInfo.getFaceUrl());
            bean.setGroupNameCard(memberFullInfo.getNameCard());
            bean.setGroupNickName(memberFullInfo.getNickName());
            bean.setUserName(!TextUtils.isEmpty(memberFullInfo.getNameCard()) ? memberFullInfo.getNameCard() : memberFullInfo.getNickName());
            //把群主排在第一个，其次是管理员，后面再显示加入时间靠前的成员
            final boolean isOwner = bean.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
            final boolean isAdmin = bean.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
            // Sort keys: the owner gets 0, an admin gets its 1-based index within this page (index
            // 3 gives 4), and every other member gets its joinTime.
            if (isOwner) {
                bean.setSort(0);
            } else if (isAdmin) {
                bean.setSort(i + 1);
            } else {
                bean.setSort(bean.getJoinTime());
            }
            // An empty user id is replaced by the index minus 10000, so index 2 becomes "-9998".
            // These ids are distinct within one page but can repeat across pages.
            if (TextUtils.isEmpty(bean.getUserId())) {
                bean.setUserId(String.valueOf(i - 10000));
            }
            customBeanList.add(bean);
        }
        //升序
        Collections.sort(customBeanList);
        return customBeanList;
    }

    /**
     * 设置数据
     */
    public void setAdapterDatas(List<GroupCustomBean> adapterDatas) {
        // A null list is ignored, so the rows already shown stay in place.
        if (adapterDatas != null) {
            chatAtMemberAdapter.setNewData(adapterDatas);
        }
    }

    //获取当前搜索的关键字
    private String getKeyWords() {
        // The trimmed text serves both as the search keyword and as the highlight passed to the
        // adapter.
        return mViewBinding.etChatAtSearch.getText().toString().trim();
    }

    /**
     * 设置item的点击事件监听
     */
    public void setCallBack(OnAdapterItemListener callBack) {
        // Until this is set, taps on a member or on the everyone entry neither report a choice nor
        // dismiss the dialog.
        this.callBack = callBack;
    }
}
