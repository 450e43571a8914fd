/*
 * A five-tab bottom bar in which each tab is a clickable container holding a Lottie animation and
 * a label. The tabs share one index order, 0 to 4, across the click handler, the view arrays built
 * in init, and the drawable and animation-file arrays, so all of these must stay aligned. A tap
 * reports the index to the item listener and then restyles every tab through setTabClick, which
 * plays the selected tab's animation and shows static drawables on the others. The selected index
 * and the black-theme flag are stored so that changeTabTheme can redraw the current selection, and
 * the message tab also carries an unread badge.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.almevan.team_common.R;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.LogUtil;

/**
 * 首页底部导航
 */
public class BottomNavigationView extends LinearLayout implements View.OnClickListener {

    private ConstraintLayout clMessage, clDynamic, clLeisurely, clGroup, clMyline;
    private LottieAnimationView lavMessage, lavDynamic, lavLeisurely, lavGroup, lavMyline;
    private TextView tvMessage, tvDynamic, tvLeisurely, tvGroup, tvMyline;
    /**
     * Static images shown for tabs that are not selected, indexed like tvTabList and lavTabList.
     */
    private final int[] imgResUnselectTabList = new int[]{R.drawable.tab_message_unselected, R.drawable.tab_dynamic_unselected,
            R.drawable.tab_leisurely_unselected, R.drawable.tab_group_unselected, R.drawable.tab_my_line_unselected};
    /**
     * Animation asset for each tab; the empty entry at index 2 is never read, because setTabClick
     * picks the leisurely animation by theme instead.
     */
    private final String[] tabAnimationList = new String[]{"lottie_message.json", "lottie_dynamic.json","", "lottie_group_white.json",
            "lottie_myline.json"};
    private TextView[] tvTabList;
    private LottieAnimationView[] lavTabList;
    private OnAdapterItemListener itemListener;
    /**
     * Last index passed to setTabClick, reused by changeTabTheme to redraw the bar with the new
     * theme.
     */
    private int mCurrentSelectPosition;
    private boolean mTabBgThemeIsBlack = false;//底部tab是否为黑色主题
    private long mTotalUnreadMessageCount;
    private TextView mTvMessageUnreadTotalCount;

    public BottomNavigationView(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation, this);

        mTvMessageUnreadTotalCount = findViewById(R.id.tv_message_unread_total_num);
        clMessage = findViewById(R.id.cl_navigation_message);
        clDynamic = findViewById(R.id.cl_navigation_dynamic);
        clLeisurely = findViewById(R.id.cl_navigation_leisurely);
        clGroup = findViewById(R.id.cl_navigation_group);
        clMyline = findViewById(R.id.cl_navigation_myline);
        lavMessage = findViewById(R.id.lav_navigation_message);
        lavDynamic = findViewById(R.id.lav_navigation_dynamic);
        lavLeisurely = findViewById(R.id.lav_navigation_leisurely);
        lavGroup = findViewById(R.id.lav_navigation_group);
        lavMyline = findViewById(R.id.lav_navigation_myline);
        tvMessage = findViewById(R.id.tv_navigation_message_name);
        tvDynamic = findViewById(R.id.tv_navigation_dynamic_name);
        tvLeisurely = findViewById(R.id.tv_navigation_leisurely_name);
        tvGroup = findViewById(R.id.tv_navigation_group_name);
        tvMyline = findViewById(R.id.tv_navigation_myline_name);
        // Array order fixes each tab's index and must match the indexes used in onClick.
        tvTabList = new TextView[]{tvMessage, tvDynamic, tvLeisurely, tvGroup, tvMyline};
        lavTabList = new LottieAnimationView[]{lavMessage, lavDynamic, lavLeisurely, lavGroup, lavMyline};

