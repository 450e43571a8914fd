/*
 * Edits one of the current user's profile fields, chosen by the intent's "flag" extra: nickname,
 * introduction, school details, or the offline-push switch. initData shows only the matching
 * section and prefills every section from the locally stored user and college rows, keyed by the
 * userId that init reads from the cache. The title bar's save button validates the trimmed input
 * for the active flag, builds a request map and hands it to the presenter. The presenter's success
 * callbacks write the same values into the local rows and finish. The pickers and the save action
 * share mEnterTimeApiStr and mDegreeInt, so a picker selection is what the next save sends.
 */
package com.torrazo.team_myline.information;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.torrazo.team_myline.contract.EditInfoContract;
import com.torrazo.team_myline.databinding.ActivityEditNameAndIntroBinding;
import com.torrazo.team_myline.presenter.EditInfoPresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.sql.UserCollegeSql;
import com.almevan.team_common.bean.sql.UserInfoSql;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.push.TUIOfflinePushManager;
import com.almevan.team_common.push.utils.BrandUtil;
import com.almevan.team_common.util.InputResultCalculator;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.UserDaoUtils;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.util.notification.NotificationUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditNameAndIntroActivity extends BaseViewBindingActivity<EditInfoPresenter, ActivityEditNameAndIntroBinding> implements EditInfoContract.View {

    private static final String TAG = EditNameAndIntroActivity.class.getName();
    /**
     * Read from the cache in init; it keys both local DB lookups and goes into the "id" entry of
     * the nickname and intro update maps.
     */
    private long userId;
    /**
     * Local user row loaded in initData; when it is null, name and intro saves still reach the
     * server but no local copy is updated.
     */
    private UserInfoSql userInfo;
    /**
     * Null when the user has no stored school row; onSchoolInfoSuccess then creates and saves a
     * new row instead of updating.
     */
    private UserCollegeSql collegeSql;
    /**
     * 标志 0：名字，1：简介，2：学校，10：推送通知
     */
    private int mFlag;
    /**
     * mEnterTimeApiStr is the "yyyy-MM-dd HH:mm:ss" value that is sent and stored, and
     * mEnterTimeStr is the "yyyy-MM" value shown. Both stay null until the picker confirms or the
     * school save falls back to the stored value.
     */
    private String mEnterTimeApiStr, mEnterTimeStr;
    /**
     * Degree code 1 to 4, matching the picker's position plus one; 0 means nothing chosen yet.
     */
    private int mDegreeInt;

    @Override
    public ActivityEditNameAndIntroBinding getViewBinding() {
        return ActivityEditNameAndIntroBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this activity as its view, and init runs before any update call
        // can use it.
        mPresenter = new EditInfoPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // 获取用户id
        userId = CacheUtil.getInstance().getUserId();
    }

    @Override
    public void initData() {
        mViewBinding.commonTitleBar.setRightTextName("保存");
        mViewBinding.commonTitleBar.setRightEnabled(true);
        mViewBinding.commonTitleBar.setRightTextColor(true);
        // A missing extra gives -1, which matches no case. All sections then keep their layout
        // visibility, and the save switch does nothing.
        mFlag = getIntent().getIntExtra("flag", 0 - 1);
        switch (mFlag) {
            case 0://名字
                mViewBinding.rlName.setVisibility(View.VISIBLE);
                mViewBinding.llIntor.setVisibility(View.GONE);
                mViewBinding.rlNewNotif.setVisibility(View.GONE);
                mViewBinding.llSchool.setVisibility(View.GONE);
                setTitle("名字");
                break;
            case 1://简介
                mViewBinding.rlName.setVisibility(View.GONE);
                mViewBinding.llIntor.setVisibility(View.VISIBLE);
                mViewBinding.rlNewNotif.setVisibility(View.GONE);
                mViewBinding.llSchool.setVisibility(View.GONE);
                setTitle("简介");
                break;
            case 2://学校名称
                setTitle("学校");
                mViewBinding.rlName.setVisibility(View.GONE);
                mViewBinding.llIntor.setVisibility(View.GONE);
                mViewBinding.rlNewNotif.setVisibility(View.GONE);
                mViewBinding.llSchool.setVisibility(View.VISIBLE);
                break;
            case 10:
                mViewBinding.rlNewNotif.setVisibility(View.VISIBLE);
                mViewBinding.rlName.setVisibility(View.GONE);
                mViewBinding.llIntor.setVisibility(View.GONE);
                setTitle("推送通知");
                // The push-notification screen has no save action: the right text is hidden, and
                // rightListener has no case 10, so a tap there does nothing.
                mViewBinding.commonTitleBar.setShowRightText(false);
                mViewBinding.llSchool.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Both lookups pass userId as a string. The name, intro and school fields are prefilled
        // whatever the flag is, so hidden sections also hold the stored values.
        userInfo = UserDaoUtils.getIntance().getUserInfo(String.valueOf(userId));

        if (userInfo != null) {
            String nickname = userInfo.getNickname();
            if (nickname != null && !TextUtils.isEmpty(nickname)) {
                mViewBinding.etName.setText(nickname);
                mViewBinding.ibDel.setVisibility(View.VISIBLE);
                // Sets the counter from the stored nickname's raw length; later changes are
                // counted by the etName watcher.
                mViewBinding.tvNameCount.setText(nickname.length() + "/14");
            }
            String intro = userInfo.getIntro();
            if (intro != null && !intro.equals("")) {
                mViewBinding.etIntor.setText(intro);
                mViewBinding.tvIntorCount.setText(mViewBinding.etIntor.length() + "/200");
            }
        }

        collegeSql = UserDaoUtils.getIntance().getCollege(String.valueOf(userId));
        if (collegeSql != null) {
            String collegeName = collegeSql.getCollegeName();
            if (collegeName != null && !collegeName.equals("")) {
                mViewBinding.etSchoolName.setText(collegeName);
            }

            String faculty = collegeSql.getFaculty();
            if (faculty != null && !TextUtils.isEmpty(faculty)) {
                mViewBinding.etFaculty.setText(faculty);
            }

            String enterTime = collegeSql.getEnterTime();
            if (enterTime != null && !TextUtils.isEmpty(enterTime)) {
                try {
                    // The stored time is parsed as full date-time and shown as year-month, e.g.
                    // "2018-09-01 00:00:00" shows "2018-09". A parse failure only prints the stack
                    // trace and leaves the tip empty.
                    Date date = TimeUtils.stringToDate(enterTime, "yyyy-MM-dd HH:mm:ss");
                    mViewBinding.enterTime.setItemTipTxtView(TimeUtils.getDate(date, "yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Codes 1 to 4 map to labels in the same order as the list in degreeListener; any
            // other value leaves the tip unset.
            int degree = collegeSql.getDegree();
            if (degree == 1) {
                mViewBinding.degree.setItemTipTxtView("专科");
            } else if (degree == 2) {
                mViewBinding.degree.setItemTipTxtView("本科");
            } else if (degree == 3) {
                mViewBinding.degree.setItemTipTxtView("硕士");
            } else if (degree == 4) {
                mViewBinding.degree.setItemTipTxtView("博士");
            }
        }
    }

    @Override
    public void initListener() {
        mViewBinding.commonTitleBar.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        mViewBinding.enterTime.setOnClickListener(exterTimeListener);
        mViewBinding.degree.setOnClickListener(degreeListener);
        mViewBinding.commonTitleBar.setRightOnClickListener(rightListener);

        // The delete button clears both the name and the intro fields, whichever section is
        // visible.
        mViewBinding.ibDel.setOnClickListener(v -> {
            mViewBinding.etName.setText("");
            mViewBinding.etIntor.setText("");
            mViewBinding.etIntor.setHint("请输入简介");
        });
        // isOff true passes a null config and false passes one built from the current token.
        // Without a business id or token the switch returns with nothing sent. The stored switch
        // state changes only in onSuccess; on error it is left as it was and the switch goes back.
        mViewBinding.swt.setCheckBoxCall(isOff -> {
            final String token = TUIOfflinePushManager.getInstance().getPushToken();
            final long businessId = BrandUtil.getPushBusinessId();
            if (businessId == 0 || TextUtils.isEmpty(token)) {
                return;
            }
            final V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(businessId, token, false);
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(isOff ? null : config, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    NotificationUtil.setPushSwitchState(isOff);
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtil.d(TAG, "setOfflinePushConfig onError code=" + code + " desc=" + desc);
                    ToastUtil.showError("设置推送通知失败");
                    mViewBinding.swt.setDefOff(isOff);
                }
            });
        });

        // InputResultCalculator watches only etName, and its result toggles the delete button.
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        List<EditText> textList = new ArrayList<>();
        textList.add(mViewBinding.etName);
        new InputResultCalculator(textList, isOk -> {
            if (isOk) {
                mViewBinding.ibDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ibDel.setVisibility(View.INVISIBLE);
            }
        });

        mViewBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  ab " shows "2/14"; the count is only displayed,
                // and no limit is enforced here.
                mViewBinding.tvNameCount.setText(s.toString().trim().length() + "/14");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.etIntor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same trimmed count for the introduction, shown against 200.
                mViewBinding.tvIntorCount.setText(s.toString().trim().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void destroy() {

    }

    /**
     * Overloads Activity.setTitle(CharSequence). Calls here pass a String, so Java picks this
     * overload, which sets the title bar text rather than the window title.
     */
    private void setTitle(String title) {
        mViewBinding.commonTitleBar.setTitleText(title);
    }

    /**
     * These getters trim, so whitespace-only input counts as empty in the save checks. The success
     * callbacks store the trimmed text that was sent.
     */
    private String getName() {
        return mViewBinding.etName.getText().toString().trim();
    }

    private String getIntro() {
        return mViewBinding.etIntor.getText().toString().trim();
    }

    private String getSchool() {
        return mViewBinding.etSchoolName.getText().toString().trim();
    }

    private String getFaculty() {
        return mViewBinding.etFaculty.getText().toString().trim();
    }

    /**
     * 右边的点击事件
     */
    private NoDoubleClickListener rightListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // Dispatches on the flag set in initData; flag 10 and unknown flags fall through with
            // no request.
            switch (mFlag) {
                case 0://名字
                    // An empty trimmed nickname shows a toast and sends nothing. Otherwise the map
                    // holds only id and nickname, and no progress dialog is shown before the call.
                    if (!TextUtils.isEmpty(getName())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", userId);
                        map.put("nickname", getName());
                        mPresenter.updateNickname(map);
                    } else {
                        ToastUtil.showError("请输入昵称后再保存哦");
                    }
                    break;
                case 1://简介
                    // Same rule for the introduction: an empty trimmed text stops the save with a
                    // toast.
                    if (!TextUtils.isEmpty(getIntro())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", userId);
                        map.put("intro", getIntro());
                        mPresenter.updateIntro(map);
                    } else {
                        ToastUtil.showError("请输入简介后再保存哦");
                    }
                    break;
                case 2://学校
                    // If no time was picked this session, it falls back to the stored enterTime,
                    // so editing only the school name does not force a re-pick. With no stored
                    // row, the check below stops the save.
                    if (TextUtils.isEmpty(mEnterTimeApiStr) && collegeSql != null) {
                        mEnterTimeApiStr = !TextUtils.isEmpty(collegeSql.getEnterTime()) ? TimeUtils.transDateStringToFormatYMDHMS(collegeSql.getEnterTime(), "yyyy-MM") : "";
                        mEnterTimeStr = collegeSql.getEnterTime();
                    }
                    // A value of 0 or less means no degree was picked, so the stored degree is
                    // used when a row exists.
                    if (mDegreeInt <= 0 && collegeSql != null) {
                        mDegreeInt = collegeSql.getDegree();
                    }
                    // Checks run in order: school, faculty, time, degree. The first failure shows
                    // its toast and returns before any dialog or request.
                    if (TextUtils.isEmpty(getSchool())) {
                        ToastUtil.showError("请输入校名哦~");
                        return;
                    }
                    if (TextUtils.isEmpty(getFaculty())) {
                        ToastUtil.showError("请输入院系哦~");
                        return;
                    }
                    if (TextUtils.isEmpty(mEnterTimeApiStr)) {
                        ToastUtil.showError("请选择入学时间哦~");
                        return;
                    }
                    if (mDegreeInt <= 0) {
                        ToastUtil.showError("请选择学历哦~");
                        return;
                    }
                    //提交学校信息
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    // The map starts from RequestBodyGenerate.getMap() rather than a new HashMap,
                    // and unlike the other cases no id is put here.
                    map.put("collegeName", getSchool());
                    map.put("faculty", getFaculty());
                    map.put("enterTime", mEnterTimeApiStr);
                    map.put("degree", mDegreeInt);
                    // The progress dialog opened here is closed by hideDialog in
                    // onSchoolInfoSuccess.
                    showDialog("正在保存");
                    mPresenter.updateSchoolInfo(map);
                    break;
            }
        }
    };


    private NoDoubleClickListener exterTimeListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // The picker offers year and month only, for years from 1900 through the current
            // calendar year.
            TimePickerPopup datePickerPopup = new TimePickerPopup(EditNameAndIntroActivity.this)
                    .setYearRange(1900, Calendar.getInstance().get(Calendar.YEAR))
                    .setMode(TimePickerPopup.Mode.YM).setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(Date date, View view) {
                            // One confirm sets both strings from the same Date. For September 2018
                            // the display is "2018-09", while the API string keeps the Date's day
                            // and time in "yyyy-MM-dd HH:mm:ss".
                            mEnterTimeStr = TimeUtils.getDate(date, "yyyy-MM");
                            mEnterTimeApiStr = TimeUtils.getDate(date, "yyyy-MM-dd HH:mm:ss");
                            mViewBinding.enterTime.setItemTipTxtView(mEnterTimeStr);
                        }

                        @Override
                        public void onTimeChanged(Date date) {
                        }
                    });
            new XPopup.Builder(EditNameAndIntroActivity.this)
                    .asCustom(datePickerPopup)
                    .show();
        }
    };

    private NoDoubleClickListener degreeListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            // The list is rebuilt on every tap and destroyed on dismiss. A selection maps position
            // to code, e.g. 硕士 at position 2 gives mDegreeInt 3.
            new XPopup.Builder(EditNameAndIntroActivity.this)
                    .isDestroyOnDismiss(true)
                    .asCenterList("请选择学历", new String[]{"专科", "本科", "硕士", "博士"},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    mDegreeInt = position + 1;
                                    mViewBinding.degree.setItemTipTxtView(text);
                                }
                            }
                    )
                    .show();
        }
    };

    @Override
    public void onNickNameSuccess() {
        //关闭进度条
        hideDialog();
        // The local row is rewritten only if it was loaded, using its base object id. The logged
        // result is update's return value, and the screen finishes either way.
        if (userInfo != null) {
            long baseObjId = userInfo.getBaseObjId();
            userInfo.setNickname(getName());
            int update = userInfo.update(baseObjId);
            LogUtil.d(TAG, "onNickNameSuccess 数据库更新昵称结果：" + update);
        }
        finish();
    }

    @Override
    public void onIntroSuccess() {
        //关闭进度条
        hideDialog();
        // Mirrors the nickname path: it stores the trimmed intro that was sent and finishes even
        // if no local row exists.
        if (userInfo != null) {
            long baseObjId = userInfo.getBaseObjId();
            userInfo.setIntro(getIntro());
            int update = userInfo.update(baseObjId);
            LogUtil.d(TAG, "onIntroSuccess 数据库更新简介结果：" + update);
        }
        finish();
    }

    @Override
    public void onSchoolInfoSuccess() {
        //关闭进度条
        hideDialog();
        // isNull records whether the row was created here. Only an existing row with a nonzero
        // base id is updated; otherwise save() inserts it.
        boolean isNull = false;
        if (collegeSql == null) {
            collegeSql = new UserCollegeSql();
            collegeSql.setUserId(String.valueOf(userId));
            isNull = true;
        }
        long baseObjId = collegeSql.getBaseObjId();
        collegeSql.setCollegeName(getSchool());
        collegeSql.setFaculty(getFaculty());
        // Stores the same full date-time string and degree code that went into the request,
        // including values taken from the stored row at save time.
        collegeSql.setEnterTime(mEnterTimeApiStr);
        collegeSql.setDegree(mDegreeInt);
        if (!isNull && baseObjId != 0) {
            int update = collegeSql.update(baseObjId);
            LogUtil.d(TAG, "onSchoolInfoSuccess 数据库更新学校信息结果：" + update);
        } else {
            boolean save = collegeSql.save();
            LogUtil.d(TAG, "onSchoolInfoSuccess 数据库保存学校信息结果：" + save);
        }
        // Closes the screen after the local write, whichever of update or save ran.
        finish();
    }
}
