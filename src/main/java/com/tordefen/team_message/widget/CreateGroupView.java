/*
 * A settings-style row for building a group: it inflates its layout, reads a title, hint and item
 * type from XML attributes, and reports card clicks to an OnAdapterItemListener. Each set method
 * taking a CreateGroupBean clears the llItemCreateGroup container, refills it with text, avatars,
 * an image or a video card chosen by the bean's item type, then shows it. setMax, setProgress,
 * successProgress and errorProgress drive the fpvCreateGroup progress view and swap it against the
 * hint or the container. The click handler reads the listener and itemType fields when the click
 * happens, so setListener and setItemType take effect even after inflation.
 */
package com.tordefen.team_message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.almevan.team_common.bean.CreateGroupBean;
import com.almevan.team_common.bean.message.GroupBannerBean;
import com.almevan.team_common.bean.message.MemberInfo;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_message.R;
import com.tordefen.team_message.databinding.LayoutCreateGroupBinding;

import java.util.List;

public class CreateGroupView extends FrameLayout {
    /**
     * Binding over the inflated layout; every set method reaches its child views through it.
     */
    private LayoutCreateGroupBinding mBinding;
    /**
     * Type code passed back on click; it starts as the XML attribute value, or -1 when the
     * attribute is absent, and setItemType can replace it.
     */
    private int itemType;
    private static final String TAG = CreateGroupView.class.getName();
    /**
     * Receiver of card clicks; while it is null, clicks are ignored.
     */
    private OnAdapterItemListener listener;

    /**
     * Code-created instances pass a null AttributeSet, so the title and hint stay at the layout
     * defaults and itemType becomes -1.
     */
    public CreateGroupView(Context context) {
        this(context, null);
    }

