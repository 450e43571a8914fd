/*
 * Shows a collapsed preview of up to three pictures or video thumbnails, choosing a one-, two- or
 * three-cell layout from the count given at construction. Text entries and nulls are filtered out
 * before the data is set, getItemCount caps the rows at three, and the third cell carries a "+N"
 * mask for the entries left over.
 */
package com.tordefen.team_cooperation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_cooperation.R;

import java.util.ArrayList;
import java.util.List;

public class CooperationDetailPackUpMorePicVideoAdapter extends BaseQuickAdapter<ContentParamBean, BaseViewHolder> {

  private int mItemCountShow;

  public CooperationDetailPackUpMorePicVideoAdapter(int itemCountShow, List<ContentParamBean> contentParamBeans) {
    // Counts 1 and 2 pick their own layouts; any other count, such as 0 or 5, uses the three-cell
    // layout, and convert picks the matching image view id by the same rule.
    super(itemCountShow == 1 ? R.layout.item_cooperation_detail_pack_up_1_pic :
        itemCountShow == 2 ? R.layout.item_cooperation_detail_pack_up_2_pic :
            R.layout.item_cooperation_detail_pack_up_3_more_pic);

    this.mItemCountShow = itemCountShow;

    setNewData(getFilterTextContentParamBean(contentParamBeans));
  }

  public List<ContentParamBean> getFilterTextContentParamBean(List<ContentParamBean> contentParamBeans) {

    List<ContentParamBean> contentParamBeanFilterList = new ArrayList<>();

    for (ContentParamBean contentParamBean : contentParamBeans) {
      if (contentParamBean != null) {
        // Type 1 is text and has no image, so it is dropped; a null list passed in throws when the
        // loop starts.
        if (contentParamBean.getType() != 1) {
          contentParamBeanFilterList.add(contentParamBean);
        }
      }
    }

    return contentParamBeanFilterList;
  }

  @Override
  protected void convert(BaseViewHolder helper, ContentParamBean item) {

    ImageView imageView = helper.getView(mItemCountShow == 1 ? R.id.riv_coop_pack_up_1_pic :
        mItemCountShow == 2 ? R.id.riv_coop_pack_up_2_pic :
            R.id.riv_coop_pack_up_3_pic);

    if (item.getType() == 3) {
      setVideoView(TeamCommonUtil.getFullImageUrl(item.getContent()), imageView);
      helper.setVisible(R.id.iv_coop_pack_up_video_type, true);
    } else if (item.getType() == 2) {
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      GrideUtils.getInstance().loadImage(mContext,
          TeamCommonUtil.getFullImageUrl(item.getContent()), imageView);
      helper.setVisible(R.id.iv_coop_pack_up_video_type, false);
    }

    // Only layouts that contain the mask view show a count.
    if (helper.getView(R.id.tv_coop_more_mask) != null) {

      // The mask goes on the third cell when there are more entries than the three shown;
      // getData() still holds all of them, so with 5 entries position 2 reads "+2".
      boolean isShow = helper.getAdapterPosition() == 2 && getData().size() > 3;


      helper.setVisible(R.id.tv_coop_more_mask, isShow);
      if (isShow) {
        helper.setText(R.id.tv_coop_more_mask, "+" + (getData().size() - 3));
      }
    }
  }

  @Override
  public int getItemCount() {
    return super.getItemCount() <= 3 ? super.getItemCount() : 3;
  }

  private void setVideoView(String url, ImageView imageView) {

    if (imageView != null) {
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      GrideUtils.getInstance().loadVideoImage(mContext,
          TeamCommonUtil.getFullImageUrl(url), imageView);
    }
  }
}
