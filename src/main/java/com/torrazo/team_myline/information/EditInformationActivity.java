/*
 * Screen for editing the signed-in user's profile. On each resume it reads the stored location,
 * college and user-info records for the cached user id and shows them on the item views. Gender,
 * birthday and location are chosen in popups and sent through the presenter; each success callback
 * then writes the chosen value into the matching local record. Nickname, intro, college and home
 * background open other activities, and the next resume shows their changes. An avatar change
 * needs OSS access first, then permissions, then a gallery pick and crop, then an upload; the
 * upload callbacks are passed through a main-looper handler that drives the progress bar and then
 * sends the avatar update.
 */
package com.torrazo.team_myline.information;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CityPickerListener;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.permissionx.guolindev.PermissionX;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.contract.UserInfoContract;
import com.torrazo.team_myline.databinding.ActivityUserInfoBinding;
import com.torrazo.team_myline.presenter.UserInfoPresenter;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.sql.UserCollegeSql;
import com.almevan.team_common.bean.sql.UserInfoSql;
import com.almevan.team_common.bean.sql.UserLocationSql;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.CopyButtonLibrary;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.UserDaoUtils;
import com.almevan.team_common.widget.popoup.TeamCityPickerPopup;
import com.almevan.team_common.widget.popoup.TeamTimePickerPopup;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function: 编辑资料
 **/
