/*
 * Wraps ARouter navigation to screens in other modules behind a lazily created singleton. Each
 * jump method builds a route from a path string, attaches its arguments as named extras and calls
 * navigation(). The path and key strings must match what the target screen registers and reads.
 * Only the book directory jump checks its input before navigating.
 */
package com.almevan.team_common.util;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouterJumpUtils
 */
public class ARouterJumpUtils {
    private static ARouterJumpUtils mInstance;

    private ARouterJumpUtils(){}

    public static ARouterJumpUtils getInstance(){
        // The outer check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if(mInstance == null){
            synchronized (ARouterJumpUtils.class){
                if(mInstance == null){
                    mInstance = new ARouterJumpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 好友详情
     * @param friendId
     */
    public void jump2FriendDetailPage(String friendId) {
        ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                .withString("KEY_FRIEND_ID", friendId)
                .navigation();
    }

    /**
     * 领取页面
     *
     * @param redEnvelopesId
     * @param sendUserId
     */
    public void jump2ReceiveDetailPage(String redEnvelopesId, String sendUserId, boolean isGroupType) {
        ARouter.getInstance().build("/teamchat/ui/RedEnvelopesReceiveActivity")
                .withString("redEnvelopesId", redEnvelopesId)
                .withString("sendUserId", sendUserId)
                .withBoolean("KEY_BUNDLE_IS_GROUP_TYPE", isGroupType)
                .navigation();
    }

    /**
     * 图书详情
     * @param bookId
     */
    public void jump2BookDetailPage(String bookId, String group, boolean existed){
        // The existed flag is sent under the delete-permission key, so the book screen reads it as
        // that permission.
        ARouter.getInstance().build("/team_book/ui/BookDetailActivity")
                .withString("KEY_PARAMS_BOOK_ID", bookId)
                .withString("groupId", group)
                .withBoolean("KEY_PARAMS_DELETE_PERMISSION", existed)
                .navigation();
    }

    /**
     * 群详情
     *
     * @param groupId
     */
    public void jump2GroupDetailPage(String groupId) {
        ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                .withString("groupId", groupId)
                .navigation();
    }

    /**
     * 图书目录
     * @param bookId 图书id
     * @param bookName  图书名称
     */
    public void jump2BookDirPage(String bookId,String bookName){
        // A null or empty bookId shows an error toast and returns without navigating; bookName is
        // passed through unchecked.
        if(TextUtils.isEmpty(bookId)){
            ToastUtil.showError("图书不存在");
            return;
        }
        ARouter.getInstance().build("/team_book/ui/BookDirActivity")
                .withString("KEY_PARAMS_BOOK_ID",bookId)
                .withString("KEY_BUNDLE_BOOK_NAME",bookName)
                .navigation();
    }

    /**
     * 充值页面
     */
    public void jump2AccountRechargePage(){
        ARouter.getInstance().build("/team_pay/ui/PayActivity")
                .navigation();
    }
}
