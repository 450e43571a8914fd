/*
 * Lets the user pick a discussion topic for a group and hand it back to the calling screen, or
 * create and delete one topic of their own. On start it reads the group id from the intent and the
 * user id from preferences, then asks the presenter for the group's topics, which come back
 * through the onTopicHeadListSuccess callback. Each edit of the search box sends a query, and the
 * results replace the list; clearing the box puts the full list back. The user's own topic lives
 * in contentAdd and topicId, which the create, load and remove callbacks update and which decide
 * whether the add button opens the dialog. Choosing a topic finishes with result code 1 and the
 * extras "respond" and "topicId".
 */
package com.tordefen.team_leisurely.ui.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_leisurely.databinding.ActivityTopicBinding;
import com.tordefen.team_leisurely.ui.adapter.TopicAllAdapter;
import com.tordefen.team_leisurely.ui.bean.CreateTopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicBean;
import com.tordefen.team_leisurely.ui.bean.TopicHeadBean;
import com.tordefen.team_leisurely.ui.contract.TopicContract;
import com.tordefen.team_leisurely.ui.presenter.TopicPresenter;
import com.tordefen.team_leisurely.ui.view.TopicAddDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Des: 组队 话题Activity
 */
public class TopicActivity extends BaseViewBindingActivity<TopicPresenter, ActivityTopicBinding>
        implements TopicContract.View {
    /**
     * Text of the user's own topic; while non-empty, the add button refuses to open the dialog and
     * the "mine" row may be shown.
     */
    private String contentAdd = "";
    /**
     * Id of the user's own topic, sent when the close icon removes it and returned when the "mine"
     * row is tapped.
     */
    private long topicId = 0;
    private String groupId = "";
    private long userId;//个人ID
    /**
     * Full topic list for the group; the adapter is handed this same list object whenever the
     * search box is empty.
     */
    private List<TopicHeadBean> topicHeadBeans = new ArrayList<>();
    /**
     * Separate holder for search results, so that showing results never overwrites the full list
     * in topicHeadBeans.
     */
    private List<TopicHeadBean> topicSearchBeans = new ArrayList<>();
    private TopicAllAdapter topicAllAdapter;
    private TopicAddDialog topicAddDialog;
    private String contentSearch = "";//搜索的文字


    @Override
    public ActivityTopicBinding getViewBinding() {
        return ActivityTopicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TopicPresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        // The add dialog is created lazily, so it may still be null here.
        if (topicAddDialog != null) {
            topicAddDialog.dismiss();
        }
    }


    @Override
    public void init() {
        groupId = getIntent().getStringExtra("groupId");
        // Falls back to 0 when no id has been stored; the cast assumes the stored value is a long.
        userId = (long) PreferencesUtil.getInstance().getData("id", 0L);
        topicAllAdapter = new TopicAllAdapter();
        mViewBinding.recyclerViewTopic.setAdapter(topicAllAdapter);
        mViewBinding.recyclerViewTopic.setHasFixedSize(true);
        Map<String, Object> params = RequestBodyGenerate.getMap();
        // The topic list is fetched for the group whose id came in the intent.
        params.put("groupId", groupId);
        mPresenter.getTopicHeadInfoApi(params);
    }


    @Override
    public void initData() {
        // The keyboard search key only records the trimmed text and consumes the event; the query
        // itself is sent by the text watcher below.
        mViewBinding.edtMixSearch.setOnEditorActionListener((v, actionId, event) -> {
            //搜索按钮监听
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                contentSearch = v.getText().toString().trim();
                return true;
            }
            return false;
        });
        mViewBinding.edtMixSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Any non-empty text, even a single space, sends a query on every change; the list
                // switches when onTopicQueryListSuccess runs.
                if (content.length() > 0) {
                    //搜索数据
                    Map<String, Object> params = RequestBodyGenerate.getMap();
                    params.put("content", content);
                    mPresenter.getTopicQueryInfoApi(params);
                } else {
                    //显示全部话题
                    mViewBinding.tvMineTopic.setVisibility(View.VISIBLE);
                    // The "mine" row is only made visible again if the user already has a topic,
                    // so an empty row is not shown.
                    if (!TextUtils.isEmpty(contentAdd)) {
                        mViewBinding.lyMineTopic.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.lyMineTopic.setVisibility(View.INVISIBLE);
                    }
                    mViewBinding.tvDiscuss.setVisibility(View.VISIBLE);
                    mViewBinding.recyclerViewTopic.setVisibility(View.VISIBLE);
                    mViewBinding.tvTopic.setVisibility(View.GONE);
                    // Restores the full list after search results had replaced it in the adapter.
                    topicAllAdapter.setNewData(topicHeadBeans);
                }
            }
        });
    }


    @Override
    public void initListener() {
        mViewBinding.backTopic.setOnClickListener(v -> finish());
        mViewBinding.tvSearchCancel.setOnClickListener(mBackClickListener);
        mViewBinding.ivAddTopic.setOnClickListener(v -> {
            //弹出添加对话
            if (contentAdd.isEmpty()) {
                DialogAddTopic();
            } else {
                ToastUtil.showShort("一次只能添家一个，不可以贪心哦");
            }
        });
        mViewBinding.ivClose.setOnClickListener(v -> {
            //删除话题
            Map<String, Object> params = RequestBodyGenerate.getMap();
            // Removal is keyed by topicId alone; showRemoveView or onRemoveError reports the
            // outcome.
            params.put("topicId", topicId);
            mPresenter.getTopicRemoveInfoApi(params);
        });
        topicAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads from the adapter's current data, so a tap returns the right item whether
                // the full list or the search results are shown.
                intent.putExtra("respond", topicAllAdapter.getData().get(position).getContent());
                intent.putExtra("topicId", topicAllAdapter.getData().get(position).getTopicId());
                setResult(1, intent);
                finish();
            }
        });
        // Returns the user's own topic the same way as a list item, with the same result code 1.
        mViewBinding.lyMineTopic.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("respond", contentAdd);
            intent.putExtra("topicId", topicId);
            setResult(1, intent);
            finish();

        });
    }


    public void DialogAddTopic() {
        // Skips the dialog when the activity is finishing, since its window can no longer host a
        // dialog.
        if (!isFinishing()) {
            if (topicAddDialog == null) {
                topicAddDialog = new TopicAddDialog(this);
            }
            // The listener is set again on every opening, replacing the previous one on the reused
            // dialog.
            topicAddDialog.setOnConfirmListener(new TopicAddDialog.OnConfirmListener() {
                @Override
                public void tvAddTopic(String content) {
                    if (!content.isEmpty()) {
                        topicAddDialog.dismiss();
                        contentAdd = "";
                        // The text is kept before the request so showCreateView can display it;
                        // onCreateError clears it if creation fails.
                        contentAdd = content;
                        Map<String, Object> params = RequestBodyGenerate.getMap();
                        params.put("content", content);
                        params.put("groupId", groupId);
                        params.put("type", 2);
                        params.put("userId", userId);
                        mPresenter.getTopicCreateInfoApi(params);
                    } else {
                        ToastUtil.showShort("你还没有添家自己话题");
                    }
                }
            });
            if (topicAddDialog != null) {
                topicAddDialog.show();
            }
        }
    }

    /**
     * 获取话题列表
     *
     * @param topicHeadBeanList
     */
    @Override
    public void onTopicHeadListSuccess(List<TopicHeadBean> topicHeadBeanList) {
        // An empty or null response leaves the list as it was; a non-empty one is appended, not
        // substituted.
        if (topicHeadBeanList != null && topicHeadBeanList.size() > 0) {
            topicHeadBeans.addAll(topicHeadBeanList);
            topicAllAdapter.setNewData(topicHeadBeans);
        }
    }

    @Override
    public void onTopicMineListSuccess(TopicBean topicBean) {
        if (topicBean != null) {
            // The id is kept even when the content is empty, so the id is set independently of
            // whether the row is shown.
            topicId = topicBean.getTopicId();
        }

        if (topicBean != null && !TextUtils.isEmpty(topicBean.getContent())) {
            // Stored with a leading "#", e.g. content "music" gives "#music" both in contentAdd
            // and on screen.
            contentAdd = "#" + topicBean.getContent();
            mViewBinding.lyMineTopic.setVisibility(View.VISIBLE);
            mViewBinding.tvMineAddTopic.setText(contentAdd);
        } else {
            mViewBinding.lyMineTopic.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onRemoveError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void showRemoveView(String data) {
        // Clearing the text lets the add button open the dialog again.
        contentAdd = "";
        mViewBinding.lyMineTopic.setVisibility(View.INVISIBLE);
        ToastUtil.showShort("删除成功");
    }

    @Override
    public void showCreateView(CreateTopicBean data) {
        if (data != null) {
            mViewBinding.lyMineTopic.setVisibility(View.VISIBLE);
            // Adds the "#" for display only; contentAdd itself holds the raw text entered in the
            // dialog.
            mViewBinding.tvMineAddTopic.setText("#" + contentAdd);
            topicId = data.getTopicId();
            mViewBinding.tvMineTopic.setVisibility(View.VISIBLE);
            mViewBinding.lyMineTopic.setVisibility(View.VISIBLE);
            mViewBinding.tvDiscuss.setVisibility(View.VISIBLE);
            mViewBinding.recyclerViewTopic.setVisibility(View.VISIBLE);
            mViewBinding.tvTopic.setVisibility(View.GONE);
            // Creating a topic returns the screen to the full, non-search layout.
            topicAllAdapter.setNewData(topicHeadBeans);
        }
    }

    @Override
    public void onCreateError(String msg) {
        // Drops the text kept before the request, so the add button works again after a failed
        // create.
        contentAdd = "";
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(msg);
        }
    }

    @Override
    public void onMineError(String msg) {
    }

    @Override
    public void onTopicQueryListSuccess(List<TopicHeadBean> topicHeadBeans) {
        // A result that arrives after the box was cleared is ignored, so it cannot replace the
        // full list already restored.
        if (mViewBinding.edtMixSearch.getText().length() == 0) {
            return;
        }
        mViewBinding.tvMineTopic.setVisibility(View.GONE);
        mViewBinding.lyMineTopic.setVisibility(View.GONE);
        mViewBinding.tvDiscuss.setVisibility(View.GONE);
        mViewBinding.tvTopic.setVisibility(View.GONE);
        // Here topicHeadBeans is the parameter, not the field; the field keeps the full list
        // untouched.
        if (topicHeadBeans != null && topicHeadBeans.size() > 0) {
            topicSearchBeans.clear();
            topicSearchBeans.addAll(topicHeadBeans);
            mViewBinding.recyclerViewTopic.setVisibility(View.VISIBLE);
            topicAllAdapter.setNewData(topicSearchBeans);
        } else {
            mViewBinding.recyclerViewTopic.setVisibility(View.GONE);
            // With no matches the list is hidden and tvTopic is shown in its place.
            mViewBinding.tvTopic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTopicQueryError(Throwable throwable) {
        ToastUtil.showShort(throwable.getMessage());
    }
}