        clMessage.setOnClickListener(this);
        clDynamic.setOnClickListener(this);
        clLeisurely.setOnClickListener(this);
        clGroup.setOnClickListener(this);
        clMyline.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The listener is told first and the bar restyles afterwards; the third argument is null
        // for every tab.
        int id = v.getId();
        if (id == R.id.cl_navigation_message) {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 0, null);
            }
            setTabClick(0);

        } else if (id == R.id.cl_navigation_dynamic) {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 1, null);
            }
            setTabClick(1);

        } else if (id == R.id.cl_navigation_leisurely) {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 2, null);
            }
            setTabClick(2);

        } else if (id == R.id.cl_navigation_group) {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 3, null);
            }
            setTabClick(3);

        } else if (id == R.id.cl_navigation_myline) {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, 4, null);
            }
            setTabClick(4);

        }
    }

    /**
     * The theme is set before the selection because setTabClick reads mTabBgThemeIsBlack for
     * colors and for the leisurely animation. changeTabTheme already redraws the old position, so
     * the new selection is then applied as a second pass.
     */
    public void initTab(int position, boolean tabBgThemeIsBlack) {
        changeTabTheme(tabBgThemeIsBlack);
        setTabClick(position);
    }

    public void changeTabTheme(boolean tabBgThemeIsBlack) {
        mTabBgThemeIsBlack = tabBgThemeIsBlack;
        setTabClick(mCurrentSelectPosition);
    }

    /**
     * Position must be within 0 to 4; any other value throws when indexing lavTabList. The index
     * is stored before the length checks, so a later theme change still uses it.
     */
    public void setTabClick(int position) {
        mCurrentSelectPosition = position;
        if (tvTabList.length < 5)
            return;

        if (tvTabList.length != lavTabList.length && imgResUnselectTabList.length == tvTabList.length) {

            LogUtil.e("tvTabList和lavTabList和imgResTabList的长度需一致");
            return;
        }
        // Only the selected tab gets its animation loaded. For index 2 the file depends on the
        // theme, so a black bar plays the white variant.
        if (position != 2) {
            lavTabList[position].setAnimation(tabAnimationList[position]);
        } else {
            //休闲tab的动画随底部栏主题切换
            String whiteLottie = mTabBgThemeIsBlack ? "lottie_leisurely_white.json" : "lottie_leisurely_black.json";
            lavLeisurely.setAnimation(whiteLottie);
        }
        // Each tab is styled against the selection: the chosen one plays, and the rest are paused
        // and swapped to their static drawable.
        for (int i = 0; i < tvTabList.length; i++) {
            setTextColor(position == i, tvTabList[i]);
            setLottieAnimStart(position == i, lavTabList[i], imgResUnselectTabList[i]);
        }
    }

    /**
     * Unselected tabs get a static image in place of the animation. setTabClick reloads the
     * animation with setAnimation before a newly selected tab plays.
     */
    private void setLottieAnimStart(boolean select, LottieAnimationView lottieAnimationView, int imgRes) {
        if (select) {
            lottieAnimationView.playAnimation();
        } else {
            lottieAnimationView.pauseAnimation();
            lottieAnimationView.setImageResource(imgRes);
        }
    }


    /**
     * 设置文字字体颜色
     *
     * @param ischeck 是否为选中的tab
     * @param tv      要设置颜色的文字控件
     */
    private void setTextColor(boolean ischeck, TextView tv) {
        if (tv == null) {
            return;
        }
        if (ischeck) {
            // The selected label color depends on the theme: white on a black bar, otherwise
            // color_505050.
            tv.setTextColor(ContextCompat.getColor(getContext(), mTabBgThemeIsBlack ? R.color.color_comm_white : R.color.color_505050));
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), mTabBgThemeIsBlack ? R.color.color_b3b3b3 : R.color.color_b3b3b3));
        }
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }


    /**
     * The count is stored even when the badge view is absent. The badge hides for zero or negative
     * counts and caps its text, so 1200 shows 999+ and 42 shows 42.
     */
    public void setUnreadTotalMessageCount(long unreadTotalMessageCount) {
        mTotalUnreadMessageCount = unreadTotalMessageCount;
        if(mTvMessageUnreadTotalCount!=null) {
            mTvMessageUnreadTotalCount.setVisibility(unreadTotalMessageCount > 0 ? VISIBLE : GONE);
            mTvMessageUnreadTotalCount.setText(unreadTotalMessageCount > 999 ? "999+" : String.valueOf(unreadTotalMessageCount));
        }
    }

    public long getUnreadTotalMessageCount() {
        return mTotalUnreadMessageCount;
    }
}
