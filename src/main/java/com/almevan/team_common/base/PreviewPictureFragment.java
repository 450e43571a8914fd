/*
 * Full-screen pager that previews images and videos, with a popup to report or save the shown
 * item. The arguments pick the source, either a "previewPaths" string list or a serialized
 * PicVideoPathInfo list, plus an optional start position or a single path to look up. init turns
 * each entry into a VideoFragment or ImageFragment inside the pager adapter, and initData and page
 * changes keep position, picurl and the "n/count" title in step. Saving requests storage
 * permissions, downloads through FileDownLoadCacheManager, then stores the file as an album image
 * or a video.
 */
package com.almevan.team_common.base;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.almevan.team_common.R;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.databinding.FragmentPreviewPictureBinding;
import com.almevan.team_common.eventbus.PictureReportEvent;
import com.almevan.team_common.filecachemanager.FileDownLoadCacheManager;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.FileUtil;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OnClick;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.PreviewPicturePop;
import com.almevan.team_common.widget.imageviewpager.ImageFragment;
import com.almevan.team_common.widget.imageviewpager.ImageFragmentPagerAdapter;
import com.almevan.team_common.widget.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class PreviewPictureFragment extends BaseViewBindingFragment<PresenterNew, FragmentPreviewPictureBinding> implements IBaseView {

    static final String TAG = PreviewPictureFragment.class.getName();
    //当前显示位置
    private int position = 0;
    //总数
    private int count;
    /**
     * True when the picture is the user's own, the opposite of the value stored under "notSelf".
     */
    private boolean isSelf;

    /**
     * Path of the shown item, handed to the popup from the right icon.
     */
    private String picurl;
    private List<PicVideoPathInfo> pathInfos;
    /**
     * Child pages in the same order as the entries, looked up by position when the right icon is
     * tapped.
     */
    private final List<Fragment> listFragment = new ArrayList<>();

    private ImageFragmentPagerAdapter imageFragmentPagerAdapter;

    public static PreviewPictureFragment newInstance(Bundle bundle) {
        PreviewPictureFragment fragment = new PreviewPictureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public FragmentPreviewPictureBinding inflateViewWithViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b) {
        return FragmentPreviewPictureBinding.inflate(inflater, viewGroup, b);
    }

    @Override
    protected void initPresenter() {
        // Arguments may be null; init skips all setup in that case.
        bundle = getArguments();
        //创建PresenterNew
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        imageFragmentPagerAdapter = new ImageFragmentPagerAdapter(requireActivity());
        //水平方向
        mViewBinding.vpPreview.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewBinding.ctbPreview.setTitleTextColor(Color.WHITE);
        if (bundle != null) {
            //显示设置
            mViewBinding.ctbPreview.showRightIcon(!isShowRightIcon());
            //显示位置
            if (isPosition()) {
                position = bundle.getInt("previewPosition");
            }
            //字符串参数
            if (bundle.containsKey("previewPaths")) {
                ArrayList<String> previewPaths = bundle.getStringArrayList("previewPaths");
                if (previewPaths != null && previewPaths.size() > 0) {
                    // Example: paths [a, b, c] with previewPosition 1 give picurl b, count 3, and
                    // the pager opening on page 2.
                    picurl = previewPaths.get(position);
                    count = previewPaths.size();
                    pathInfos = new ArrayList<>();
                    for (String path : previewPaths) {
                        PicVideoPathInfo pathInfo = new PicVideoPathInfo();
                        pathInfo.setPath(path);
                        pathInfos.add(pathInfo);
                    }
                    //创建视频fragment和图片fragment
                    fragmentCreate(pathInfos);
                    mViewBinding.vpPreview.setAdapter(imageFragmentPagerAdapter);
                    // false jumps straight to the page without a smooth-scroll animation.
                    mViewBinding.vpPreview.setCurrentItem(position, false);
                }
            }
            if(bundle.containsKey("notSelf")){
                // The long-press and confirm lambdas read isSelf when they fire, so setting it
                // after the pages are built still takes effect.
                isSelf = !bundle.getBoolean("notSelf");
            }
            if (isPicVideo()) {
                pathInfos = (List<PicVideoPathInfo>) bundle.getSerializable("KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS");
                if (pathInfos != null && pathInfos.size() > 0) {
                    LogUtil.d(TAG,pathInfos.toString());
                    count = pathInfos.size();
                    // The path lookup runs only when no explicit position was passed; the last
                    // match wins, e.g. [a, b, a] looking for a gives position 2.
                    if(!isPosition()){
                        if(bundle.containsKey("KEY_BUNDLE_PREVIEW_SINGLE_PATH")){
                            picurl = bundle.getString("KEY_BUNDLE_PREVIEW_SINGLE_PATH");
                            for (int i = 0; i < pathInfos.size(); i++) {
                                if(TextUtils.equals(picurl, pathInfos.get(i).getPath())){
                                    position = i;
                                }
                            }
                        }
                    }
                    LogUtil.d(TAG, "position:" + position);
                    //创建视频fragment和图片fragment
                    fragmentCreate(pathInfos);
                    mViewBinding.vpPreview.setAdapter(imageFragmentPagerAdapter);
                    mViewBinding.vpPreview.setCurrentItem(position, false);
                }
            }

        }
    }

    /**
     * 创建视频fragment和图片fragment
     * @param pathInfos
     */
    private void fragmentCreate(List<PicVideoPathInfo> pathInfos) {
        for (PicVideoPathInfo pathInfo : pathInfos) {
            // isVideo decides which kind of child page each entry gets.
            if(pathInfo.isVideo()){
                //视频
                Bundle bundle = new Bundle();
                bundle.putString("title","");
                bundle.putString("url",pathInfo.getPath());
                VideoFragment videoFragment = VideoFragment.newInstance(bundle);
                videoFragment.setOrientationIconVisible(false);
                //竖屏
                videoFragment.setOrientation(false);
                // A long press on a video opens the popup with isPic false, so saving takes the
                // video branch.
                videoFragment.setOnVideoLongClickCallback((videopath) -> {
                    showPop(isSelf, videopath, false);
                });
                listFragment.add(videoFragment);
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BUNDLE_IMAGE_URL",pathInfo.getPath());
                ImageFragment imageFragment = ImageFragment.newInstance(bundle);
                // Images open the popup only when the right icon is shown.
                imageFragment.setOnConfirmListener((path) -> {
                    if(!isShowRightIcon()){
                        showPop(isSelf, path, true);
                    }
                });
                listFragment.add(imageFragment);
            }
        }
        imageFragmentPagerAdapter.setFragment(listFragment);
    }

    @Override
    public void initData() {
        if (position != -1) {
            // Example: position 0 with 5 entries gives "1/5".
            setTitle((position + 1) + "/" + count);
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbPreview.setBackListener((v) -> {
            if (getActivity() != null) {
                // Finishing an activity that is already finishing or destroyed is skipped.
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    // 当前Activity不存在，直接退出
                    return;
                }
                getActivity().finish();
            }
        });
        mViewBinding.ctbPreview.setRightOnClickListener((v) -> {
            // isPic comes from the kind of child page at the current position.
            showPop(isSelf, picurl, listFragment.get(position) instanceof ImageFragment);
        });

        mViewBinding.vpPreview.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(PreviewPictureFragment.this.position);
                // The new index is stored before the title is built, e.g. selecting index 2 of 5
                // shows "3/5".
                PreviewPictureFragment.this.position = position;
                // Checks that pathInfos exists and has an entry at the new index before reading
                // picurl.
                if (pathInfos != null && pathInfos.size() > position)
                    picurl = pathInfos.get(position).getPath();
                setTitle((position + 1) + "/" + count);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * These helpers read bundle without a null check, so callers need a non-null bundle.
     */
    private boolean isPosition() {
        return bundle.containsKey("previewPosition");
    }

    private boolean isShowRightIcon() {
        return bundle.containsKey("KEY_BUNDLE_PREVIEW_SETTING_SHOW");
    }

    private boolean isPicVideo(){
        return bundle.containsKey("KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS");
    }

    /**
     * 设置标题
     *
     * @param text 标题
     */
    private void setTitle(String text) {
        // An empty title is ignored and the previous text stays.
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.ctbPreview.setTitleText(text);
        }
    }

    /**
     * 显示pop
     *
     * @param isSelf 是否为自己上传的 true/false
     */
    private void showPop(boolean isSelf, String path, boolean isPic) {
        // 创建PreviewPicturePop
        PreviewPicturePop previewPicturePop = new PreviewPicturePop(getContext(), isSelf);
        // 显示pop
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)//如果不加这个，评论弹窗会移动到软键盘上面
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(previewPicturePop)
                .show();
        //点击事件
        previewPicturePop.setOnclick(new OnClick() {
            @Override
            public void onClickReport() {
                super.onClickReport();
                LogUtil.d(TAG,"KEY_REPORT_TYPE:"+bundle.getInt("reportType"));
                // The report event is posted only when "reportType" was passed; the log line above
                // reads 0 when it is absent.
                if(bundle.containsKey("reportType")){
                    PictureReportEvent event = new PictureReportEvent();
                    event.setDynamicType(bundle.getInt("reportType"));
                    EventBusUtils.getIntance().eventSendMsg(event);
                }
            }

            @Override
            public void onClickSave() {
                super.onClickSave();
                // Saving goes through the permission request first.
                checkPermission(path,isPic);
            }
        });

    }

    private void checkPermission(String path, boolean isPic) {
        // Requests both storage permissions and shows the reason dialog for any denied ones.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The path must be non-empty and contain neither listed fragment;
                        // otherwise the "无效的文件" error is shown.
                        if (path != null && !TextUtils.isEmpty(path) && !path.contains("Android/data/com.tordefen") && !path.contains("/storage")) {
                            //下载
                            TUIConfig.init(getContext());
                            LogUtil.d(TAG, "下载文件URL：" + path);
                            String url = TeamCommonUtil.getFullImageUrl(path);
                            String imageDownloadDir = TUIConfig.getImageDownloadDir();
                            // Name is "pic_" + current millis + the extension from the last '.',
                            // e.g. "pic_<millis>.png". A path with no '.' gets no extension.
                            String fileName = "pic_" + System.currentTimeMillis() + (path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf(".")));
                            FileDownLoadCacheManager.downloadWithCache(url, imageDownloadDir, fileName, new FileDownLoadCacheManager.Callback() {
                                @Override
                                public void onLoadSuccess(String result, boolean fromCache) {
                                    LogUtil.d(TAG, "缓存的实际路径：" + result);
                                    // Images are decoded from the cached file and saved to the
                                    // album as JPEG at quality 90; a non-null result counts as
                                    // success and triggers a media scan of the download directory.
                                    if (isPic) {
                                        try {
                                            Bitmap bitmap = BitmapFactory.decodeFile(result);
                                            if (FileUtil.saveAlbum(getContext(), bitmap, Bitmap.CompressFormat.JPEG, 90, true) != null) {
                                                String[] PATHS = {imageDownloadDir};
                                                MediaScannerConnection.scanFile(getContext(), PATHS, null, null);
                                                ToastUtil.showShort("保存成功");
                                            } else {
                                                ToastUtil.showShort("保存失败");
                                            }
                                        } catch (Exception e) {
                                            ToastUtil.showShort("保存失败");
                                            LogUtil.e(TAG, "图片保存失败：" + e.getMessage());
                                        }
                                    } else {
                                        try {
                                            // Videos pass the cached file path to
                                            // FileUtil.saveVideo; only a thrown exception is
                                            // reported as failure.
                                            FileUtil.saveVideo(getContext(), result);
                                        } catch (Exception e) {
                                            ToastUtil.showError("保存失败");
                                        }
                                    }
                                }

                                @Override
                                public void onDownLoading(String result) {
                                }

                                @Override
                                public void onLoadError(Exception e) {
                                    ToastUtil.showError("保存失败");
                                }
                            });
                        } else {
                            ToastUtil.showError("无效的文件");
                        }
                    } else {
                        // When permission is denied, an explanation dialog is shown unless the
                        // activity is gone.
                        if (getActivity() != null) {
                            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                                // 当前Activity不存在，直接退出
                                return;
                            }
                            DialogUtils.getIntance().showMessageDialog((AppCompatActivity) getActivity(), R.string.tips_permission_title,
                                    R.string.chat_permission_storage_reason, R.string.tips_permission_ok, R.string.tips_permission_cancle);
                        }

                    }
                });

    }
}
