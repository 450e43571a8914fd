/*
 * A crop screen that takes an image Uri from the "data" extra, loads it as a bitmap, and shows it
 * in a ClipViewLayout using the "cropType" extra. When "type" is 1, the bitmap is first rotated by
 * the "degree" extra. Confirming writes the clipped bitmap to a file named picName and finishes
 * with "isUser" true and "image_name". Cancelling, or failing to load the image, finishes with
 * "isUser" false. The result carries the launching Intent itself, so every extra the caller sent
 * comes back along with the added ones.
 */
package com.almevan.team_common.clipImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almevan.team_common.R;
import com.almevan.team_common.util.BitmapUtil;
import com.almevan.team_common.widget.ClipViewLayout;

public class MaskClipImageActivity extends AppCompatActivity implements View.OnClickListener {
    private ClipViewLayout mClipView;
    private TextView mCancelClipTv;
    private TextView mStartClipTv;
    /**
     * Built once when the activity object is created, for example "pic_" plus the current millis
     * plus ".jpg", so every clip from this instance overwrites the same name.
     */
    private String picName = "pic_" + System.currentTimeMillis() + ".jpg";
    private Uri imgStrUri;
    private int mPhotoType;//1 时按角度旋转图片
    /**
     * Passed as the resultCode of setResult, not as a request code, so the caller sees 3 instead
     * of RESULT_OK.
     */
    private static final int CROP_CODE = 3;
    /**
     * Kept so that onClick can add its extras to the same Intent that is returned as the result.
     */
    private Intent intent;
    private int mDegree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mask_clip_image);
        init();
    }

    private void init() {
        mCancelClipTv = findViewById(R.id.cancel_clip_tv);
        mStartClipTv = findViewById(R.id.start_clip_tv);
        mClipView = (ClipViewLayout) findViewById(R.id.clip_view);
        mCancelClipTv.setOnClickListener(this);
        mStartClipTv.setOnClickListener(this);


        intent = getIntent();
        mPhotoType = intent.getIntExtra("type", 0);
        imgStrUri = intent.getParcelableExtra("data");
        mDegree = intent.getIntExtra("degree", 0);
        int cropType = intent.getIntExtra("cropType", 0);
        mClipView.setClipType(cropType);

        // An empty Uri string ends setup here, leaving the clip view with no bitmap while the
        // activity stays open.
        if (TextUtils.isEmpty(imgStrUri.toString())) return;

        Bitmap bitmap = null;
        // Catching Throwable also covers errors such as running out of memory on a large image;
        // any of them leaves bitmap null and takes the early-finish path below.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgStrUri);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            intent.putExtra("isUser", false);
            setResult(CROP_CODE, intent);
            finish();
            return;
        }
        // With type 1 and degree 90, the view gets the rotated copy; with any other type the
        // degree is ignored.
        if (1 == mPhotoType) {
            Bitmap bBitmap = BitmapUtil.rotateBitmapByDegree(bitmap, mDegree);
            mClipView.setBitmap(bBitmap);
        } else {
            mClipView.setBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cancel_clip_tv) {
            intent.putExtra("isUser", false);
            setResult(CROP_CODE, intent);
            finish();
        } else if (viewId == R.id.start_clip_tv) {
            // The file is written before the result is set, so the caller can open it by
            // image_name as soon as it gets the result.
            BitmapUtil.BitmapToFile(mClipView.clip(), this, picName);
            intent.putExtra("isUser", true);
            intent.putExtra("image_name", picName);
            intent.putExtra("type", mPhotoType);
            setResult(CROP_CODE, intent);
            finish();
        }
    }
}
