/*
 * Shows one-cell previews from a list of path strings, all drawn either as video thumbnails with a
 * video badge or as center-cropped pictures, depending on the flag given at construction. Each
 * cell also shows a "+N" mask worked out from the total count passed in, which is separate from
 * the list's own size.
 */
package com.tordefen.team_cooperation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_cooperation.R;

import java.util.List;

public class CooperationDetailPackUpSinglePicVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  private boolean mIsVideoType;

  private int morePicVideoSize;

  public CooperationDetailPackUpSinglePicVideoAdapter(boolean isVideoType, List<String> picVideoPaths
      , int morePicVideoSize) {
    super(R.layout.item_cooperation_detail_pack_up_1_pic);

    this.mIsVideoType = isVideoType;
    this.morePicVideoSize = morePicVideoSize;
    setNewData(picVideoPaths);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    if (mIsVideoType) {
      setVideoView(TeamCommonUtil.getFullImageUrl(item), helper.getView(R.id.riv_coop_pack_up_1_pic));
      helper.setVisible(R.id.iv_coop_pack_up_video_type, true);
    } else {
      ((ImageView) helper.getView(R.id.riv_coop_pack_up_1_pic))
          .setScaleType(ImageView.ScaleType.CENTER_CROP);
      GrideUtils.getInstance().loadImage(mContext,
          TeamCommonUtil.getFullImageUrl(item), helper.getView(R.id.riv_coop_pack_up_1_pic));
      helper.setVisible(R.id.iv_coop_pack_up_video_type, false);
    }

    // setGone hides the mask when its flag is false; a total of 4 makes the mask read "+3", while
    // a total of 0 or 1 hides it.
    if (morePicVideoSize - 1 <= 0) {
      helper.setGone(R.id.tv_coop_pack_up_more_mask, false);
    } else {
      helper.setGone(R.id.tv_coop_pack_up_more_mask, true);
      helper.setText(R.id.tv_coop_pack_up_more_mask, "+" + (morePicVideoSize - 1));
    }
  }

  private void setVideoView(String url, ImageView imageView) {
    GrideUtils.getInstance().loadVideoImage(mContext,
        TeamCommonUtil.getFullImageUrl(url), imageView);
  }
}
