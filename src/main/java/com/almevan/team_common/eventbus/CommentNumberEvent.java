package com.almevan.team_common.eventbus;

public class CommentNumberEvent {
    //闲话
    public boolean isLeisurelyLook;//闲话里面的点赞
    public boolean isLeisurelyVideo;//闲话视频里面的点赞
    public boolean isContact;//园林点赞
    public boolean isBookComment;//小说评论点赞
    public boolean isAdd;//是否添加
    public long videoId;//闲话视频的id，只有这个视频的评论数变化
}
