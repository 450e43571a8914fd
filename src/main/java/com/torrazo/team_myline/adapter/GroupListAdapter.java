/*
 * Feeds an expandable list in which each group is a titled section and its children are
 * instant-messaging groups. Section titles come from the constructor and per-section child lists
 * come from setItemList, matched by index: list i holds the children of title i. Group rows show
 * the title, a child count and an open/closed indicator image. getGroupView remembers each
 * indicator view by position so that setIndicatorState can switch its image later, for example
 * from an expand or collapse callback. Child rows show a group name and avatar.
 */
package com.torrazo.team_myline.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.torrazo.team_myline.R;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<String> mGroup;
    /**
     * Indexed in step with mGroup. It may be null or shorter than mGroup, and any section without
     * a list counts as empty.
     */
    private ArrayList<List<V2TIMGroupInfo>> mItemList;
    private final LayoutInflater mInflater;
    /**
     * Holds the latest indicator ImageView seen for each group position; getGroupView fills it.
     */
    private SparseArray<ImageView> mIndicators;

    /**
     * Replaces all child lists at once and redraws. The list is stored by reference.
     */
    public void setItemList(ArrayList<List<V2TIMGroupInfo>> itemList) {
        this.mItemList = itemList;
        notifyDataSetChanged();
    }

    public GroupListAdapter(Context context, ArrayList<String> groups) {
        this.mContext = context;
        this.mGroup = groups;
        this.mInflater = LayoutInflater.from(context);
        this.mIndicators = new SparseArray<>();
    }

    @Override
    public int getGroupCount() {
        return mGroup != null ? mGroup.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        LogUtil.i("groupPosition：" + groupPosition);
        // Guards against both a null child list and a position past the end. For example, with
        // three titles and two child lists, group 2 reports 0 children.
        if (mItemList != null && mItemList.size() > groupPosition) {
            List<V2TIMGroupInfo> v2TIMGroupInfos = mItemList.get(groupPosition);
            if (v2TIMGroupInfos != null) {
                return v2TIMGroupInfos.size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This method does no bounds or null check, so it must only be called for positions within
        // the counts that getChildrenCount reports.
        return mItemList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id follows the position
        // rather than the data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //优化ExpandableListView,将ViewHolder设计到了BaseExpandableListAdapter中
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // Group rows reuse convertView when one is given and keep their views in a
            // GroupViewHolder stored as the tag, so findViewById runs only when a row is first
            // inflated.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_group_title, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvGroupName = convertView.findViewById(R.id.tv_group_title);
            groupViewHolder.ivIndicator = convertView.findViewById(R.id.iv_indicator);
            groupViewHolder.tvGroupMemberNum = convertView.findViewById(R.id.tv_member_num);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvGroupName.setText(mGroup.get(groupPosition));
        // The count is reset to 0 first because a recycled row may still show another section's
        // count. It is overwritten only when this section has a list.
        groupViewHolder.tvGroupMemberNum.setText(String.valueOf(0));
        if (mItemList != null && mItemList.size() > groupPosition) {
            List<V2TIMGroupInfo> v2TIMGroupInfos = mItemList.get(groupPosition);
            if (v2TIMGroupInfos != null) {
                groupViewHolder.tvGroupMemberNum.setText(String.valueOf(mItemList.get(groupPosition).size()));
            }
        }
        // The indicator is recorded before setIndicatorState so that call can find it. Calls from
        // outside work only for positions whose group view has been built, because otherwise the
        // SparseArray returns null.
        mIndicators.put(groupPosition, groupViewHolder.ivIndicator);
        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            // Child rows are recycled but not cached in a holder, so both views are looked up on
            // every bind.
            convertView = mInflater.inflate(R.layout.item_group_content, parent, false);
        }
        // Only the section index is checked here; childPosition is relied on to lie within the
        // count from getChildrenCount.
        if (mItemList != null && mItemList.size() > groupPosition) {
            V2TIMGroupInfo v2TIMGroupInfo = mItemList.get(groupPosition).get(childPosition);
            TextView title = convertView.findViewById(R.id.tv_group_name);
            title.setText(v2TIMGroupInfo.getGroupName());
            RoundedImageView roundedImageView = convertView.findViewById(R.id.eiv_avatar);
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(v2TIMGroupInfo
                    .getFaceUrl()), roundedImageView);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shows R.mipmap.open when the group is expanded and R.mipmap.close otherwise.
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {
        if (isExpanded) {//伸展
            mIndicators.get(groupPosition).setImageResource(R.mipmap.open);
        } else {
            mIndicators.get(groupPosition).setImageResource(R.mipmap.close);
        }
    }

    private static class GroupViewHolder {
        TextView tvGroupName;
        TextView tvGroupMemberNum;
        ImageView ivIndicator;
    }

}