    public CreateGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs exactly once per instance.
     */
    public CreateGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //加载布局
        View view = View.inflate(context, R.layout.layout_create_group, this);
        // View.inflate with this as root attaches the layout to this FrameLayout and returns this,
        // so the binding is built from the view's own children.
        mBinding = LayoutCreateGroupBinding.bind(view);
        //attrs 包含了view所有的属性值
        //defStyleAttr  app:style
        //defStyleRes  style
        //获取自定义属性
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CreateGroupView, defStyleAttr, 0);
        //获取设置的属性
        String viewTitle = tArray.getString(R.styleable.CreateGroupView_view_title);
        String viewHint = tArray.getString(R.styleable.CreateGroupView_view_hint);
        // -1 is the fallback when no view_item_type attribute is set.
        itemType = tArray.getInt(R.styleable.CreateGroupView_view_item_type, -1);
        //回收TypedArray
        tArray.recycle();
        //设置属性
        setTitle(viewTitle);
        // Both setters skip null or empty text, leaving whatever the layout XML defines.
        setHint(viewHint);
        //设置点击事件
        mBinding.cvItemCreateGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClickListener(v, itemType, viewTitle);
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Null or empty titles are skipped, so clearing a title this way is not possible; the
        // previous text stays.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvItemCreateGroupTitle.setText(title);
        }
    }

    /**
     * 设置hint
     *
     * @param hint
     */
    public void setHint(String hint) {
        // The hint view is only ever made visible here; an empty hint does not hide one already
        // shown.
        if (!TextUtils.isEmpty(hint)) {
            mBinding.tvCreateGroupHints.setText(hint);
            mBinding.tvCreateGroupHints.setVisibility(VISIBLE);
        }
    }

    /**
     * item 类型
     *
     * @param itemTypess
     */
    public void setItemType(int itemTypess) {
        this.itemType = itemTypess;
    }

    /*
     * 进度条相关设置
     */
    public void setMax(int max) {
        // Starting progress hides the hint and shows the progress view with its error state
        // cleared; call this before setProgress so the maximum is set first.
        mBinding.tvCreateGroupHints.setVisibility(GONE);
        mBinding.fpvCreateGroup.setVisibility(VISIBLE);
        mBinding.fpvCreateGroup.setProgressMax(max);
        mBinding.fpvCreateGroup.setErrorViewShow(false);
        mBinding.fpvCreateGroup.setProgressShow(true);
    }

    public void setProgress(int progress) {
        mBinding.fpvCreateGroup.setProgress(progress);
    }

    public void successProgress() {
        // Only the progress view is hidden; the hint remains hidden from setMax until another
        // method shows it.
        mBinding.fpvCreateGroup.setVisibility(GONE);
        mBinding.fpvCreateGroup.setProgressMax(0);
        mBinding.fpvCreateGroup.setErrorViewShow(false);
        mBinding.fpvCreateGroup.setProgressShow(false);
    }

    public void errorProgress() {
        // On error, the content container is hidden and the progress view stays visible with its
        // error view shown.
        mBinding.llItemCreateGroup.setVisibility(GONE);
        mBinding.fpvCreateGroup.setProgressMax(0);
        mBinding.fpvCreateGroup.setProgressShow(false);
        mBinding.fpvCreateGroup.setErrorViewShow(true);
    }

    /**
     * 设置群名称
     */
    public void setGroupName(CreateGroupBean groupBean) {
        //清除子View
        mBinding.llItemCreateGroup.removeAllViews();
        // With a null or empty name, the container is still made visible but holds no child.
        if (!TextUtils.isEmpty(groupBean.getName())) {
            // Inflating with a null parent drops the root layout params from the XML, so the
            // LinearLayout gives the text default wrap-content params when it is added.
            TextView tvName = (TextView) LayoutInflater.from(mBinding.llItemCreateGroup.getContext()).inflate(R.layout.layout_create_group_title, null);
            tvName.setText(groupBean.getName());
            mBinding.llItemCreateGroup.addView(tvName);

        }
        mBinding.llItemCreateGroup.setVisibility(VISIBLE);

    }

    /**
     * 初始化好友头像集合
     */
    public void setFriends(CreateGroupBean createGroupBean) {
        //清除子View
        mBinding.llItemCreateGroup.removeAllViews();
        // Avatars are 18dp squares with a 2dp left margin; three members give three circles in a
        // row, each 2dp from the previous one.
        int itemSize = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 18);
        int maginSize = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 2);
        // A null or empty member list leaves an empty but visible container.
        if (createGroupBean.getMemberList() != null && createGroupBean.getMemberList().size() > 0) {
            for (int i = 0; i < createGroupBean.getMemberList().size(); i++) {
                MemberInfo memberInfo = createGroupBean.getMemberList().get(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemSize, itemSize);
                ImageView imgPicture = (ImageView) LayoutInflater.from(mBinding.llItemCreateGroup.getContext()).inflate(R.layout.layout_create_group_picture, null);
                lp.setMargins(maginSize, 0, 0, 0);
                GrideUtils.getInstance().loadCircleImage(imgPicture.getContext(), memberInfo.getMemberUrl(), imgPicture);
                imgPicture.setLayoutParams(lp);
                mBinding.llItemCreateGroup.addView(imgPicture);
            }
        }
        mBinding.llItemCreateGroup.setVisibility(VISIBLE);
    }

    /*
     * 设置群头像相关
     */
    public void setGroupHeaderPicture(CreateGroupBean createGroupBean) {
        //清除子View
        mBinding.llItemCreateGroup.removeAllViews();
        int itemSize = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 26);
        LogUtil.d(TAG, "itemType：" + createGroupBean.getItemType());
        LogUtil.d(TAG, "头像地址：" + createGroupBean.getFaceUrl());
        // For the header-picture type, the face URL is expanded to a full URL and loaded as a 26dp
        // circle; with no face URL, nothing is added.
        if (createGroupBean.getItemType() == CreateGroupBean.GROUP_HEADER_PICTURE) {
            if (!TextUtils.isEmpty(createGroupBean.getFaceUrl())) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemSize, itemSize);
                ImageView imgPicture = (ImageView) LayoutInflater.from(mBinding.llItemCreateGroup.getContext()).inflate(R.layout.layout_create_group_picture, null);
                String headerPicture = TeamCommonUtil.getFullImageUrl(createGroupBean.getFaceUrl());
                GrideUtils.getInstance().loadCircleImage(imgPicture.getContext(), headerPicture, imgPicture);
                imgPicture.setLayoutParams(lp);
                mBinding.llItemCreateGroup.addView(imgPicture);
            }
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemSize, itemSize);
            ImageView imgPicture = (ImageView) LayoutInflater.from(mBinding.llItemCreateGroup.getContext()).inflate(R.layout.layout_create_group_picture, null);
            // For any other type, a fixed drawable appears if at least one of intro, notice, weal
            // or publish is non-empty, acting as a marker that text content exists.
            if (!TextUtils.isEmpty(createGroupBean.getIntro())
                    || !TextUtils.isEmpty(createGroupBean.getNotice())
                    || !TextUtils.isEmpty(createGroupBean.getWeal())
                    || !TextUtils.isEmpty(createGroupBean.getPublish())) {
                imgPicture.setImageResource(R.drawable.ic_chat_emotions_picture_on);
                imgPicture.setLayoutParams(lp);
                mBinding.llItemCreateGroup.addView(imgPicture);
            }
        }
        mBinding.llItemCreateGroup.setVisibility(VISIBLE);
    }

    /*
     * 设置视频数据
     */
    public void setVideo(CreateGroupBean createGroupBean) {
        mBinding.llItemCreateGroup.removeAllViews();
        // The bean's type picks the source: GROUP_VIDEO uses the video and preview URLs, any other
        // type uses the greeting URL and greeting preview.
        boolean isVideo = createGroupBean.getItemType() == CreateGroupBean.GROUP_VIDEO;
        String videoUrl = isVideo ? createGroupBean.getVideoUrl() : createGroupBean.getGreetingUrl();
        String videoPicUrl = isVideo ? createGroupBean.getVideoPreviewUrl() : createGroupBean.getGreetingPreviewUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            String video_url = TeamCommonUtil.getFullImageUrl(videoUrl);
            CardView cardView = (CardView) LayoutInflater.from(mBinding.llItemCreateGroup.getContext()).inflate(R.layout.layout_create_group_video, null);
            ImageView imgVideoBg = cardView.findViewById(R.id.iv_item_create_group_video_bg);
            LogUtil.d(TAG, "video_url:" + video_url);
            LogUtil.d(TAG, "video_pictureUrl:" + video_url);
            // Only the preview image is loaded into the card background; the video URL itself is
            // not attached to any view here.
            GrideUtils.getInstance().loadImageType(TeamCommonUtil.getFullImageUrl(videoPicUrl), imgVideoBg);
            mBinding.llItemCreateGroup.addView(cardView);
            mBinding.tvCreateGroupHints.setVisibility(GONE);
            mBinding.llItemCreateGroup.setVisibility(VISIBLE);
        } else {
            // With no video URL, the hint is shown and the container is left cleared, keeping its
            // current visibility.
            mBinding.tvCreateGroupHints.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置图片
     * path 5 填充的数据都为 logoUrl
     * path 6 覆盖图
     */
    public void setPicture(CreateGroupBean createGroupBean) {
        //清除子View
        mBinding.llItemCreateGroup.removeAllViews();
        String picUrl = "";
        //宽高
        int width = 0;
        int height = 0;
        // Size depends on type: logo 22x36dp, cover and banner 53x36dp; an unmatched type or an
        // empty banner list leaves picUrl empty, so no image is added.
        if (createGroupBean.getItemType() == CreateGroupBean.GROUP_LOGO_PICTURE) {
            picUrl = createGroupBean.getLogoUrl();
            width = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 22);
            height = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 36);
        } else if (createGroupBean.getItemType() == CreateGroupBean.GROUP_COVER_PICTURE) {
            picUrl = createGroupBean.getCoverUrl();
            width = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 53);
            height = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 36);
        } else if (createGroupBean.getItemType() == CreateGroupBean.GROUP_BANNER) {
            if (createGroupBean.getBannerList() != null && createGroupBean.getBannerList().size() > 0) {
                // Only the first banner entry is shown as the thumbnail.
                picUrl = createGroupBean.getBannerList().get(0).getUrl();
                width = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 53);
                height = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 36);
            }
        }
        //如果图片地址不等于空
        if (!TextUtils.isEmpty(picUrl)) {
            String picture_url = TeamCommonUtil.getFullImageUrl(picUrl);
            LogUtil.d(TAG, "加载的图片链接：" + picture_url);
            ImageView imgPicture = (ImageView) LayoutInflater.from(mBinding.llItemCreateGroup.getContext()).inflate(R.layout.layout_create_group_picture, null);
            RequestOptions requestOptions = new RequestOptions();
            // Glide center-crops and rounds the corners by 8 pixels, then loads at the computed
            // pixel size; the default picture appears while loading and on failure.
            RequestBuilder requestBuilder = Glide.with(imgPicture.getContext())
                    .load(picture_url)
                    .apply(requestOptions.transform(new CenterCrop(), new RoundedCorners(8)))
                    .override(width, height)
                    .error(R.drawable.pic_default)
                    .placeholder(R.drawable.pic_default);
            requestBuilder.into(imgPicture);
            mBinding.llItemCreateGroup.addView(imgPicture);
        }
        mBinding.llItemCreateGroup.setVisibility(VISIBLE);
    }

    /**
     * 设置标签相关
     */
    public void setLabel(CreateGroupBean createGroupBean) {
        //清除子View
        mBinding.llItemCreateGroup.removeAllViews();
        // Category and label types are checked separately; a bean with any other type leaves the
        // container empty but visible.
        if (createGroupBean.getItemType() == CreateGroupBean.GROUP_CATEGORY) {
            if (!TextUtils.isEmpty(createGroupBean.getCategoryName())) {
                // Category text uses wrap-content width with 5dp horizontal padding.
                TextView textView = textView(true);
                textView.setText(createGroupBean.getCategoryName());
                mBinding.llItemCreateGroup.addView(textView);
            }
        }
        if (createGroupBean.getItemType() == CreateGroupBean.GROUP_LABEL) {
            List<String> labels = createGroupBean.getLabelsList();
            if (labels != null && labels.size() > 0) {
                for (String label : labels) {
                    TextView textView = textView(false);
                    // Labels longer than three characters keep their first two plus "...":
                    // "travel" becomes "tr...", "abcd" becomes "ab...", while "abc" is kept whole.
                    if (label.length() > 3) {
                        label = label.substring(0, 2) + "...";
                    }
                    textView.setText(label);
                    mBinding.llItemCreateGroup.addView(textView);
                }
            }
        }
        mBinding.llItemCreateGroup.setVisibility(VISIBLE);
    }

    /**
     * labelState true builds a wrap-width chip with 5dp padding on all sides; false builds a fixed
     * 40dp-wide chip with no horizontal padding. Both get 2dp side margins and the same
     * background.
     */
    private TextView textView(boolean labelState) {
        //设置宽度大小
        int size = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 40);
        int magin = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 2);
        int padding = DensityUtils.dip2px(mBinding.llItemCreateGroup.getContext(), 5);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(labelState ? ViewGroup.LayoutParams.WRAP_CONTENT : size, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(magin, 0, magin, 0);
        //创建TextView 属性设置
        TextView textView = new TextView(mBinding.llItemCreateGroup.getContext());
        // setTextSize with a single float argument uses scaled pixels, so the text follows the
        // user's font scale.
        textView.setTextSize(11);
        textView.setGravity(Gravity.CENTER);
        int lPadding = labelState ? padding : 0;
        int rPadding = labelState ? padding : 0;
        textView.setPadding(lPadding, padding, rPadding, padding);
        //textView颜色设置
        textView.setTextColor(ContextCompat.getColor(mBinding.llItemCreateGroup.getContext(), R.color.color_222222));
        textView.setBackgroundResource(R.drawable.shape_create_group_item_labelbg);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * May be called at any time; the click handler reads this field when a click arrives.
     */
    public void setListener(OnAdapterItemListener listener) {
        this.listener = listener;
    }
}
