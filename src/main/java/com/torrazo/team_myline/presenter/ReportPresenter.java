/*
 * Relays a report screen's requests to ReportImpl and sends the results back to the view. The
 * presenter passes itself to ReportImpl as the listener. Requests for report submission, OSS
 * access and the picture list go out through impl, and every result comes back through the on…
 * methods. Those methods forward to mView only while it is set. removeView cancels ReportImpl's
 * OSS task and drops the view, and any callback that arrives later is then ignored.
 */
package com.torrazo.team_myline.presenter;

import android.content.Context;

import com.torrazo.team_myline.contract.ReportContract;
import com.torrazo.team_myline.model.ReportImpl;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;

public class ReportPresenter extends BasePresenterNew<ReportContract.IView>
        implements ReportContract.IModel, ReportContract.IListener {

    /**
     * Created once in the constructor with this presenter as its callback target; the null checks
     * below guard every call made on it.
     */
    private ReportImpl impl;

    public ReportPresenter(ReportContract.IView iView) {
        super(iView);
        impl = new ReportImpl(this);
    }

    @Override
    protected void removeView() {
        // Cancel ReportImpl's OSS task first, then clear mView; a callback still arriving
        // afterwards finds mView null and does nothing.
        if (impl != null) {
            impl.ossAsyncTaskCancel();
        }
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestReport(Object obj) {
        if (impl != null) {
            impl.requestReport(obj);
        }
    }

    @Override
    public void onReportSuccess() {
        if (mView != null) {
            mView.onReportSuccess();
        }
    }

    @Override
    public void onReportError(BaseResponse error) {
        if (mView != null) {
            mView.onReportError(error);
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        if (impl != null) {
            impl.requestOssAccess(context);
        }
    }

    @Override
    public void requestPictureList(Object reportPictureList) {
        if (impl != null) {
            impl.requestPictureList(reportPictureList);
        }
    }

    @Override
    public void onUpLoadFileProgress(Object obj) {
        if (mView != null) {
            mView.onUpLoadFileProgress(obj);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object obj) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(obj);
        }
    }

    @Override
    public void onUpLoadFileFailure(Object obj) {
        if (mView != null) {
            mView.onUpLoadFileFailure(obj);
        }
    }

    @Override
    public void onOssAccess(boolean isOssAccess) {
        if (mView != null) {
            mView.onOssAccess(isOssAccess);
        }
    }
}
