/*
 * Binds a detail list of text, picture and video entries, keyed by item type 1, 2 and 3, and gives
 * each bound video row its own VideoFragment inside a card in that row. Binding a video row gives
 * the card a generated id, removes any fragment the card held before, adds a new one and records
 * it in a map keyed by full URL. The public stop methods walk that shared map to pause all videos,
 * pause all but one, or remove the fragment for one URL. No video fragment is created when the
 * FragmentManager given is null.
 */
package com.tordefen.team_cooperation.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.base.VideoFragment;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.VideoPictureView;
import com.tordefen.team_cooperation.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperationDetailExpandPicVideoAdapter extends BaseMultiItemQuickAdapter<ContentParamBean, BaseViewHolder> {

  private FragmentManager mFragmentManager;
  private int screenWidth;

  /**
   * Full video URL to the fragment last created for it; a second row with the same URL replaces
   * the entry, so the stop methods reach only the newer fragment.
   */
  private Map<String, VideoFragment> mVideoFragmentMap = new HashMap<>();

  public CooperationDetailExpandPicVideoAdapter(List<ContentParamBean> data,
                                                FragmentManager fragmentManager) {
    super(data);
    this.mFragmentManager = fragmentManager;
    // Item types come from ContentParamBean.getItemType(): 1 is text, 2 is picture and 3 is video,
    // and convert branches on the same three numbers.
    addItemType(1, R.layout.item_coop_detail_expand_text);
    addItemType(2, R.layout.item_coop_detail_expand_picture);
    addItemType(3, R.layout.item_coop_detail_expand_video);


  }

  @Override
  protected void convert(BaseViewHolder helper, ContentParamBean item) {
    if (item.getItemType() == 3) {
      CardView cardView = helper.getView(R.id.cv_coop_detail_expand_video_player_container);
      // Every row inflated from this layout starts with the same container id, and a fragment
      // added by id could end up in another row's card, so the card gets a unique generated id the
      // first time; on later binds the check fails and that id is kept.
      if (cardView.getId() == R.id.cv_coop_detail_expand_video_player_container) {
        cardView.setId(View.generateViewId());
      }
      if (mFragmentManager != null) {
        // A fresh fragment is built on each bind, set to loop, with an empty title and preview URL
        // and the play drawable as its paused-state icon.
        Bundle bundle = new Bundle();
        bundle.putString("url",
            TeamCommonUtil.getFullImageUrl(item.getContent()));
        bundle.putString("title", "");
        bundle.putBoolean("KEY_BUNDLE_VIDEO_LOOP", true);
        bundle.putString("KEY_BUNDLE_VIDEO_PREVIEW_URL", "");
        bundle.putInt("KEY_BUNDLE_VIDEO_PAUSE_STATE_ICON",
            R.drawable.ic_mix_video_play);
        VideoFragment videoFragment = VideoFragment.newInstance(bundle);
        // The tag keyed by the container id holds the fragment this card hosts now, so when a
        // recycled holder is rebound the old fragment is removed before the new one is added,
        // instead of stacking in the card.
        Object previous = cardView.getTag(R.id.cv_coop_detail_expand_video_player_container);
        if (previous instanceof VideoFragment) {
          mFragmentManager.beginTransaction().remove((VideoFragment) previous).commitAllowingStateLoss();
        }
        cardView.setTag(R.id.cv_coop_detail_expand_video_player_container, videoFragment);
        mFragmentManager.beginTransaction().add(cardView.getId(), videoFragment)
            .commitAllowingStateLoss();

        mVideoFragmentMap.put(TeamCommonUtil.getFullImageUrl(item.getContent()), videoFragment);

      }
    } else if (item.getItemType() == 2) {
      View imageView = helper.getView(R.id.iv_coop_detail_expand);

      // The image is sized from its own width and height against a target width of screen width
      // minus dip2px(36); on a 1080 px screen where dip2px(36) gives 108, the target is 972 px.
      GrideUtils.getInstance().loadImageByImageWH(mContext, TeamCommonUtil.getFullImageUrl(item.getContent()), (ImageView) imageView, item.getWidth(), item.getHeight(), DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(36));

    } else if (item.getItemType() == 1) {
      helper.setText(R.id.tv_coop_detail_expand, item.getContent());
    }
  }


  /**
   * Calls onPause directly on each mapped fragment; an exception on one entry is swallowed so the
   * remaining fragments are still paused.
   */
  public void stopAllVideo() {
    if (mVideoFragmentMap != null) {
      for (Map.Entry<String, VideoFragment> videoFragmentEntry : mVideoFragmentMap.entrySet()) {
        if (videoFragmentEntry != null) {
          try {
            if (videoFragmentEntry.getValue() != null) {
              videoFragmentEntry.getValue().onPause();
            }
          } catch (Exception e) {
          }
        }
      }
    }
  }


  /**
   * Removes from the FragmentManager the first mapped fragment whose key equals url
   * (TextUtils.equals treats two nulls as equal) and stops there; the map entry itself stays.
   */
  public void stopVideo(String url) {
    if (mVideoFragmentMap != null) {
      for (Map.Entry<String, VideoFragment> videoFragmentEntry : mVideoFragmentMap.entrySet()) {
        if (videoFragmentEntry != null) {
          try {
            if (videoFragmentEntry.getValue() != null && TextUtils.equals(videoFragmentEntry.getKey(), url)) {
              VideoFragment videoFragment = videoFragmentEntry.getValue();
              mFragmentManager.beginTransaction().remove(videoFragment).commitAllowingStateLoss();
              break;
            }
          } catch (Exception e) {
          }
        }
      }
    }
  }

  private void setVideoView(String url, VideoPictureView multiView) {
    if (multiView != null) {
      GrideUtils.getInstance().loadVideoImage(mContext, TeamCommonUtil.getFullImageUrl(url),
          multiView.getImageView());
    }
  }

  /**
   * Pauses every fragment whose key differs from url, so a null url pauses all fragments with
   * non-null keys. They stay in their cards and can be played again.
   */
  public void stopOtherVideo(String url) {
    if (mVideoFragmentMap != null) {
      for (Map.Entry<String, VideoFragment> videoFragmentEntry : mVideoFragmentMap.entrySet()) {
        if (videoFragmentEntry != null) {
          try {
            if (videoFragmentEntry.getValue() != null && !TextUtils.equals(videoFragmentEntry.getKey(), url)) {
              VideoFragment videoFragment = videoFragmentEntry.getValue();
              videoFragment.onPause();
            }
          } catch (Exception e) {
          }
        }
      }
    }
  }
}
