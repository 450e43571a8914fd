/*
 * Spaces the first six items of a three-column RecyclerView grid so that items sized from the
 * screen width sit flush at the outer edges with even gaps between them. Offsets are recomputed on
 * each call from the parent's current width, the screen width and a 58dp allowance.
 */
package com.tordefen.team_pay.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.util.DensityUtils;

/**
 * 三列网格 分割线
 */
public class RecycleViewGridDivider extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int screenWidth = DensityUtils.getScreenWidth(parent.getContext());
        int dipSpace = DensityUtils.dip2px(parent.getContext(), 58f);
        int columnWidth = parent.getWidth() / 3;
        // Assumed item width: one third of the screen after the 58dp allowance.
        int layoutParamsWidth = (screenWidth - dipSpace) / 3;
        // If the parent and screen are 1080 px and 58dp gives 174 px, items are 302, columns 360,
        // so s is 58.
        int s = columnWidth - layoutParamsWidth;    //等分间隔尺寸
        // With those numbers, (1080 - 906) / 2 = 87.
        int spaceSize = (parent.getWidth() - layoutParamsWidth * 3) / 2;//屏幕间隔尺寸
        int position = parent.getChildAdapterPosition(view);
        // Only positions 0 to 5 get offsets here; any other position, NO_POSITION included, is
        // left as passed in.
        switch (position) {
            case 0: {   //头一个
                outRect.left = 0;
                outRect.right = s;
                break;
            }
            case 1: {
                // Centres the middle column: left 87 - 58 = 29 and right 116 - 87 = 29 with the
                // example numbers.
                outRect.left = spaceSize - s;
                outRect.right = s * 2 - spaceSize;
                break;
            }
            case 2: {
                outRect.left = s;
                outRect.right = 0;
                break;
            }
            case 3: {
                outRect.left = 0;
                outRect.right = s;
                // The second row also gets an 11dp gap above it.
                outRect.top = DensityUtils.dip2px(parent.getContext(), 11f);
                break;
            }
            case 4: {
                outRect.top = DensityUtils.dip2px(parent.getContext(), 11f);
                outRect.left = spaceSize - s;
                outRect.right = s * 2 - spaceSize;
                break;
            }
            case 5: {
                outRect.top = DensityUtils.dip2px(parent.getContext(), 11f);
                outRect.left = s;
                outRect.right = 0;
                break;
            }
        }


    }
}
