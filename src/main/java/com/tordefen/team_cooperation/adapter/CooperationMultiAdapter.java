/*
 * Renders cooperation feed rows in eight layouts, with each CooperationMulti item's type deciding
 * which sub-bean is read and which views are filled. Each branch first fills a shared header of
 * title, nickname, avatar, time and group name through setTitleDatas when its parent title is
 * present, then adds its own text, picture, video or picture-and-video grid. Grid cells go through
 * setPicVideo, which picks picture or video display from each entry's type. The isCoopReplyList
 * flag is read at bind time to hide the title, grey the nickname and make the avatar clickable.
 */
package com.tordefen.team_cooperation.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.cooperation.ContentParamBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.VideoPictureView;
import com.tordefen.team_cooperation.R;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.bean.MultiSingleTitle;
import com.tordefen.team_cooperation.bean.MultiSubstancePicture;
import com.tordefen.team_cooperation.bean.MultiSubstanceVideo;
import com.tordefen.team_cooperation.bean.MultiTitlePicture;
import com.tordefen.team_cooperation.bean.MultiTitlePictureVideo;
import com.tordefen.team_cooperation.bean.MultiTitleSubstance;
import com.tordefen.team_cooperation.bean.MultiTitleVideo;

import java.util.List;

public class CooperationMultiAdapter extends BaseMultiItemQuickAdapter<CooperationMulti, BaseViewHolder> {

  /**
   * Reply-list mode flag; the default false gives the normal feed look.
   */
  private boolean isCoopReplyList = false;

