/*
 * Declares emoticon management on top of OssManagerContract: each nested interface extends its OSS
 * counterpart, so an implementation must also supply the inherited OSS methods. The model can
 * find, add and delete emoticons and walk a list of ChatEmoticonsBean to collect picture URLs,
 * while the listener and view share the same result callbacks.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.OssManagerContract;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;

import java.util.ArrayList;
import java.util.List;

public interface ChatEmoticonsManagerContract {
    interface IChatEmoticonsManagerView extends OssManagerContract.IOssManagerView {
        void onFindSuccess(Object object);

        void onNewlyIncreasedSuccess(Object object);

        void onNewlyIncreasedFailure(BaseResponse response);

        void onDeleteSuccess(Object object);

        void onDeleteFailure(BaseResponse response);

        void onErgodicGetPicUrlSuccess(ArrayList<String> picUrlList);

    }

    interface IChatEmoticonsManagerListener extends OssManagerContract.IOssManagerListener {
        void onFindSuccess(Object object);

        void onNewlyIncreasedSuccess(Object object);

        void onNewlyIncreasedFailure(BaseResponse response);

        void onDeleteSuccess(Object object);

        void onDeleteFailure(BaseResponse response);

        void onErgodicGetPicUrlSuccess(ArrayList<String> picUrlList);

    }

    interface IChatEmoticonsManagerModel extends OssManagerContract.IOssManagerModel {
        void requestFind(Object param);

        void requestNewlyIncreased(Object param);

        void requestDelete(Object param);

        /**
         * The collected URLs come back as an ArrayList<String> through onErgodicGetPicUrlSuccess,
         * not as a return value.
         */
        void ergodicAdapterDataGetPicUrl(List<ChatEmoticonsBean> emoticonsBeanList);

    }
}
