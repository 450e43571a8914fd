/*
 * Declares the book module's Retrofit endpoints, each a POST under /v1/user/book that returns an
 * RxJava 3 Observable emitting the parsed response once subscribed. List results come wrapped in
 * BaseArrayBean. Single results, and replies with no useful payload typed as Object, come in
 * BaseObjectBean. Most calls take an untyped Map as the body, so the callers decide the keys each
 * endpoint gets, while a few take dedicated body classes. Extending IApiServiceCommon lets one
 * Retrofit proxy serve both these endpoints and the shared ones.
 */
package com.tordefen.team_book.api;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.server.IApiServiceCommon;
import com.tordefen.team_book.api.body.BookChapterUpBody;
import com.tordefen.team_book.api.body.BookReleaseBody;
import com.tordefen.team_book.bean.BookChapterCatalogueBean;
import com.tordefen.team_book.bean.BookCommentResultBean;
import com.tordefen.team_book.bean.BookDetailBean;
import com.tordefen.team_book.bean.BookListItemBean;
import com.tordefen.team_book.bean.BookReaderBean;
import com.tordefen.team_book.bean.BookSettingBean;
import com.tordefen.team_book.bean.BookVerifyBean;
import com.tordefen.team_book.bean.CommentBookBean;
import com.tordefen.team_book.bean.requestbody.BookSetBody;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IApiServiceBook extends IApiServiceCommon {
    /**
     * Lists books the user created. The browse, world, hot, team and search lists share the same
     * BookListItemBean item type.
     */
    @POST("/v1/user/book/mybook")
    Observable<BaseArrayBean<BookListItemBean>> requestMyCreateBookListApi(@Body Map map);

    /**
     * Verification results arrive as a List inside BaseObjectBean rather than in BaseArrayBean.
     */
    @POST("/v1/user/book/verify")
    Observable<BaseObjectBean<List<BookVerifyBean>>> requestBookVerifyApi(@Body Map map);

    @POST("/v1/user/book/delbook")
    Observable<BaseObjectBean<Object>> requestDeleteBookApi(@Body Map map);

    @POST("/v1/user/book/mysetup")
    Observable<BaseArrayBean<BookSettingBean>> requestQueryBookSettingApi(@Body Map map);

    /**
     * This sends a typed BookSetBody, while the matching query at mysetup takes a Map.
     */
    @POST("/v1/user/book/updatesetup")
    Observable<BaseObjectBean<Object>> requestUpdateBookSettingApi(@Body BookSetBody bookSetBody);

    /**
     * The response payload is a BookReleaseBody, the same type that savechapter takes as its body.
     */
    @POST("/v1/user/book/save")
    Observable<BaseObjectBean<BookReleaseBody>> requestBookSaveApi(@Body Map map);

    @POST("/v1/user/book/savechapter")
    Observable<BaseObjectBean<Object>> requestBookSaveChapterApi(@Body BookReleaseBody map);

    /**
     * Chapter updates take BookChapterUpBody, while chapter saves take BookReleaseBody.
     */
    @POST("/v1/user/book/updatechapter")
    Observable<BaseObjectBean<Object>> requestBookUpChapterApi(@Body BookChapterUpBody map);

    @POST("/v1/user/book/customize")
    Observable<BaseObjectBean<Object>> requestBookCustomizeApi(@Body CustomizeBody map);

    /**
     * Returns the full catalogue, and singlechapter returns the same item type.
     */
    @POST("/v1/user/book/chapter")
    Observable<BaseArrayBean<BookChapterCatalogueBean>> requestChapterCatalogueListApi(@Body Map map);

    /**
     * 书籍评论列表
     */
    @POST("/v1/user/book/commentlist")
    Observable<BaseArrayBean<CommentBookBean>> requestFirstCommentListApi(@Body Map map);

    /**
     * 书籍二级评论列表
     */
    @POST("/v1/user/book/secondcommentlist")
    Observable<BaseArrayBean<CommentBookBean>> requestSecondCommentListApi(@Body Map map);

    /**
     * 评论书籍
     */
    @POST("/v1/user/book/comment")
    Observable<BaseObjectBean<BookCommentResultBean>> sendFirstLevelCommentApi(@Body Map map);

    /**
     * 评论点赞
     */
    @POST("/v1/user/book/commentpraise")
    Observable<BaseObjectBean<Object>> requestBookCommentPraiseApi(@Body Map map);

    /**
     * 点赞
     */
    @POST("/v1/user/book/praise")
    Observable<BaseObjectBean<Object>> requestBookPraiseApi(@Body Map map);

    /**
     * 删除评论
     */
    @POST("/v1/user/book/delcomment")
    Observable<BaseObjectBean<Object>> requestBookDeleteCommentApi(@Body Map map);

    /**
     * The detail comes back in an array wrapper, even though it describes one book.
     */
    @POST("/v1/user/book/detail")
    Observable<BaseArrayBean<BookDetailBean>> requestBookDetailApi(@Body Map map);

    @POST("/v1/user/book/mybrowse")
    Observable<BaseArrayBean<BookListItemBean>> requestMyBrowserBookListApi(@Body Map map);

    @POST("/v1/user/book/worldlist")
    Observable<BaseArrayBean<BookListItemBean>> requestWorldListApi(@Body Map map);

    @POST("/v1/user/book/hotsearch")
    Observable<BaseArrayBean<BookListItemBean>> requestHotWorldBookListApi(@Body Map map);

    @POST("/v1/user/book/list")
    Observable<BaseArrayBean<BookListItemBean>> requestTeamListApi(@Body Map map);

    @POST("/v1/user/book/search")
    Observable<BaseArrayBean<BookListItemBean>> requestSearchBookListApi(@Body Map map);

    /**
     * Removes a book from a group, which is a separate endpoint from delbook, the one that deletes
     * a book.
     */
    @POST("/v1/user/book/removegroupbook")
    Observable<BaseObjectBean<Object>> requestDeleteBookFromGroupApi(@Body Map map);

    /**
     * 浏览记录
     */
    @POST("/v1/user/book/browse")
    Observable<BaseObjectBean<Object>> requestBrowserAddApi(@Body Map map);

    /**
     * 查询目录
     */
    @POST("/v1/user/book/singlechapter")
    Observable<BaseArrayBean<BookChapterCatalogueBean>> requestBookDirApi(@Body Map map);

    /**
     * 章节读取
     */
    @POST("/v1/user/book/checkchapter")
    Observable<BaseArrayBean<BookReaderBean>> requestBookReaderApi(@Body Map map);

    /**
     * 二级评论
     */
    @POST("/v1/user/book/secondcomment")
    Observable<BaseObjectBean<BookCommentResultBean>> sendSecondLevelCommentApi(@Body Map map);

    /**
     * 章节购买
     */
    @POST("/v1/user/book/purchase")
    Observable<BaseObjectBean<Object>> requestBookPurchaseChapterApi(@Body Map map);

    /**
     * 书币充值
     */
    @POST("/v1/user/book/recharge")
    Observable<BaseObjectBean<Object>> requestBookRecharge(@Body Map map);

}
