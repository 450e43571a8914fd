/*
 * Fills the route table for the team_book group with twenty routes. Each map key points to a
 * RouteMeta that names the activity or fragment class, a lowercase copy of the path, the group,
 * and an optional map from parameter names to integer type codes. loadInto only adds entries to
 * the map it is given and keeps no state of its own. Calling it again rewrites the same keys with
 * fresh objects. Callers look routes up by the mixed-case key, not by the lowercase path stored in
 * the value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordefen.team_book.ui.BookAssetManagerContainerFragment;
import com.tordefen.team_book.ui.BookAssetManagerFragment;
import com.tordefen.team_book.ui.BookChargeSettingActivity;
import com.tordefen.team_book.ui.BookContentActivity;
import com.tordefen.team_book.ui.BookCreateActivity;
import com.tordefen.team_book.ui.BookDetailActivity;
import com.tordefen.team_book.ui.BookDirActivity;
import com.tordefen.team_book.ui.BookGroupMemberActivity;
import com.tordefen.team_book.ui.BookOpenRangeActivity;
import com.tordefen.team_book.ui.BookReaderActivity;
import com.tordefen.team_book.ui.BookReleaseActivity;
import com.tordefen.team_book.ui.BookSettingActivity;
import com.tordefen.team_book.ui.BookUnionEditActivity;
import com.tordefen.team_book.ui.BookUnionEditMemberActivity;
import com.tordefen.team_book.ui.HotWorldBookActivity;
import com.tordefen.team_book.ui.SearchBookActivity;
import com.tordefen.team_book.ui.TeamBookContainerActivity;
import com.tordefen.team_book.ui.TeamBookFragment;
import com.tordefen.team_book.ui.TeamCommentBookFragment;
import com.tordefen.team_book.ui.WorldBookFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes in this group use only two kinds, ACTIVITY and FRAGMENT. All twenty pass the same
 * priority of -1 and the same extra value of Integer.MIN_VALUE, so they differ only in class, path
 * and parameters.
 */
