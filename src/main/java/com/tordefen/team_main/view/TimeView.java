/*
 * Draws a clock splash: the four digits of the current hour and minute, a two-dot colon between
 * the pairs, and a bitmap below them, all on a white background. Construction reads the time into
 * four TimeBean entries and starts a 300 ms CountDownTimer, whose finish calls startAnimation.
 * That method slides and fades in the last digit over 1500 ms and, 1000 ms later, fades in the
 * bitmap over 500 ms. Animator listeners write distance, alpha and alphaPic and invalidate, and
 * onDraw reads those fields; the OnEndOfJump callback fires when the bitmap fade ends. onPause and
 * onDetachedFromWindow stop the timer, the delayed fade start and any running animators.
 */
package com.tordefen.team_main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_main.R;
import com.tordefen.team_main.bean.TimeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeView extends View {
    /**
     * Measured from the glyph "4" at text size 100; the width spaces the digits and the height is
     * how far the last digit slides.
     */
    private float singleNumWidth, singleNumHeight;
    private TextPaint textPaint;
    private Paint paint;
    private int colorBlack;
    private int colorWhite;
    /**
     * A quarter of the digit height; each colon dot sits this far above or below the colon's
     * centre.
     */
    private float offset;
    /**
     * Current value of the move animator, from 0 to singleNumHeight, added to the last digit's y
     * so it slides down into place.
     */
    private float distance;
    private ValueAnimator valueAnimator, valueAnimatorAlpha, valueAnimatorAlphaPic;
    private static final long ANIM_DUR_TIME = 1500L;
    private static final long ANIM_DUR_SLOGAN = 500L;
    private Rect rect;
    /**
     * Both the side length and the corner radius of each colon dot.
     */
    private static float RADIUS = 8f;
    /**
     * One entry per character of the "HHmm" string, in order; onDraw positions entries only when
     * there are exactly four.
     */
    private List<TimeBean> list;
    private Bitmap bitmap;
    /**
     * Stays false until the animations start, and until then the last digit is not drawn.
     */
    private boolean showLastNum;
    private int alpha;
    /**
     * Latches true once alpha reaches 255; from then on the last digit is drawn at rest and
     * opaque.
     */
    private boolean showAnimAlready;
    private int alphaPic;
    /**
     * Latches true once alphaPic reaches 255; outside a running fade the bitmap is drawn at 255 if
     * this is set and at 0 (invisible) if not.
     */
    private boolean showPicAnimAlready;
    private OnEndOfJump onEndOfJump;
    /**
     * Duration and interval are both 300 ms, so it works as a one-shot delay before the animations
     * start.
     */
    private CountDownTimer timer;
    // The delayed start of the picture fade, kept so that pause and detach can remove it.
    private Runnable picAlphaStarter;

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colours must be set before init(), which copies colorBlack into both paints; before
        // that the field is 0, a fully transparent colour.
        colorBlack = Color.parseColor("#ff000000");
        colorWhite = Color.parseColor("#ffffffff");
        init();
    }

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The text size must be set before initTime(), which measures a glyph with textPaint. The
     * timer starts here, so the delay is counted from construction rather than from attachment to
     * a window.
     */
    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(colorBlack);
        paint.setAntiAlias(true);
        textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(colorBlack);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(100);
        rect = new Rect();
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.splash_log);
        initTime();
        timer = new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.d("valueAnimatorAlphaPic----timer---onTick=" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LogUtil.d("valueAnimatorAlphaPic----timer---onFinish");
                startAnimation();
            }
        };
        timer.start();
    }

    /**
     * Each start method first replaces its own running animator. This method is reached from the
     * timer's onFinish and from onReStart.
     */
    private void startAnimation() {
        startMoveAnimation();
        startAlphaAnimation();
        picAlphaStarter = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("valueAnimatorAlphaPic----timer---postDelayed");
                startPicAlphaAnimation();
            }
        };
        postDelayed(picAlphaStarter, 1000L);
    }

    /**
     * Called once from init(), so the list is appended to and not cleared. For 09:05 the string is
     * "0905" and the entries are "0", "9", "0", "5". If anything here throws, the list can hold
     * fewer than four entries, and onDraw then never assigns positions.
     */
    private void initTime() {
        try {
            if (list == null) {
                list = new ArrayList<>();
            }
            textPaint.getTextBounds("4", 0, 1, rect);
            singleNumWidth = rect.width();
            singleNumHeight = rect.height();
            // For example, a glyph 72 px tall gives an offset of 18, placing the dots 18 px above
            // and below centerY.
            offset = singleNumHeight / 4;
            long time = System.currentTimeMillis();
            SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HHmm");
            String hourMinute = hourMinuteFormat.format(new Date(time));
            list.add(new TimeBean(hourMinute.substring(0, 1)));
            list.add(new TimeBean(hourMinute.substring(1, 2)));
            list.add(new TimeBean(hourMinute.substring(2, 3)));
            list.add(new TimeBean(hourMinute.substring(3, 4)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMoveAnimation() {
        // Only a running animator is cancelled; a finished one is simply replaced.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
        valueAnimator = ValueAnimator.ofFloat(0, singleNumHeight);
        valueAnimator.addUpdateListener(animation -> {
            distance = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.setDuration(ANIM_DUR_TIME);
        valueAnimator.start();
        // Set after start() so the last digit is drawn from the next frame onward.
        showLastNum = true;
    }

    private void startAlphaAnimation() {
        if (valueAnimatorAlpha != null && valueAnimatorAlpha.isRunning()) {
            valueAnimatorAlpha.cancel();
            valueAnimatorAlpha.removeAllUpdateListeners();
            valueAnimatorAlpha.removeAllListeners();
            valueAnimatorAlpha = null;
        }
        // This animator has the same 1500 ms duration as the move animator, so the fade and the
        // slide finish together; ofInt delivers the end value 255 on the final frame, which sets
        // showAnimAlready.
        valueAnimatorAlpha = ValueAnimator.ofInt(0, 255);
        valueAnimatorAlpha.addUpdateListener(animation -> {
            alpha = (int) animation.getAnimatedValue();
            LogUtil.d("splash---alpha===" + alpha);
            if (alpha == 255) {
                showAnimAlready = true;
            }
            invalidate();
        });
        valueAnimatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        valueAnimatorAlpha.setDuration(ANIM_DUR_TIME);
        valueAnimatorAlpha.start();
        showLastNum = true;
    }

    /**
     * Called when the picture fade ends. onPause and onDetachedFromWindow remove the listeners
     * before cancelling that animator, so a fade stopped there does not call end().
     */
    public void setEndOfPlay(OnEndOfJump onEndOfJump) {
        this.onEndOfJump = onEndOfJump;
        invalidate();
    }

    private void startPicAlphaAnimation() {
        if (valueAnimatorAlphaPic != null && valueAnimatorAlphaPic.isRunning()) {
            // Here cancel() runs before removeAllListeners(), so replacing a running fade still
            // fires the old animator's onAnimationEnd and with it end().
            valueAnimatorAlphaPic.cancel();
            valueAnimatorAlphaPic.removeAllUpdateListeners();
            valueAnimatorAlphaPic.removeAllListeners();
            valueAnimatorAlphaPic = null;
        }
        valueAnimatorAlphaPic = ValueAnimator.ofInt(0, 255);
        valueAnimatorAlphaPic.addUpdateListener(animation -> {
            alphaPic = (int) animation.getAnimatedValue();
            LogUtil.d("splash---valueAnimatorAlphaPic---alpha===" + alphaPic);
            if (alphaPic == 255) {
                showPicAnimAlready = true;
            }
            invalidate();
        });
        LogUtil.d("valueAnimatorAlphaPic----come--in");
        valueAnimatorAlphaPic.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtil.d("valueAnimatorAlphaPic----onAnimationEnd");
                if (onEndOfJump != null) {
                    onEndOfJump.end();
                }
            }
        });
        valueAnimatorAlphaPic.setDuration(ANIM_DUR_SLOGAN);
        valueAnimatorAlphaPic.start();
        LogUtil.d("valueAnimatorAlphaPic----start");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(colorWhite);
        // The clock row is centred horizontally and placed at a quarter of the view's height.
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 4f;
        if (centerX != 0) {
            // Positions are assigned only while the first entry's y is still 0 and the width is
            // nonzero, so they are fixed at the first laid-out draw and are not recomputed later.
            // With centerX 540 and a digit width of 50, the x values are 400, 450, 580 and 635,
            // each the left edge of the text.
            if (list != null && list.size() == 4 && list.get(0).getY() == 0) {
                for (int i = 0; i < list.size(); i++) {
                    TimeBean timeBean = list.get(i);
                    if (i == 0) {
                        timeBean.setX(centerX - singleNumWidth * 2 - singleNumWidth / 2 - 15);
                    } else if (i == 1) {
                        timeBean.setX(centerX - singleNumWidth - singleNumWidth / 2 - 15);
                    } else if (i == 2) {
                        timeBean.setX(centerX + singleNumWidth - singleNumWidth / 2 + 15);
                    } else if (i == 3) {
                        timeBean.setX(centerX + singleNumWidth * 2 - singleNumWidth / 2 + 20);
                    }
                    timeBean.setY(centerY);
                }
            }
        }
        // paint is shared with the bitmap draw, which may have left a lower alpha on it from the
        // previous frame.
        paint.setAlpha(255);
        canvas.drawRoundRect(centerX - RADIUS / 2, centerY - offset - RADIUS / 2, centerX + RADIUS / 2
                ,
                centerY - offset + RADIUS / 2, RADIUS, RADIUS, paint);
        canvas.drawRoundRect(centerX - RADIUS / 2, centerY + offset - RADIUS / 2, centerX + RADIUS / 2
                ,
                centerY + offset + RADIUS / 2, RADIUS, RADIUS, paint);

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TimeBean timeBean = list.get(i);
                // With bounds top −72 and bottom 0, y − (bottom+top)/2 is y+36, which puts the
                // baseline 36 px below y and centres the glyph vertically on y.
                textPaint.getTextBounds(timeBean.getNum(), 0, timeBean.getNum().length(),
                        rect);
                // Reset each pass because the last digit may have set a partial alpha in the
                // previous frame.
                textPaint.setAlpha(255);
                // The last digit has three states: not drawn before showLastNum is set, sliding
                // from one digit height above while animating, and at rest once showAnimAlready is
                // set.
                if (i == 3) {
                    if (showAnimAlready) {
                        canvas.drawText(timeBean.getNum(), timeBean.getX(), timeBean.getY() - (rect.bottom + rect.top) / 2f,
                                textPaint);
                    } else {
                        if (showLastNum) {
                            // The fading alpha is applied only while the move animator runs; after
                            // the move stops, the digit is drawn opaque.
                            if (valueAnimator != null && valueAnimator.isRunning()) {
                                textPaint.setAlpha(alpha);
                            }
                            canvas.drawText(timeBean.getNum(), timeBean.getX(), timeBean.getY() - singleNumHeight + distance - (rect.bottom + rect.top) / 2f,
                                    textPaint);
                        }
                    }
                } else {
                    canvas.drawText(timeBean.getNum(), timeBean.getX(), timeBean.getY() - (rect.bottom + rect.top) / 2f,
                            textPaint);
                }
            }
        }
        // The bitmap is null after detach, so it is skipped from then on. It is centred
        // horizontally, with its top 23 px below the bottom of the digit row.
        if (bitmap != null) {
            if (valueAnimatorAlphaPic != null && valueAnimatorAlphaPic.isRunning()) {
                paint.setAlpha(alphaPic);
            } else {
                int alpaValue = showPicAnimAlready ? 255 : 0;
                paint.setAlpha(alpaValue);
            }
            canvas.drawBitmap(bitmap, ((float) getWidth() / 2 - (float) bitmap.getWidth() / 2), ((float)
                            getHeight() / 4 + singleNumHeight + 23)
                    , paint);
        }
    }

    /**
     * The latched flags are not reset here. After a completed first run, the last digit therefore
     * stays drawn at rest, while the bitmap fades again from 0 because a running fade takes
     * precedence over the flag.
     */
    public void onReStart() {
        startAnimation();
    }

    /**
     * Only running animators are cancelled; finished ones stay in their fields. Because the timer
     * is nulled, a later onReStart starts the animations directly.
     */
    public void onPause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        removeCallbacks(picAlphaStarter);
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
        if (valueAnimatorAlpha != null && valueAnimatorAlpha.isRunning()) {
            valueAnimatorAlpha.cancel();
            valueAnimatorAlpha.removeAllUpdateListeners();
            valueAnimatorAlpha.removeAllListeners();
            valueAnimatorAlpha = null;
        }
        if (valueAnimatorAlphaPic != null && valueAnimatorAlphaPic.isRunning()) {
            valueAnimatorAlphaPic.removeAllListeners();
            valueAnimatorAlphaPic.cancel();
            valueAnimatorAlphaPic.removeAllUpdateListeners();
            valueAnimatorAlphaPic = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d("splash---onDetachedFromWindow");
        // Recycling is followed by nulling, so onDraw stops drawing the bitmap and no recycled
        // bitmap is drawn.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        removeCallbacks(picAlphaStarter);
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator = null;
        }
        if (valueAnimatorAlpha != null && valueAnimatorAlpha.isRunning()) {
            valueAnimatorAlpha.cancel();
            valueAnimatorAlpha.removeAllUpdateListeners();
            valueAnimatorAlpha.removeAllListeners();
            valueAnimatorAlpha = null;
        }
        if (valueAnimatorAlphaPic != null && valueAnimatorAlphaPic.isRunning()) {
            valueAnimatorAlphaPic.removeAllListeners();
            valueAnimatorAlphaPic.cancel();
            valueAnimatorAlphaPic.removeAllUpdateListeners();
            valueAnimatorAlphaPic = null;
        }
    }

    /**
     * Its end() is called when the bitmap fade ends.
     */
    public interface OnEndOfJump {
        void end();
    }
}