public class EditInformationActivity extends BaseViewBindingActivity<UserInfoPresenter, ActivityUserInfoBinding>
        implements UserInfoContract.View {

    private static final String TAG = EditInformationActivity.class.getName();
    /**
     * 是否先开启文件权限
     */
    private boolean isOpenFile;
    /**
     * 是否初始化OSS成功
     */
    private boolean isInitOssSuccess;
    /**
     * 头像相对路径
     */
    private String pictureUrl;
    /**
     * 性别  1 男  2 女  3 不展示
     */
    private int gender = 0;
    /**
     * 生日
     */
    private String mBirthdayStr;
    /**
     * 用户的信息
     */
    private UserInfoSql infoSql;
    /**
     * 地址
     */
    private UserLocationSql locationSql;
    /**
     * 院校
     */
    private UserCollegeSql collegeSql;
    /**
     * 首页背景图像相对路径
     */
    private String imageUrl;
    /**
     * 地址相关
     */
    private String province, city, district;
    /**
     * userID
     */
    private long userId;

    @Override
    public ActivityUserInfoBinding getViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, so results such as onGenderSuccess and
        // onUpLoadFileProgress come back to the callbacks below.
        mPresenter = new UserInfoPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume, not just once, lets values saved by EditNameAndIntroActivity
        // or UpdateHomeImageActivity show here when the user comes back. All three lookups key on
        // userId, which initData fills from the cache and which is 0 before that.
        super.onResume();
        queryLocationData();
        queryCollegeData();
        queryUserInfoData();
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        // Dropping queued upload messages and clearing the handler keeps results from reaching the
        // views after destroy; the upload callbacks copy handler to a local and send nothing once
        // it is null.
        if (handler != null) {
            handler.removeMessages(UPLOAD_PROGRESS);
            handler.removeMessages(UPLOAD_SUCCESS);
            handler.removeMessages(UPLOAD_FAILURE);
            handler = null;
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void init() {
        mViewBinding.commonTitleBar.setTitleText("编辑资料");
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        userId = CacheUtil.getInstance().getUserId();
        // The user id is shown as the friendsGroup item's text; the copy listener below is built
        // over this same item.
        mViewBinding.friendsGroup.setItemTipTxtView(String.valueOf(userId));
        // OSS access is requested up front, so a later avatar tap can usually go straight to the
        // permission step instead of waiting for this request.
        initOss();
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
             //         昵 称
        mViewBinding.nickname.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Nickname, intro and school all open EditNameAndIntroActivity; only the flag
                // differs, 0 here, 1 for intro and 2 for school.
                startActivity(new Intent(EditInformationActivity.this, EditNameAndIntroActivity.class)
                        .putExtra("flag", 0));
            }
        });
        //           签 名
        mViewBinding.intro.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(EditInformationActivity.this, EditNameAndIntroActivity.class)
                        .putExtra("flag", 1));
            }
        });
        //           生 日
        mViewBinding.birthday.setOnClickListener(birthdayListener);
        //            性 别
        mViewBinding.gender.setOnClickListener(genderListener);
        //          地 址
        mViewBinding.location.setOnClickListener(locationListener);
        //         首页背景
        mViewBinding.civHomePageBackground.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                //更新图片
                startActivity(new Intent(EditInformationActivity.this, UpdateHomeImageActivity.class)
                        .putExtra("imageUrl", imageUrl));
            }
        });
        //          院 校
        mViewBinding.school.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(EditInformationActivity.this, EditNameAndIntroActivity.class)
                        .putExtra("flag", 2));
            }
        });
        //        头 像
        mViewBinding.headLiner.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // isOpenFile remembers the tap: when OSS access is not ready, initOss requests it
                // and onOssAccessSuccess reads this flag to continue into openFilePermissions.
                isOpenFile = true;
                if (!isInitOssSuccess) {
                    initOss();
                } else {
                    openFilePermissions();
                }
            }
        });
        //        复制好友功能
        mViewBinding.friendsGroup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                new CopyButtonLibrary(EditInformationActivity.this, mViewBinding.friendsGroup);
            }
        });
    }

    /**
     * Shows a three-item list and maps the position to a gender code: 0 gives 1, 1 gives 2, and
     * anything else gives 3. For example, choosing the second item sends {"gender": 2}. The code
     * is also kept in the gender field, because onGenderSuccess writes that field into the local
     * record.
     */
    private NoDoubleClickListener genderListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            new XPopup.Builder(EditInformationActivity.this)
                    .isDestroyOnDismiss(true)
                    .asCenterList("请选择性别", new String[]{"男", "女", "不展示"}, (position, text) -> {
                        Map<String, Object> params = new HashMap<>();
                        switch (position) {
                            case 0:
                                gender = 1;
                                params.put("gender", gender);
                                mPresenter.updateGender(params);
                                break;

                            case 1:
                                gender = 2;
                                params.put("gender", gender);
                                mPresenter.updateGender(params);
                                break;

                            default:
                                gender = 3;
                                params.put("gender", gender);
                                mPresenter.updateGender(params);
                                break;
                        }
                        // The label changes right away, whatever the server answers; only the
                        // local database waits for onGenderSuccess.
                        mViewBinding.gender.setItemTipTxtView(text);
                    })
                    .show();
        }
    };

    /**
     * The year range runs from 1900 to the current year, read when the popup is built.
     */
    private NoDoubleClickListener birthdayListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            TeamTimePickerPopup cityPickerPopup = new TeamTimePickerPopup(EditInformationActivity.this)
                    .setTitle("请选择你的生日")
                    .setYearRange(1900, Calendar.getInstance().get(Calendar.YEAR))
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(Date date, View view) {
                            // The value sent and later stored comes from getDateStr with an empty
                            // pattern, separate from the yyyy-MM-dd label text; queryUserInfoData
                            // later shows only the part before the first space of the stored
                            // value.
                            mBirthdayStr = TimeUtils.getDateStr(date, "");
                            mViewBinding.birthday.setItemTipTxtView(TimeUtils.getDateStr(date,
                                    "yyyy-MM-dd"));
                            //请求修改生日接口
                            Map<String, Object> params = new HashMap<>();
                            params.put("birthday", mBirthdayStr);
                            // The birthday request carries the user id as "id", while the gender
                            // request carries only the gender code.
                            params.put("id", userId);
                            mPresenter.updateBirthday(params);
                        }

                        @Override
                        public void onTimeChanged(Date date) {
                        }
                    });

            // Any Throwable raised while showing the popup is printed and swallowed, so the tap
            // has no visible effect instead of crashing the screen.
            try {
                new XPopup.Builder(EditInformationActivity.this)
                        .asCustom(cityPickerPopup)
                        .show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    };

    /**
     * Opens a province-city-district picker and, on confirm, shows the three names joined by "-"
     * and sends them with the user id.
     */
    private NoDoubleClickListener locationListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            CityPickerPopup cityPickerPopup = new TeamCityPickerPopup(EditInformationActivity.this)
                    .setTitle("请选择你的所在地");
            cityPickerPopup.setCityPickerListener(new CityPickerListener() {
                @Override
                public void onCityConfirm(String provinceName, String cityName, String danistctName, View view) {
                    LogUtil.i(provinceName + " - " +  cityName + " - " + danistctName);
                    mViewBinding.location.setItemTipTxtView(provinceName + "-" +  cityName + "-" + danistctName);
                    // The names are kept in fields because onLocationSuccess reads them later to
                    // build or update the local location record.
                    province = provinceName;
                    city = cityName;
                    district = danistctName;
                    Map<String, Object> params = new HashMap();
                    params.put("userId", userId);
                    params.put("city", cityName);
                    params.put("district", danistctName);
                    params.put("province", provinceName);
                    mPresenter.updateLocation(params);
                }

                @Override
                public void onCityChange(String province, String city, String area) {

                }
            });
            new XPopup.Builder(EditInformationActivity.this)
                    .asCustom(cityPickerPopup)
                    .show();
        }
    };

    /**
     * 获取地址数据
     */
    private void queryLocationData() {
        // The loaded record is kept in locationSql so that onLocationSuccess updates this row
        // instead of inserting a second one. The label is set only when province, city and
        // district are all non-empty; otherwise it keeps whatever it showed before.
        locationSql = UserDaoUtils.getIntance().getLocation(String.valueOf(userId));
        if (null != locationSql) {
            String province = locationSql.getProvince();
            String city = locationSql.getCity();
            String district = locationSql.getDistrict();
            if (province != null && !TextUtils.isEmpty(province) && city != null && !TextUtils.isEmpty(city) && district != null && !TextUtils.isEmpty(district)) {
                mViewBinding.location.setItemTipTxtView(province + "-" + city + "-" + district);
            }
        }
    }

    /**
     * 获取院校信息
     */
    private void queryCollegeData() {
        // The college name is shown only when non-empty, so a missing record or blank name leaves
        // the label unchanged.
        collegeSql = UserDaoUtils.getIntance().getCollege(String.valueOf(userId));
        if (null != collegeSql) {
            String collegeName = collegeSql.getCollegeName();
            if (collegeName != null && !TextUtils.isEmpty(collegeName)) {
                mViewBinding.school.setItemTipTxtView(collegeName);
            }
        }
    }

    /**
     * 获取本地的用户信息数据
     */
    private void queryUserInfoData() {
        // infoSql is kept for the gender, birthday and avatar success callbacks; when no record
        // exists they skip the database write.
        infoSql = UserDaoUtils.getIntance().getUserInfo(String.valueOf(userId));
        if (null != infoSql) {
            imageUrl = infoSql.getImageUrl();
            String nickname = infoSql.getNickname();
            mViewBinding.nickname.setItemTipTxtView(nickname);
            String avatar = infoSql.getAvatar();
            // The stored avatar is a relative path and is turned into a full URL before loading
            // into the header image.
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(avatar),
                    mViewBinding.rivHeader);
            String intro = infoSql.getIntro();
            if (null != intro && !intro.equals("")) {
                mViewBinding.intro.setItemTipTxtView(intro);
            }
            String birthday = infoSql.getBirthday();
            if (null != birthday && !TextUtils.isEmpty(birthday)) {
                // A stored value such as "1990-05-01 00:00:00" is shown as "1990-05-01", the part
                // before the first space.
                if (birthday.contains(" ")) {
                    //数据库中存在 生日的 年月日 时分秒 要去掉时分秒
                    String[] split = birthday.split(" ");
                    LogUtil.d(split[0]);
                    mViewBinding.birthday.setItemTipTxtView(split[0]);
                } else {
                    mViewBinding.birthday.setItemTipTxtView(birthday);
                }

            }
            // Codes 1 and 2 show the two genders; 3, 0 and any other value show the hide option.
            int gender = infoSql.getGender();
            if (gender == 1) {
                mViewBinding.gender.setItemTipTxtView("男");
            } else if (gender == 2) {
                mViewBinding.gender.setItemTipTxtView("女");
            } else {
                mViewBinding.gender.setItemTipTxtView("不展示");
            }
        }
    }

    /**
     * OSS初始化
     */
    private void initOss() {
        // The answer arrives through onOssAccessSuccess or onOssAccessFailure, which set
        // isInitOssSuccess.
        mPresenter.requestOssAccess(this);
    }

    /**
     * 开启相机和相册权限
     */
    private void openFilePermissions() {
        // The flag is cleared before asking, so a later OSS success, such as the one from initData
        // or after a failed upload, does not open the permission flow again by itself.
        isOpenFile = false;
        // Asks for camera and both storage permissions together; when some are denied, the
        // explanation dialog uses permission_msg with ok and cancel labels.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList,
                                getResources().getString(R.string.permission_msg),
                                getResources().getString(R.string.ok),
                                getResources().getString(R.string.cancle)))
                .request((allGranted, deniedList, grantedList) -> {
                    // The gallery opens only when every requested permission is granted; otherwise
                    // a message dialog explains the storage permission.
                    if (allGranted) {
                        openPictureFile(true);
                    } else {
                        DialogUtils.getIntance().showMessageDialog(this,
                                R.string.tips_permission_title,
                                R.string.chat_permission_storage_reason,
                                R.string.tips_permission_ok,
                                R.string.tips_permission_cancle);
                    }
                });
    }


    /**
     * 开启图库
     * boolen isCorp 是否显示裁剪框
     */
    private void openPictureFile(boolean isCorp) {
        // Picks a single image and crops it at a 1:1 ratio with free-style cropping and a circular
        // dimmed layer.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GrideUtils.getInstance())
                .isEnableCrop(true)
                .showCropFrame(isCorp)
                .maxSelectNum(1)           //最大图片选择数量
                .hideBottomControls(true)
                .showCropFrame(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true) //是否圆形裁剪
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first selected item is used, and an empty or null result does
                        // nothing.
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            String cutPath = localMedia.getCutPath();
                            LogUtil.d("--openPictureFile url---" + cutPath);
                            // The progress bar maximum is the media size cast to int, and progress
                            // is reset to 0 before the upload starts.
                            setProgressMax((int) localMedia.getSize());
                            // The header image is disabled and the progress bar shown until the
                            // handler gets a success or failure message.
                            setSubmitEnabled(false);
                            Map<String, Object> params = new HashMap<>();
                            params.put("filePath", cutPath);
                            params.put("fileType", 1);//图片
                            mPresenter.requestUpLoadFile(params);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("--openPhoto onCancel---");
                    }
                });
    }

    /**
     * Sends the relative path saved by the upload-success message; onAvatarSuccess then writes the
     * same path into the local record.
     */
    private void updateAvatar() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", userId);
        params.put("avatar", pictureUrl);
        mPresenter.updateAvatar(params);
    }

    //---------------网络请求结果回调-------------------------------------------------------------------
    @Override
    public void onGenderSuccess() {
        // A baseObjId of 0 is treated as a record with no saved row, so save() inserts it;
        // otherwise update(baseObjId) rewrites that row and the returned count is logged.
        if (null != infoSql) {
            long baseObjId = infoSql.getBaseObjId();
            infoSql.setGender(gender);
            if (baseObjId == 0) {
                infoSql.save();
            } else {
                int res = infoSql.update(baseObjId);
                LogUtil.d(TAG, "onGenderSuccess 数据库更新性别结果：" + res);
            }
        }
    }

    @Override
    public void onBirthdaySuccess() {
        if (null != infoSql) {
            long baseObjId = infoSql.getBaseObjId();
            infoSql.setBirthday(mBirthdayStr);
            if (baseObjId == 0) {
                infoSql.save();
            } else {
                int res = infoSql.update(baseObjId);
                LogUtil.d(TAG, "onBirthdaySuccess 数据库更新生日结果：" + res);
            }
        }
    }

    @Override
    public void onAvatarSuccess() {
        if (null != infoSql) {
            long baseObjId = infoSql.getBaseObjId();
            infoSql.setAvatar(pictureUrl);
            if (baseObjId == 0) {
                infoSql.save();
            } else {
                int res = infoSql.update(baseObjId);
                LogUtil.d(TAG, "onAvatarSuccess 数据库更新头像结果：" + res);
            }
        }
    }

    @Override
    public void onLocationSuccess() {
        // With no loaded location record, a new one is created for this user and isAdd forces an
        // insert; an existing record with a nonzero baseObjId is updated in place.
        boolean isAdd = false;
        if (locationSql == null){
            isAdd = true;
            locationSql = new UserLocationSql();
            locationSql.setUserId(String.valueOf(userId));
        }
        long baseObjId = locationSql.getBaseObjId();
        locationSql.setCity(city);
        locationSql.setDistrict(district);
        locationSql.setProvince(province);
        // Logs the row id and the three names before the write.
        LogUtil.d(TAG, StringUtils.toBufferString(String.valueOf(baseObjId), city, district, province));
        if (!isAdd && baseObjId != 0) {
            int updatedRows = locationSql.update(baseObjId);
            LogUtil.d(TAG, "onLocationSuccess 数据库更新地址信息：" + updatedRows);
        } else {
            boolean res = locationSql.save();
            LogUtil.d(TAG, "onLocationSuccess 数据库保存地址信息：" + res);
        }
    }

    @Override
    public void onOssAccessSuccess() {
        //初始化OSS 成功
        isInitOssSuccess = true;
        // Reached with the flag set only after an avatar tap that found OSS access not ready.
        if (isOpenFile) {
            //只有点击了文件相关操作才会执行到这
            //开启文件相关权限
            openFilePermissions();
        }
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {
        //初始化OSS 失败
        isInitOssSuccess = false;
        ToastUtil.showError("文件服务开启失败");
    }

    @Override
    public void onUpLoadFileProgress(long currentSize) {
        //上传图片 进度
        Handler currentHandler = handler;
        if (null != currentHandler) {
            Message message = Message.obtain();
            message.what = UPLOAD_PROGRESS;
            // The size is cast to int to match the int maximum set by setProgressMax.
            message.obj = (int) currentSize;
            currentHandler.sendMessage(message);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object data) {
        //上传图片 成功
        Handler currentHandler = handler;
        if (null != currentHandler) {
            Message message = Message.obtain();
            message.what = UPLOAD_SUCCESS;
            // The upload result's string form is used as the new relative avatar path.
            message.obj = data.toString();
            currentHandler.sendMessage(message);
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse baseResponse) {
        //上传图片 失败
        Handler currentHandler = handler;
        if (null != currentHandler) {
            Message message = Message.obtain();
            message.what = UPLOAD_FAILURE;
            currentHandler.sendMessage(message);
        }
    }

    //消息发送
    private static final int UPLOAD_PROGRESS = 0x1111;
    /**
     * The three codes only need to differ from one another; destroy removes each of them.
     */
    private static final int UPLOAD_SUCCESS = 0x2222;
    private static final int UPLOAD_FAILURE = 0x3333;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case UPLOAD_PROGRESS:
                    //进度
                    int progres = (int) msg.obj;
                    LogUtil.d(TAG, "进度：" + progres + "/" + mViewBinding.pbReplace.getMax());
                    setProgressNum(progres);
                    break;
                case UPLOAD_SUCCESS:
                    pictureUrl = (String) msg.obj;
                    //相对路径转全路径
                    String fullImageUrl = TeamCommonUtil.getFullImageUrl(pictureUrl);
                    LogUtil.d("pictureUrl========" + fullImageUrl);
                    //先显示默认头像
                    mViewBinding.rivHeader.setImageResource(R.mipmap.mine_head);
                    if (!TextUtils.isEmpty(pictureUrl)){
                        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(pictureUrl), mViewBinding.rivHeader);
                    }
                    // The header image is re-enabled and the progress bar hidden before the avatar
                    // update is sent.
                    setSubmitEnabled(true);
                    updateAvatar();
                    break;
                case UPLOAD_FAILURE:
                    // Clearing this makes the next avatar tap request OSS access again before
                    // another upload.
                    isInitOssSuccess = false;
                    setSubmitEnabled(true);
                    ToastUtil.showShort("头像更新失败");
                    break;

            }

        }
    };

    /**
     * 设置进度最大值
     */
    private void setProgressMax(int max) {
        mViewBinding.pbReplace.setMax(max);
        // Resetting to 0 keeps the previous upload's progress from showing at the start of a new
        // one.
        mViewBinding.pbReplace.setProgress(0);
    }

    /**
     * 设置进度
     */
    private void setProgressNum(int num) {
        mViewBinding.pbReplace.setProgress(num);
    }

    /**
     * 按钮状态全局控制方法
     */
    private void setSubmitEnabled(boolean flag) {
        // false disables the header image and shows the progress bar; true reverses both.
        mViewBinding.rivHeader.setEnabled(flag);
        mViewBinding.pbReplace.setVisibility(flag ? View.GONE : View.VISIBLE);
    }
}