  public CooperationMultiAdapter(List<CooperationMulti> data) {
    super(data);

    addItemType(CooperationMulti.COOPERATION_TITLE_SINGLE, R.layout.item_cooperation_title_single);
    addItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE, R.layout.item_cooperation_title_substance);
    addItemType(CooperationMulti.COOPERATION_TITLE_PICTURE, R.layout.item_cooperation_title_picture);
    addItemType(CooperationMulti.COOPERATION_TITLE_VIDEO, R.layout.item_cooperation_title_video);
    addItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE, R.layout.item_cooperation_title_substance_picture);
    addItemType(CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO, R.layout.item_cooperation_title_substance_video);
    addItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO, R.layout.item_cooperation_title_picture_video);
    addItemType(CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO_MORE, R.layout.item_cooperation_title_picture_video_more);
  }

  @Override
  protected void convert(BaseViewHolder helper, CooperationMulti item) {

    // Each case null-checks its sub-bean and skips empty fields, so views whose field is empty are
    // left as they were.
    switch (item.getItemType()) {
      case CooperationMulti.COOPERATION_TITLE_SINGLE:
        MultiSingleTitle singleTitle = item.getSingleTitle();
        if (singleTitle != null) {
          setTitleDatas(helper, singleTitle);
        }
        break;
      case CooperationMulti.COOPERATION_TITLE_SUBSTANCE:
        MultiTitleSubstance titleSubstance = item.getTitleSubstance();
        if (titleSubstance != null) {
          if (titleSubstance.parentSigleTitle() != null) {
            setTitleDatas(helper, titleSubstance.parentSigleTitle());
          }
          if (!TextUtils.isEmpty(titleSubstance.getSubstance())) {
            helper.setText(R.id.tv_single_substance, titleSubstance.getSubstance());
          }
        }
        break;
      case CooperationMulti.COOPERATION_TITLE_PICTURE:
        MultiTitlePicture titlePicture = item.getTitlePicture();
        if (titlePicture != null) {

          if (titlePicture.parentSigleTitle() != null) {
            setTitleDatas(helper, titlePicture.parentSigleTitle());
          }

          if (!TextUtils.isEmpty(titlePicture.getPictureUrl())) {

            RoundedImageView cooperation = helper.getView(R.id.riv_cooperation);
            // Picture URLs are made full here before setPicView, while setVideoView expands the
            // raw video URL itself.
            setPicView(TeamCommonUtil.getFullImageUrl(titlePicture.getPictureUrl()), cooperation);

          }
        }
        break;
      case CooperationMulti.COOPERATION_TITLE_VIDEO:
        MultiTitleVideo titleVideo = item.getTitleVideo();
        if (titleVideo != null) {

          if (titleVideo.parentSigleTitle() != null) {
            setTitleDatas(helper, titleVideo.parentSigleTitle());
          }

          if (!TextUtils.isEmpty(titleVideo.getVideoUrl())) {

            VideoPictureView videoPictureView = helper.getView(R.id.vpv_cooperation);
            setVideoView(titleVideo.getVideoUrl(), videoPictureView);

          }
        }
        break;
      case CooperationMulti.COOPERATION_TITLE_SUBSTANCE_PICTURE:
        MultiSubstancePicture substancePicture = item.getSubstancePicture();
        if (substancePicture != null) {

          if (substancePicture.parentSingleTitle() != null) {
            setTitleDatas(helper, substancePicture.parentSingleTitle());
          }

          if (!TextUtils.isEmpty(substancePicture.getSubstance())) {
            helper.setText(R.id.tv_single_substance, substancePicture.getSubstance());
          }

          if (!TextUtils.isEmpty(substancePicture.getPicUrl())) {

            RoundedImageView roundedImageView = helper.getView(R.id.riv_cooperation);
            setPicView(TeamCommonUtil.getFullImageUrl(substancePicture.getPicUrl()), roundedImageView);

          }
        }
        break;
      case CooperationMulti.COOPERATION_TITLE_SUBSTANCE_VIDEO:
        MultiSubstanceVideo substanceVideo = item.getSubstanceVideo();
        if (substanceVideo != null) {

          if (substanceVideo.parentSigleTitle() != null) {
            setTitleDatas(helper, substanceVideo.parentSigleTitle());
          }

          if (!TextUtils.isEmpty(substanceVideo.getSubstance())) {
            helper.setText(R.id.tv_single_substance, substanceVideo.getSubstance());
          }

          if (!TextUtils.isEmpty(substanceVideo.getVideoUrl())) {
            VideoPictureView videoPictureView = helper.getView(R.id.vpv_cooperation);
            setVideoView(substanceVideo.getVideoUrl(), videoPictureView);

          }
        }
        break;
      case CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO:
        MultiTitlePictureVideo titlePictureVideo = item.getTitlePictureVideo();
        if (titlePictureVideo != null) {
          if (titlePictureVideo.parentSigleTitle() != null) {
            setTitleDatas(helper, titlePictureVideo.parentSigleTitle());
          }

          // This layout draws only the first two entries and sets no count mask for any others.
          if (titlePictureVideo.getPicVideos() != null && titlePictureVideo.getPicVideos().size() > 0) {

            ContentParamBean contentParamBean = titlePictureVideo.getPicVideos().get(0);
            // An entry with empty content leaves its cell unset.
            if (!TextUtils.isEmpty(contentParamBean.getContent())) {
              setPicVideo(contentParamBean, helper.getView(R.id.vpv_pic1));
            }

            if (titlePictureVideo.getPicVideos().size() > 1) {
              ContentParamBean contentParamBean2 = titlePictureVideo.getPicVideos().get(1);
              if (!TextUtils.isEmpty(contentParamBean2.getContent())) {
                setPicVideo(contentParamBean2, helper.getView(R.id.vpv_pic2));
              }
            }
          }
        }
        break;
      case CooperationMulti.COOPERATION_TITLE_PICTURE_VIDEO_MORE:
        MultiTitlePictureVideo titlePictureVideoMore = item.getTitlePictureVideoMore();
        if (titlePictureVideoMore != null) {
          if (titlePictureVideoMore.parentSigleTitle() != null) {
            setTitleDatas(helper, titlePictureVideoMore.parentSigleTitle());
          }

          if (titlePictureVideoMore.getPicVideos() != null && titlePictureVideoMore.getPicVideos().size() > 0) {

            ContentParamBean contentParamBean = titlePictureVideoMore.getPicVideos().get(0);


            if (!TextUtils.isEmpty(contentParamBean.getContent())) {
              setPicVideo(contentParamBean, helper.getView(R.id.vpv_pic1));

            }

            if (titlePictureVideoMore.getPicVideos().size() > 1) {
              ContentParamBean contentParamBean2 = titlePictureVideoMore.getPicVideos().get(1);

              if (!TextUtils.isEmpty(contentParamBean2.getContent())) {
                setPicVideo(contentParamBean2, helper.getView(R.id.vpv_pic2));
              }
            }


            // In the third cell, more than three entries also add the leftover count; for example,
            // 5 entries set a mask of 2 on that view.
            if (titlePictureVideoMore.getPicVideos().size() > 2) {
              ContentParamBean contentParamBean3 = titlePictureVideoMore.getPicVideos().get(2);
              if (!TextUtils.isEmpty(contentParamBean3.getContent())) {
                setPicVideo(contentParamBean3, helper.getView(R.id.vpv_pic3));
              }

              if (titlePictureVideoMore.getPicVideos().size() > 3) {
                VideoPictureView videoPictureView = helper.getView(R.id.vpv_pic3);
                videoPictureView.setMoreMaskNumber(titlePictureVideoMore.getPicVideos().size() - 3);
              }
            }
          }
        }
        break;
    }
  }


  private void setTitleDatas(BaseViewHolder helper, MultiSingleTitle singleTitle) {
    // setGone shows the title when its flag is true, so the title is hidden in reply-list mode and
    // shown otherwise.
    helper.setGone(R.id.tv_single_title, needShowTitle());

    if (!TextUtils.isEmpty(singleTitle.getTitle())) {
      helper.setText(R.id.tv_single_title, singleTitle.getTitle());
    }

    if (!TextUtils.isEmpty(singleTitle.getNickname())) {
      helper.setText(R.id.tv_single_name, singleTitle.getNickname());
    }

    // The nickname color changes with the mode: color_ababab in reply lists, color_5C5C5C in the
    // feed.
    helper.setTextColor(R.id.tv_single_name, mContext.getResources().getColor(isCoopReplyList()?R.color.color_ababab:R.color.color_5C5C5C));

    if (!TextUtils.isEmpty(singleTitle.getAvatar())) {
      RoundedImageView riv_single_avatar = helper.getView(R.id.riv_single_avatar);
      // The avatar path is turned into a full URL and loaded through the avatar loader.
      GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(singleTitle.getAvatar()),
          riv_single_avatar);
    }

    if (!TextUtils.isEmpty(singleTitle.getCreateTime())) {
      helper.setText(R.id.tv_single_time, singleTitle.getCreateTime());
    }

    if (!TextUtils.isEmpty(singleTitle.getGroupName())) {
      helper.setText(R.id.tv_coop_group_name, singleTitle.getGroupName());
    }

    // Registering the avatar as a child click view sends taps to the adapter's item-child click
    // listener; this happens only in reply-list mode.
    if (needAddAvatarClickListener()) {
      helper.addOnClickListener(R.id.riv_single_avatar);
    }
  }

  private boolean needAddAvatarClickListener() {
    return isCoopReplyList();
  }

  private boolean needShowTitle() {
    return !isCoopReplyList();
  }

  /**
   * Takes Object so either view kind can be passed: a RoundedImageView loads through the avatar
   * loader, a VideoPictureView takes the URL through setPicUrl, and any other view is ignored.
   * Callers pass a URL that is already full.
   */
  private void setPicView(String urlString, Object view) {
    if (view instanceof RoundedImageView) {
      GrideUtils.getInstance().loadImageAvatar(urlString, (RoundedImageView) view);
    } else if (view instanceof VideoPictureView) {
      ((VideoPictureView) view).setPicUrl(urlString);
    }
  }

  /**
   * Loads a video thumbnail into the VideoPictureView's inner image view; the URL is expanded
   * here, so callers pass it raw.
   */
  private void setVideoView(String url, VideoPictureView multiView) {
    if (multiView != null) {
      GrideUtils.getInstance().loadVideoImage(mContext,
          TeamCommonUtil.getFullImageUrl(url), multiView.getImageView());
    }
  }

  /**
   * Type 2 shows a picture without the play icon, and only when its content is non-empty; type 3
   * shows the play icon and sets a video URL; other types change nothing.
   */
  private void setPicVideo(ContentParamBean item, VideoPictureView multiView) {
    if (item.getType() == 2) {
      if (!TextUtils.isEmpty(item.getContent())) {
        multiView.showPicPlayIcon(false);
        multiView.setPicUrl(TeamCommonUtil.getFullImageUrl(item.getContent()));
      }
    } else if (item.getType() == 3) {
      multiView.showPicPlayIcon(true);
      multiView.setVideoUrl(TeamCommonUtil.getFullImageUrl(item.getContent()));
    }
  }

  /**
   * Read on every bind by the title, nickname color and avatar-click rules.
   */
  public boolean isCoopReplyList() {
    return isCoopReplyList;
  }

  /**
   * Rows already on screen keep their current look until they are bound again.
   */
  public void setCoopReplyList(boolean coopReplyList) {
    isCoopReplyList = coopReplyList;
  }
}
