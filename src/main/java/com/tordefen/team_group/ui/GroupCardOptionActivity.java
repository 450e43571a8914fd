/*
 * Group card screen that shows a carousel banner, the group name and a grid of six options leading
 * to chat, mix, info, contacts, forum and book screens. init adjusts the back button for the
 * status bar, injects groupId and groupName through ARouter and builds the options. initData shows
 * the title and asks the presenter for group info; showGroupInfo stores the result and fills the
 * logo background and the banner. The chat and mix options depend on that stored info, so they do
 * nothing until it arrives, while the other options use only groupId.
 */
package com.tordefen.team_group.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.GridSpacingItemDecoration;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tordefen.team_group.adapter.GroupCardOptionAdapter;
import com.tordefen.team_group.bean.GroupCardOptionBean;
import com.tordefen.team_group.bean.GroupInfoBean;
import com.tordefen.team_group.contracts.GroupCardOptionContract;
import com.tordefen.team_group.databinding.ActivityGroupCardOptionBinding;
import com.tordefen.team_group.presenter.GroupCardOptionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：群卡片--同时也是群内可以进行操作的界面
 * 1、头部是轮播封面图和群名称(通过传值进行处理)
 * 2、中间采用RecyclerView展示操作选项
 */
@Route(path = "/teamgroup/GroupCardOptionActivity")
public class GroupCardOptionActivity extends BaseViewBindingActivity<GroupCardOptionPresenter, ActivityGroupCardOptionBinding>
        implements GroupCardOptionContract.View {


    private GroupCardOptionAdapter mGroupCardOptionAdapter;

    /**
     * Set by the generated injector from the "groupName" extra that GroupAllFragment sends; it
     * stays null if the extra is absent.
     */
    @Autowired(name = "groupName")
    public String groupName;

    /**
     * Set from the "groupId" extra. It is used for the info request and for most of the option
     * routes.
     */
    @Autowired(name = "groupId")
    public String groupId;

    /**
     * Null until showGroupInfo runs; the chat and mix click handlers check it before navigating.
     */
    private GroupInfoBean mGroupInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needed because needFullScreen returns true, so the back button would otherwise sit under the
     * status bar.
     */
    private void updateSomeWidgetMarginTopWithStatusBarHeight() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.ivInnerGroupBack.getLayoutParams();
        // Adds to the existing margin rather than replacing it. For example, a 10 px margin with a
        // 24 px status bar becomes 34 px, and a second call would add another 24 px.
        layoutParams.topMargin += getStatusBarHeights();
        mViewBinding.ivInnerGroupBack.setLayoutParams(layoutParams);
    }

    @Override
    public ActivityGroupCardOptionBinding getViewBinding() {
        return ActivityGroupCardOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean needFullScreen() {
        // Full-screen layout is why the back button's margin has to be adjusted.
        return true;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupCardOptionPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        updateSomeWidgetMarginTopWithStatusBarHeight();
        // initData reads groupName and groupId, so this injection must run before it.
        ARouter.getInstance().inject(this);
        List<GroupCardOptionBean> groupCardOptionList = getGroupCardOptionList();
        mGroupCardOptionAdapter = new GroupCardOptionAdapter(groupCardOptionList);
        // The spacing decoration uses span 2, with 13 dp converted to pixels for the spacing.
        mViewBinding.rvGroupCardOption.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtils.dip2px(13), false));
        mViewBinding.rvGroupCardOption.setAdapter(mGroupCardOptionAdapter);
    }

    /**
     * List order sets the on-screen order only. Clicks are dispatched by option type, not by
     * position, so reordering the entries keeps the routing correct.
     */
    private List<GroupCardOptionBean> getGroupCardOptionList() {
        List<GroupCardOptionBean> list = new ArrayList<>();
        list.add(new GroupCardOptionBean("聊天", "card_option_group_chat.json", GroupCardOptionBean.OPTION_GROUP_CHAT));
        list.add(new GroupCardOptionBean("团交融", "card_option_group_mix.json", GroupCardOptionBean.OPTION_GROUP_MIX));
        list.add(new GroupCardOptionBean("团信息", "card_option_group_info.json", GroupCardOptionBean.OPTION_GROUP_INFO));
        list.add(new GroupCardOptionBean("交朋友", "card_option_group_contact.json", GroupCardOptionBean.OPTION_GROUP_CONTACT));
        list.add(new GroupCardOptionBean("团论坛", "card_option_group_help.json", GroupCardOptionBean.OPTION_GROUP_HELP));
        list.add(new GroupCardOptionBean("团书库", "card_option_group_book.json", GroupCardOptionBean.OPTION_GROUP_BOOK));
        return list;
    }

    @Override
    public void initData() {
        // When the extra is empty, the title keeps whatever the layout provides until an update
        // arrives.
        if (!TextUtils.isEmpty(groupName)) {
            mViewBinding.tvInnerGroupTitle.setText(groupName);
        }
        //请求群信息
        mPresenter.getGroupInfoByGroupIdApi(groupId);
    }

    @Override
    public void initListener() {
        mViewBinding.ivInnerGroupBack.setOnClickListener(mBackClickListener);
        mGroupCardOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupCardOptionBean item = mGroupCardOptionAdapter.getItem(position);
                // Option types without a case fall through to default and do nothing.
                switch (item.getOptionType()) {
                    case GroupCardOptionBean.OPTION_GROUP_CHAT:
                        //群聊
                        if (mGroupInfoBean != null) {
                            // The chat title comes from the server-side group info, not from the
                            // groupName extra.
                            ARouter.getInstance().build("/teamchat/ui/chatActivity").
                                    withString("KEY_BUNDLE_CHAT_ID", groupId).
                                    withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_GROUP).
                                    withString("KEY_BUNDLE_CHAT_TITLE", mGroupInfoBean.getGroupName()).navigation();
                        }
                        break;
                    case GroupCardOptionBean.OPTION_GROUP_INFO:
                        ARouter.getInstance().build("/teamgroup/GroupInfoActivity").
                                withString("groupId", groupId).navigation();
                        break;
                    case GroupCardOptionBean.OPTION_GROUP_MIX:
                        if (mGroupInfoBean != null) {
                            // The mix screen receives the group id from the fetched info and also
                            // needs its categoryId, which is why this option waits for
                            // mGroupInfoBean.
                            ARouter.getInstance().build("/teamgroup/GroupMixActivity").
                                    withLong("categoryId", mGroupInfoBean.getCategoryId()).
                                    withString("groupId", mGroupInfoBean.getGroupId()).
                                    navigation();
                        }
                        break;
                    case GroupCardOptionBean.OPTION_GROUP_CONTACT:
                        ARouter.getInstance().build("/team_contacts/ui/ContactsActivity").
                                withString("groupId", groupId).navigation();
                        break;
                    case GroupCardOptionBean.OPTION_GROUP_HELP:
                        //团论坛
                        ARouter.getInstance().build("/team_cooperation/ui/GroupCooperationActivity").
                                withString("groupId", groupId).navigation();
                        break;
                    case GroupCardOptionBean.OPTION_GROUP_BOOK:
                        //团书库
                        ARouter.getInstance().build("/team_book/ui/TeamBookContainerActivity").
                                withString("groupId", groupId).navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showGroupInfo(GroupInfoBean groupInfoBean) {
        hideDialog();
        this.mGroupInfoBean = groupInfoBean;
        GrideUtils.getInstance().loadImageWithNoPlaceholder(mViewBinding.ivBottomBg, groupInfoBean.getLogoUrl());
        // A new banner adapter is built over the fetched carousel list, and each page loads its
        // image URL without a placeholder. addBannerLifecycleObserver ties the banner to this
        // activity's lifecycle.
        mViewBinding.bannerTop.setAdapter(new BannerImageAdapter<GroupBean.CarouselBean>(groupInfoBean.getCarouselList()) {

            @Override
            public void onBindView(BannerImageHolder holder, GroupBean.CarouselBean data, int position, int size) {
                GrideUtils.getInstance().loadImageWithNoPlaceholder(holder.imageView, data.getUrl());
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));
    }

    @Override
    public void showErrorView(String errorMsg) {
        hideDialog();
        // On error only a toast is shown. mGroupInfoBean stays null, so the chat and mix options
        // remain inactive.
        ToastUtil.showError(errorMsg);
    }
}