public class ARouter$$Group$$team_book implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no typed parameters. The same holds for every
    // other route below that passes null.
    atlas.put("/team_book/ui/BookAssetManagerContainerFragment", RouteMeta.build(RouteType.FRAGMENT, BookAssetManagerContainerFragment.class, "/team_book/ui/bookassetmanagercontainerfragment", "team_book", null, -1, Integer.MIN_VALUE));
    // Double-brace initialisation creates an anonymous HashMap subclass whose instance initializer
    // puts the single entry. Code 3 differs from the 8 used for book ids, so this key is declared
    // with a different value type.
    atlas.put("/team_book/ui/BookAssetManagerFragment", RouteMeta.build(RouteType.FRAGMENT, BookAssetManagerFragment.class, "/team_book/ui/bookassetmanagerfragment", "team_book", new HashMap<String, Integer>() {{put("KEY_PARAMS_CONTENT_BOOK_TYPE", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookChargeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, BookChargeSettingActivity.class, "/team_book/ui/bookchargesettingactivity", "team_book", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookContentActivity", RouteMeta.build(RouteType.ACTIVITY, BookContentActivity.class, "/team_book/ui/bookcontentactivity", "team_book", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookCreateActivity", RouteMeta.build(RouteType.ACTIVITY, BookCreateActivity.class, "/team_book/ui/bookcreateactivity", "team_book", null, -1, Integer.MIN_VALUE));
    // Keys that share a code hold the same kind of value: groupId and KEY_PARAMS_BOOK_ID are both
    // 8, while KEY_PARAMS_DELETE_PERMISSION uses 0. A HashMap keeps no insertion order, so the
    // order of these puts has no effect.
    atlas.put("/team_book/ui/BookDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BookDetailActivity.class, "/team_book/ui/bookdetailactivity", "team_book", new HashMap<String, Integer>() {{put("KEY_PARAMS_DELETE_PERMISSION", 0); put("groupId", 8); put("KEY_PARAMS_BOOK_ID", 8); }}, -1, Integer.MIN_VALUE));
    // Three of the four parameters share code 8 with groupId. KEY_BUNDLE_CHAPTER_CATALOGUE shares
    // code 0 with KEY_PARAMS_DELETE_PERMISSION on BookDetailActivity above.
    atlas.put("/team_book/ui/BookDirActivity", RouteMeta.build(RouteType.ACTIVITY, BookDirActivity.class, "/team_book/ui/bookdiractivity", "team_book", new HashMap<String, Integer>() {{put("KEY_BUNDLE_CHAPTER_CATALOGUE", 0); put("groupId", 8); put("KEY_PARAMS_BOOK_ID", 8); put("KEY_BUNDLE_BOOK_NAME", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookGroupMemberActivity", RouteMeta.build(RouteType.ACTIVITY, BookGroupMemberActivity.class, "/team_book/ui/bookgroupmemberactivity", "team_book", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookOpenRangeActivity", RouteMeta.build(RouteType.ACTIVITY, BookOpenRangeActivity.class, "/team_book/ui/bookopenrangeactivity", "team_book", null, -1, Integer.MIN_VALUE));
    // KEY_PARAMS_CHAPTER_BEAN is the only key in this group with code 10, so its value type
    // differs from the 8-coded book name beside it.
    atlas.put("/team_book/ui/BookReaderActivity", RouteMeta.build(RouteType.ACTIVITY, BookReaderActivity.class, "/team_book/ui/bookreaderactivity", "team_book", new HashMap<String, Integer>() {{put("KEY_PARAMS_BOOK_NAME", 8); put("KEY_PARAMS_CHAPTER_BEAN", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, BookReleaseActivity.class, "/team_book/ui/bookreleaseactivity", "team_book", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookSettingActivity", RouteMeta.build(RouteType.ACTIVITY, BookSettingActivity.class, "/team_book/ui/booksettingactivity", "team_book", new HashMap<String, Integer>() {{put("KEY_PARAMS_BOOK_NAME", 8); put("KEY_PARAMS_BOOK_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookUnionEditActivity", RouteMeta.build(RouteType.ACTIVITY, BookUnionEditActivity.class, "/team_book/ui/bookunioneditactivity", "team_book", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/BookUnionEditMemberActivity", RouteMeta.build(RouteType.ACTIVITY, BookUnionEditMemberActivity.class, "/team_book/ui/bookunioneditmemberactivity", "team_book", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/HotWorldBookActivity", RouteMeta.build(RouteType.ACTIVITY, HotWorldBookActivity.class, "/team_book/ui/hotworldbookactivity", "team_book", null, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/SearchBookActivity", RouteMeta.build(RouteType.ACTIVITY, SearchBookActivity.class, "/team_book/ui/searchbookactivity", "team_book", new HashMap<String, Integer>() {{put("KEY_PARAMS_SEARCH_KEYWORD", 8); }}, -1, Integer.MIN_VALUE));
    // groupId keeps the same name and code 8 here and in the contacts and cooperation groups. That
    // lets a caller pass one groupId extra to any of those routes.
    atlas.put("/team_book/ui/TeamBookContainerActivity", RouteMeta.build(RouteType.ACTIVITY, TeamBookContainerActivity.class, "/team_book/ui/teambookcontaineractivity", "team_book", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/team_book/ui/TeamBookFragment", RouteMeta.build(RouteType.FRAGMENT, TeamBookFragment.class, "/team_book/ui/teambookfragment", "team_book", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
    // Fragment routes can declare parameters too. This one has two 8-coded keys and one 0-coded
    // key.
    atlas.put("/team_book/ui/TeamCommentBookFragment", RouteMeta.build(RouteType.FRAGMENT, TeamCommentBookFragment.class, "/team_book/ui/teamcommentbookfragment", "team_book", new HashMap<String, Integer>() {{put("KEY_PARAMS_ROLE_STATE", 8); put("KEY_PARAMS_BOOK_ID", 8); put("KEY_PARAMS_SHOW_DELETE_COMMENT", 0); }}, -1, Integer.MIN_VALUE));
    // Each put replaces any earlier entry with the same key, so a repeated path would silently
    // override the route registered above it.
    atlas.put("/team_book/ui/WorldBookFragment", RouteMeta.build(RouteType.FRAGMENT, WorldBookFragment.class, "/team_book/ui/worldbookfragment", "team_book", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
