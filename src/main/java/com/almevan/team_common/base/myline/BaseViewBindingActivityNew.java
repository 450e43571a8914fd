/*
 * Base activity that takes its content from a ViewBinding returned by getViewBinding rather than
 * from a layout id. onCreate sets a navigation bar color, keeps the screen on, styles the status
 * bar through StatusBarUtils and locks portrait. It then stores the binding, sets its root as
 * content, calls initView and wires a RelativeLayout with id back to back(). Title bar helpers
 * look up shared ids in that root; a single loading popup is created lazily and reused, and exit
 * implements press-twice-to-quit.
 */
package com.almevan.team_common.base.myline;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.almevan.team_common.R;
import com.almevan.team_common.util.SoftInputUtils;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.UiUtils;
import com.almevan.team_common.util.statusbar.StatusBarUtils;

public abstract class BaseViewBindingActivityNew<Binding extends ViewBinding> extends AppCompatActivity  {


    private RelativeLayout tvLeft;
    private TextView tvMiddle;
    private long exitTime = 0;
    private LoadingPopupView mLoadingPopup;
    private LinearLayout mRootBaseView;
    private View titleView;
    /**
     * Assigned in onCreate before initView, so subclasses can use it there.
     */
    protected Binding mViewBinding;
    public ReloadInterface reloadInterface;

    public interface ReloadInterface{
        void reloadClickListener();
    }

    /**
     * Called once from onCreate; a null result throws when its root is read.
     */
    public abstract Binding getViewBinding();

    public abstract void initView();

    public abstract void back();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent_000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatus();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mViewBinding = getViewBinding();
        setContentView(mViewBinding.getRoot());

        initView();

        // The cast requires the view with id back to be a RelativeLayout when present; any other
        // type throws ClassCastException.
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        if(back!=null){
            // Runs after initView, so it replaces any click listener that initView set on back.
            back.setOnClickListener(v -> back());
        }
    }

    /**
     * 设置statusBar背景颜色
     */
    private void setStatus() {
        setStatus(true);
    }

    private void setStatus(boolean isDarkFont) {
        // Passing true requests dark status bar icons.
        StatusBarUtils.getInstance().setStatusBarMode(this, isDarkFont);
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 and later, a translucent or floating window skips the portrait lock and only
        // logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            Log.v("later", "api 26 全屏横竖屏切换 crash");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoftInputUtils.onTouchOutSide(this);
    }

    protected void exit() {
        // Example: with exitTime at 0, the first press shows the toast and records the time, say
        // 10000. A press at 11500 is within 2000 ms, so UIManager pops its activities and the
        // process exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            UIManager.getInstance().popAllActivity();
            System.exit(0);
        }
    }

    /**
     * No null checks: back (which must be a RelativeLayout), title and ll_view must all exist.
     * Passing show as false hides the whole bar; passing isResultVisible as false hides only back.
     */
    public void initTitleBar(boolean show, boolean isResultVisible, String middle){
        tvLeft = findViewById(R.id.back);
        tvMiddle = findViewById(R.id.title);
        titleView = findViewById(R.id.ll_view);
        if (show){
            if (!isResultVisible){
                tvLeft.setVisibility(View.GONE);
            }else {
                tvLeft.setOnClickListener(v -> back());
            }
            tvMiddle.setText(middle);
        }else {
            titleView.setVisibility(View.GONE);
        }
    }

    protected void setTitle(String title){
        TextView tvTitle = (TextView) findViewById(R.id.title);
        if(tvTitle!=null){
            tvTitle.setText(title);
        }
    }

    protected void backGone(){
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        if(back!=null){
            back.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty txt hides the text but leaves ll_right visible.
     */
    protected void rightVisible(String txt){
        View ll_right = findViewById(R.id.ll_right);
        if(ll_right!=null){
            ll_right.setVisibility(View.VISIBLE);
        }
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        findViewById(R.id.iv_right);
        if(tv_right!=null){
            tv_right.setVisibility(View.VISIBLE);
            if (txt==null||"".equals(txt)){
                tv_right.setVisibility(View.GONE);
            }else {
                tv_right.setText(txt);
            }
        }

    }

    /**
     * color is a resource id resolved through getResources; isClick drives both enabled and
     * clickable on ll_right.
     */
    protected void rightVisible(String txt,int color,boolean isClick){
        View ll_right = findViewById(R.id.ll_right);
        if(ll_right!=null){
            ll_right.setVisibility(View.VISIBLE);
            ll_right.setEnabled(isClick);
            ll_right.setClickable(isClick);
        }
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        if(tv_right!=null){
            tv_right.setTextColor(getResources().getColor(color));
            tv_right.setVisibility(View.VISIBLE);
            if (txt==null||"".equals(txt)){
                tv_right.setVisibility(View.GONE);
            }else {
                tv_right.setText(txt);
            }
        }

    }

    /**
     * ll_right becomes visible even when the icon is hidden with -999.
     */
    protected void rightVisible(int resId){
        View ll_right = findViewById(R.id.ll_right);
        if(ll_right!=null){
            ll_right.setVisibility(View.VISIBLE);
        }
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        if(iv_right!=null){
            // -999 hides the right icon
            if (resId==-999){
                iv_right.setVisibility(View.GONE);
            }else {
                iv_right.setVisibility(View.VISIBLE);
                iv_right.setImageResource(resId);
            }
        }
    }



    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    /**
     * Synchronized on the activity. Only the first call uses msg; later calls re-show the existing
     * popup, and any exception is printed and swallowed.
     */
    public synchronized void showProgressDialog(String msg){
        try {
            if(mLoadingPopup==null){
                mLoadingPopup = (LoadingPopupView) new XPopup.Builder(this).dismissOnBackPressed(false).isLightNavigationBar(true).isViewMode(true).
                        asLoading(msg).show();
            }else {
                mLoadingPopup.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Does nothing before the first showProgressDialog call.
     */
    public synchronized void hideProgressDialog() {
        try {
            if(mLoadingPopup!=null)mLoadingPopup.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
