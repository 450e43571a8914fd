/*
 * Adds the six team_contacts routes, four activities and two fragments, to the route table passed
 * to loadInto. Each value bundles the target class, a lowercased path, the group name, and a map
 * from parameter names to integer type codes, or null when the route declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_contacts.ui.ContactsActivity;
import com.tordefen.team_contacts.ui.ContactsDetailsActivity;
import com.tordefen.team_contacts.ui.GroupAssetManagerActivity;
import com.tordefen.team_contacts.ui.GroupContactManagerFragment;
import com.tordefen.team_contacts.ui.SentContactsActivity;
import com.tordefen.team_contacts.ui.TeamContactCommentFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$team_contacts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/team_contacts/ui/ContactsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactsActivity.class, "/team_contacts/ui/contactsactivity", "team_contacts", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    // KEY_MODIFY_CONTACT uses code 0, the same code as the delete-permission and modify keys in
    // other groups.
    atlas.put("/team_contacts/ui/ContactsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ContactsDetailsActivity.class, "/team_contacts/ui/contactsdetailsactivity", "team_contacts", new HashMap<String, Integer>() {{put("KEY_MODIFY_CONTACT", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_contacts/ui/GroupAssetManagerActivity", RouteMeta.build(RouteType.ACTIVITY, GroupAssetManagerActivity.class, "/team_contacts/ui/groupassetmanageractivity", "team_contacts", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_contacts/ui/GroupContactManagerFragment", RouteMeta.build(RouteType.FRAGMENT, GroupContactManagerFragment.class, "/team_contacts/ui/groupcontactmanagerfragment", "team_contacts", null, -1, Integer.MIN_VALUE));
    // KEY_CONTACT_DETAIL_BEAN uses code 9, distinct from the 8 used for groupId, so its value is
    // declared as a different type.
    atlas.put("/team_contacts/ui/SentContactsActivity", RouteMeta.build(RouteType.ACTIVITY, SentContactsActivity.class, "/team_contacts/ui/sentcontactsactivity", "team_contacts", new HashMap<String, Integer>() {{put("KEY_CONTACT_DETAIL_BEAN", 9); }}, -1, Integer.MIN_VALUE));
    // contactId has code 4, unlike groupId's 8, so a contact id and a group id are declared as
    // different value types.
    atlas.put("/team_contacts/ui/TeamContactCommentFragment", RouteMeta.build(RouteType.FRAGMENT, TeamContactCommentFragment.class, "/team_contacts/ui/teamcontactcommentfragment", "team_contacts", new HashMap<String, Integer>() {{put("contactId", 4); }}, -1, Integer.MIN_VALUE));
  }
}
