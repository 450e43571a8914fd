/*
 * Binds DynamicCommentBean comments into rows: a circular avatar, nickname, creation time, message
 * rendered with expression spans, praise count, and a praise icon picked by isPraise(). The
 * adapter only renders the row. Taps on the praise icon and the avatar are reported as child
 * clicks, so the handler has to change the bean and refresh the row itself.
 */
package com.tordefen.team_dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.dynamic.DynamicCommentBean;
import com.almevan.team_common.bean.dynamic.UserVo;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.SpanUtils;
import com.tordefen.team_dynamic.R;

import java.io.IOException;

/**
 *Description: 动态评论ADAPTER
 */
public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentBean, BaseViewHolder> {

    public DynamicCommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentBean item) {
        //动态评论ADAPTER
        ImageView iv_comment_user_header = helper.getView(R.id.iv_comment_user_header);
        //用户基本信息
        if(item.getUserVo() != null){
            // An avatar containing "http" is used as is. Any other value is treated as a path
            // under the media host (app.ossEndpoint when set).
            UserVo userVo =  item.getUserVo();
            //用户头像
            if(userVo.getAvatar() == null || userVo.getAvatar().contains("http")){
                // A null avatar also takes this branch, so null reaches the loader unprefixed;
                // contains("http") matches anywhere, so a relative path such as img/http1.png is
                // also used as is.
                GrideUtils.getInstance().loadCircleImage(iv_comment_user_header.getContext(),userVo.getAvatar(),iv_comment_user_header);
            }else{
                // The endpoint property is read on every bind and its default applies when it is
                // unset; an avatar u/1.png becomes the endpoint followed by u/1.png.
                GrideUtils.getInstance().loadCircleImage(iv_comment_user_header.getContext(),System.getProperty("app.ossEndpoint", "https://oss.example/") + userVo.getAvatar(),iv_comment_user_header);
            }
            //用户昵称
           if(!TextUtils.isEmpty(userVo.getNickname())){
               helper.setText(R.id.tv_comment_user_name,userVo.getNickname());
           }

        }
        //评论时间

        if(!TextUtils.isEmpty(item.getCreateTime())){
            helper.setText(R.id.tv_comment_date,item.getCreateTime());
        }
        //评论内容

        TextView tv_comment = helper.getView(R.id.tv_comment);

        if(!TextUtils.isEmpty(item.getMessage())){

            try {
                // If building the spans throws IOException, only the stack trace is printed and
                // the view keeps the text and visibility it had before.
                tv_comment.setText(SpanUtils.getExpressionSpan(tv_comment.getContext(), item.getMessage()));
                tv_comment.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            tv_comment.setVisibility(View.GONE);
        }

        //点赞数量
        helper.setText(R.id.tv_comment_praise_nums, String.valueOf(item.getPraiseAmount()));

        //点赞icon
        helper.setImageResource(R.id.iv_comment_praise, item.isPraise() ? R.drawable.ic_dynamic_collection_on : R.drawable.ic_dynamic_collection_default);


        helper.addOnClickListener(R.id.iv_comment_praise, R.id.iv_comment_user_header);
    }
}
