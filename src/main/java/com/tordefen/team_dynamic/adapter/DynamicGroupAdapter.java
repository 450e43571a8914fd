/*
 * Binds DynamicGroupBean groups into rows. Recommended groups play a Lottie animation in place of
 * the logo; other groups show the logo with the animation paused. selectType decides whether the
 * ly_bg layer is shown, and a tap on ll_dynamic_group is reported as a child click.
 */
package com.tordefen.team_dynamic.adapter;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.dynamic.DynamicGroupBean;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_dynamic.R;

/**
 *Description: 动态交融组适配器
 */
public class DynamicGroupAdapter extends BaseQuickAdapter<DynamicGroupBean, BaseViewHolder> {

    public DynamicGroupAdapter() {
        super(R.layout.item_dynamic_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicGroupBean item) {

        LottieAnimationView lav_dynamic_group = helper.getView(R.id.lav_dynamic_group);

        RoundedImageView iv_dynamic_group_header = helper.getView(R.id.iv_dynamic_group_header);

        if(item.isRecommend()){

            lav_dynamic_group.playAnimation();
            iv_dynamic_group_header.setVisibility(View.GONE);
            lav_dynamic_group.setVisibility(View.VISIBLE);
        }else{
            // Pausing here keeps a holder that was last bound as recommended from animating once
            // it shows a plain group.
            lav_dynamic_group.pauseAnimation();
            lav_dynamic_group.setVisibility(View.GONE);
            iv_dynamic_group_header.setVisibility(View.VISIBLE);
            GrideUtils.getInstance().loadImageAvatar(item.getGroupLogo(),iv_dynamic_group_header);
        }
        // setGone(id, true) makes the view visible and false hides it, so only selectType 1 shows
        // ly_bg; 0 or any other value hides it.
        if(item.getSelectType()==1){
            helper.setGone(R.id.ly_bg,true);
        }else{
            helper.setGone(R.id.ly_bg,false);
        }
        if(!TextUtils.isEmpty(item.getGroupName())){
            helper.setText(R.id.tv_dynamic_group_name,item.getGroupName());
        }
        helper.addOnClickListener(R.id.ll_dynamic_group);

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
