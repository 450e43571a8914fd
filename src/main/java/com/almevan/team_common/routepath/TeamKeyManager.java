/*
 * Groups the string key constants for team group values: type, group id, category id, search
 * keyword, labels, topic id and a recommend mix type flag.
 */
package com.almevan.team_common.routepath;

public interface TeamKeyManager {


    interface  TeamGroupKeyManager{
        //组队-群组相关key
        String TYPE = "type";//群组类型
        String GROUP_ID = "groupId";//群组ID
        String CATEGORY_ID = "categoryId";//分类ID
        String SEARCH_KEYWORD = "searchKeyword";//搜索关键词
        String GROUP_LABELS = "groupLabels";//群组标签
        String TOPIC_ID = "topicId";//群组对应的话题id

        String RECOMMEND_MIX_TYPE_FLAG = "recommendMixTypeFlag";//推荐混合类型标记


    }
}
