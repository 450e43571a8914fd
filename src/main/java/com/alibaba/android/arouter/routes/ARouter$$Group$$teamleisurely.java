/*
 * Fills the router's route table for the teamleisurely group. A single method puts one entry per
 * screen into the map the caller passes in, keyed by the path string a navigation request must
 * give. Each entry records whether the target is an activity or a fragment, the class to create, a
 * lowercase copy of the path, and the group name. Some entries also carry a map from parameter
 * names to integer type codes. Nothing is kept between calls: the caller owns the map and decides
 * when to fill it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_leisurely.ui.LeisurelyFragment;
import com.tordefen.team_leisurely.ui.ui.AdmActivity;
import com.tordefen.team_leisurely.ui.ui.ApplyAddGroupDialogActivity;
import com.tordefen.team_leisurely.ui.ui.ApplyFragment;
import com.tordefen.team_leisurely.ui.ui.BalanceActivity;
import com.tordefen.team_leisurely.ui.ui.BlendFragment;
import com.tordefen.team_leisurely.ui.ui.ChangeIntroduceActivity;
import com.tordefen.team_leisurely.ui.ui.CommentInputActivity;
import com.tordefen.team_leisurely.ui.ui.CommentInputLandActivity;
import com.tordefen.team_leisurely.ui.ui.DelAdmActivity;
import com.tordefen.team_leisurely.ui.ui.DetailsItemActivity;
import com.tordefen.team_leisurely.ui.ui.EditContentActivity;
import com.tordefen.team_leisurely.ui.ui.GroupAdditionActivity;
import com.tordefen.team_leisurely.ui.ui.GroupBendingActivity;
import com.tordefen.team_leisurely.ui.ui.GroupChargeActivity;
import com.tordefen.team_leisurely.ui.ui.GroupMemberRemoveActivity;
import com.tordefen.team_leisurely.ui.ui.GroupWelfareActivity;
import com.tordefen.team_leisurely.ui.ui.InformationActivity;
import com.tordefen.team_leisurely.ui.ui.InvitationTeamActivity;
import com.tordefen.team_leisurely.ui.ui.JoinFriendsGroupActivity;
import com.tordefen.team_leisurely.ui.ui.JoinGroupActivity;
import com.tordefen.team_leisurely.ui.ui.LeisurelyChatLookDetailContainerActivity;
import com.tordefen.team_leisurely.ui.ui.LeisurelyListFragment;
import com.tordefen.team_leisurely.ui.ui.LeisurelyLookFragment;
import com.tordefen.team_leisurely.ui.ui.LeisurelyVideoFragment;
import com.tordefen.team_leisurely.ui.ui.MatchingActivity;
import com.tordefen.team_leisurely.ui.ui.MemberTeamActivity;
import com.tordefen.team_leisurely.ui.ui.MineTeamFragment;
import com.tordefen.team_leisurely.ui.ui.OnlookerGroupChatEndActivity;
import com.tordefen.team_leisurely.ui.ui.OnlookerGroupMixEndActivity;
import com.tordefen.team_leisurely.ui.ui.OtherFriendDetailActivity;
import com.tordefen.team_leisurely.ui.ui.PayHistoryActivity;
import com.tordefen.team_leisurely.ui.ui.PayTipsActivity;
import com.tordefen.team_leisurely.ui.ui.PersonalFragment;
import com.tordefen.team_leisurely.ui.ui.RapidBlendingActivity;
import com.tordefen.team_leisurely.ui.ui.RecommendFragment;
import com.tordefen.team_leisurely.ui.ui.TeamCommentFragment;
import com.tordefen.team_leisurely.ui.ui.TeamCommentVideoFragment;
import com.tordefen.team_leisurely.ui.ui.TeamToExamineActivity;
import com.tordefen.team_leisurely.ui.ui.TimeBlendingActivity;
import com.tordefen.team_leisurely.ui.ui.TopicActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields and exists only for loadInto. Implementing IRouteGroup lets the router call that
 * method on it. The group string in every entry is teamleisurely, which matches the first segment
 * of every key below.
 */
public class ARouter$$Group$$teamleisurely implements IRouteGroup {
  /**
   * Adds 41 entries to atlas with put, so an entry already stored under the same key is replaced
   * and other keys are left alone. All keys here differ, so the order of the puts has no effect.
   * atlas must not be null, or the first put throws. Every entry passes priority -1 and extra
   * value -2147483648 (Integer.MIN_VALUE), so none is set apart from the others by those two
   * fields.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key lacks the /ui/ segment the other keys carry and is already all lowercase, so key
    // and stored path are identical; callers must use exactly this string.
    atlas.put("/teamleisurely/leisurelyfragment", RouteMeta.build(RouteType.FRAGMENT, LeisurelyFragment.class, "/teamleisurely/leisurelyfragment", "teamleisurely", null, -1, -2147483648));
    // From here on the key keeps the class name's capitals while the third argument is the same
    // path lowercased. Map lookups are case-sensitive, so asking for /teamleisurely/ui/admactivity
    // by key would not find this entry.
    atlas.put("/teamleisurely/ui/AdmActivity", RouteMeta.build(RouteType.ACTIVITY, AdmActivity.class, "/teamleisurely/ui/admactivity", "teamleisurely", null, -1, -2147483648));
    // The parameter map names the extras this screen declares and gives each an integer type code.
    // KEY_GROUP_BEAN gets 9, the same code groupVideoBean and groupLookBean get below, and
    // needLandOrientation gets 0. Routes passing null declare no parameter names here.
    atlas.put("/teamleisurely/ui/ApplyAddGroupDialogActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyAddGroupDialogActivity.class, "/teamleisurely/ui/applyaddgroupdialogactivity", "teamleisurely", new HashMap<String, Integer>() {{put("KEY_GROUP_BEAN", 9); put("needLandOrientation", 0); }}, -1, -2147483648));
    // Entries built with RouteType.FRAGMENT point at fragment classes, so the caller gets an
    // object back from the router rather than a started screen.
    atlas.put("/teamleisurely/ui/ApplyFragment", RouteMeta.build(RouteType.FRAGMENT, ApplyFragment.class, "/teamleisurely/ui/applyfragment", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/BalanceActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/teamleisurely/ui/balanceactivity", "teamleisurely", null, -1, -2147483648));
    // groupId carries code 8 here and in every other route in this method that declares it, so a
    // caller can supply it the same way to each of them. topicId (3) and categoryId (4) get
    // different codes from each other.
    atlas.put("/teamleisurely/ui/BlendFragment", RouteMeta.build(RouteType.FRAGMENT, BlendFragment.class, "/teamleisurely/ui/blendfragment", "teamleisurely", new HashMap<String, Integer>() {{put("topicId", 3); put("groupId", 8); put("categoryId", 4); }}, -1, -2147483648));
    atlas.put("/teamleisurely/ui/ChangeIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeIntroduceActivity.class, "/teamleisurely/ui/changeintroduceactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/CommentInputActivity", RouteMeta.build(RouteType.ACTIVITY, CommentInputActivity.class, "/teamleisurely/ui/commentinputactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/CommentInputLandActivity", RouteMeta.build(RouteType.ACTIVITY, CommentInputLandActivity.class, "/teamleisurely/ui/commentinputlandactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/DelAdmActivity", RouteMeta.build(RouteType.ACTIVITY, DelAdmActivity.class, "/teamleisurely/ui/deladmactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/DetailsItemActivity", RouteMeta.build(RouteType.ACTIVITY, DetailsItemActivity.class, "/teamleisurely/ui/detailsitemactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/EditContentActivity", RouteMeta.build(RouteType.ACTIVITY, EditContentActivity.class, "/teamleisurely/ui/editcontentactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/GroupAdditionActivity", RouteMeta.build(RouteType.ACTIVITY, GroupAdditionActivity.class, "/teamleisurely/ui/groupadditionactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/GroupBendingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupBendingActivity.class, "/teamleisurely/ui/groupbendingactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/GroupChargeActivity", RouteMeta.build(RouteType.ACTIVITY, GroupChargeActivity.class, "/teamleisurely/ui/groupchargeactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/GroupMemberRemoveActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMemberRemoveActivity.class, "/teamleisurely/ui/groupmemberremoveactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/GroupWelfareActivity", RouteMeta.build(RouteType.ACTIVITY, GroupWelfareActivity.class, "/teamleisurely/ui/groupwelfareactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/InformationActivity", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/teamleisurely/ui/informationactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/InvitationTeamActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationTeamActivity.class, "/teamleisurely/ui/invitationteamactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/JoinFriendsGroupActivity", RouteMeta.build(RouteType.ACTIVITY, JoinFriendsGroupActivity.class, "/teamleisurely/ui/joinfriendsgroupactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/JoinGroupActivity", RouteMeta.build(RouteType.ACTIVITY, JoinGroupActivity.class, "/teamleisurely/ui/joingroupactivity", "teamleisurely", null, -1, -2147483648));
    // KEY_GROUP_LOOK_TYPE (3) and groupId (8) are the only names this container activity declares.
    atlas.put("/teamleisurely/ui/LeisurelyChatLookDetailContainerActivity", RouteMeta.build(RouteType.ACTIVITY, LeisurelyChatLookDetailContainerActivity.class, "/teamleisurely/ui/leisurelychatlookdetailcontaineractivity", "teamleisurely", new HashMap<String, Integer>() {{put("KEY_GROUP_LOOK_TYPE", 3); put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/teamleisurely/ui/LeisurelyListFragment", RouteMeta.build(RouteType.FRAGMENT, LeisurelyListFragment.class, "/teamleisurely/ui/leisurelylistfragment", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/LeisurelyLookFragment", RouteMeta.build(RouteType.FRAGMENT, LeisurelyLookFragment.class, "/teamleisurely/ui/leisurelylookfragment", "teamleisurely", null, -1, -2147483648));
    // This fragment declares a single parameter, groupVideoBean, with code 9.
    atlas.put("/teamleisurely/ui/LeisurelyVideoFragment", RouteMeta.build(RouteType.FRAGMENT, LeisurelyVideoFragment.class, "/teamleisurely/ui/leisurelyvideofragment", "teamleisurely", new HashMap<String, Integer>() {{put("groupVideoBean", 9); }}, -1, -2147483648));
    atlas.put("/teamleisurely/ui/MatchingActivity", RouteMeta.build(RouteType.ACTIVITY, MatchingActivity.class, "/teamleisurely/ui/matchingactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/MemberTeamActivity", RouteMeta.build(RouteType.ACTIVITY, MemberTeamActivity.class, "/teamleisurely/ui/memberteamactivity", "teamleisurely", null, -1, -2147483648));
    // This route and the next declare the same two names with the same codes, so one set of extras
    // fits either target.
    atlas.put("/teamleisurely/ui/OnlookerGroupChatEndActivity", RouteMeta.build(RouteType.ACTIVITY, OnlookerGroupChatEndActivity.class, "/teamleisurely/ui/onlookergroupchatendactivity", "teamleisurely", new HashMap<String, Integer>() {{put("groupLookBean", 9); put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/teamleisurely/ui/OnlookerGroupMixEndActivity", RouteMeta.build(RouteType.ACTIVITY, OnlookerGroupMixEndActivity.class, "/teamleisurely/ui/onlookergroupmixendactivity", "teamleisurely", new HashMap<String, Integer>() {{put("groupLookBean", 9); put("groupId", 8); }}, -1, -2147483648));
    // KEY_FRIEND_ID uses code 8, the same code groupId uses elsewhere in this method.
    atlas.put("/teamleisurely/ui/OtherFriendDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OtherFriendDetailActivity.class, "/teamleisurely/ui/otherfrienddetailactivity", "teamleisurely", new HashMap<String, Integer>() {{put("KEY_FRIEND_ID", 8); }}, -1, -2147483648));
    atlas.put("/teamleisurely/ui/PayHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, PayHistoryActivity.class, "/teamleisurely/ui/payhistoryactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/PayTipsActivity", RouteMeta.build(RouteType.ACTIVITY, PayTipsActivity.class, "/teamleisurely/ui/paytipsactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/PersonalFragment", RouteMeta.build(RouteType.FRAGMENT, PersonalFragment.class, "/teamleisurely/ui/personalfragment", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/RapidBlendingActivity", RouteMeta.build(RouteType.ACTIVITY, RapidBlendingActivity.class, "/teamleisurely/ui/rapidblendingactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/RecommendFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendFragment.class, "/teamleisurely/ui/recommendfragment", "teamleisurely", null, -1, -2147483648));
    // TeamCommentFragment and TeamCommentVideoFragment share KEY_COMMENT_TYPE (3) and groupId (8);
    // the video route adds KEY_VIDEO_ID with code 4.
    atlas.put("/teamleisurely/ui/TeamCommentFragment", RouteMeta.build(RouteType.FRAGMENT, TeamCommentFragment.class, "/teamleisurely/ui/teamcommentfragment", "teamleisurely", new HashMap<String, Integer>() {{put("KEY_COMMENT_TYPE", 3); put("groupId", 8); }}, -1, -2147483648));
    atlas.put("/teamleisurely/ui/TeamCommentVideoFragment", RouteMeta.build(RouteType.FRAGMENT, TeamCommentVideoFragment.class, "/teamleisurely/ui/teamcommentvideofragment", "teamleisurely", new HashMap<String, Integer>() {{put("KEY_COMMENT_TYPE", 3); put("groupId", 8); put("KEY_VIDEO_ID", 4); }}, -1, -2147483648));
    atlas.put("/teamleisurely/ui/TeamToExamineActivity", RouteMeta.build(RouteType.ACTIVITY, TeamToExamineActivity.class, "/teamleisurely/ui/teamtoexamineactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/TimeBlendingActivity", RouteMeta.build(RouteType.ACTIVITY, TimeBlendingActivity.class, "/teamleisurely/ui/timeblendingactivity", "teamleisurely", null, -1, -2147483648));
    atlas.put("/teamleisurely/ui/TopicActivity", RouteMeta.build(RouteType.ACTIVITY, TopicActivity.class, "/teamleisurely/ui/topicactivity", "teamleisurely", null, -1, -2147483648));
    // The key and path read mineteanfragment while the class is MineTeamFragment, so lookups must
    // use the key exactly as written here. This is the last put, but its position has no effect
    // because no other key matches it.
    atlas.put("/teamleisurely/ui/mineteanfragment", RouteMeta.build(RouteType.FRAGMENT, MineTeamFragment.class, "/teamleisurely/ui/mineteanfragment", "teamleisurely", null, -1, -2147483648));
  }
}
