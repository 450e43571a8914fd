/*
 * Configuration holder for a dialog, filled through its nested Builder and read through public
 * fields. Builder starts with defaults for the title, content, button texts, gravity, colors and
 * text sizes, and each setter returns the builder for chaining. create() copies every builder
 * value into a new DialogHelper, so later builder changes do not reach a helper that already
 * exists.
 */
package com.almevan.team_common.bean;

import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

public class DialogHelper {

    /**
     * Every field is public and non-final, so callers can still change values after create().
     */
    public AppCompatActivity activity;
    public String title;
    public String content;
    public String submitTxt;
    public String cancelTxt;
    public int gravity;
    public int cancelColor;
    public int submitColor;
    public int contentColor;
    public int layout;
    public int automaticDismissTime;
    public String onlookerGroupName;
    public String onlookerGroupFaceUrl;
    public String blendGroupName;
    public String blendGroupFaceUrl;
    public int contentTextSize;
    public int submitTextSize;

    /**
     * Copies each builder field one at a time. A field added to Builder needs a matching line
     * here, or the value is silently dropped.
     */
    public DialogHelper(Builder builder) {
        this.activity = builder.activity;
        this.title = builder.title;
        this.content = builder.content;
        this.submitTxt = builder.submitTxt;
        this.cancelTxt = builder.cancelTxt;
        this.gravity = builder.gravity;
        this.cancelColor = builder.cancelColor;
        this.submitColor = builder.submitColor;
        this.contentColor = builder.contentColor;
        this.layout = builder.layout;
        this.automaticDismissTime = builder.automaticDismissTime;
        this.onlookerGroupName = builder.onlookerGroupName;
        this.onlookerGroupFaceUrl = builder.onlookerGroupFaceUrl;
        this.blendGroupName = builder.blendGroupName;
        this.blendGroupFaceUrl = builder.blendGroupFaceUrl;
        this.contentTextSize = builder.contentTextSize;
        this.submitTextSize = builder.submitTextSize;


    }

    /**
     * Any value not set keeps its default here. Strings get fixed texts, gravity gets
     * CENTER_HORIZONTAL, the three colors are parsed from hex strings, and the text sizes are 14
     * and 17.
     */
    public static class Builder {
        private AppCompatActivity activity;
        private String title = "提示";
        private String content = "";
        private String submitTxt = "确定";
        private String cancelTxt = "取消";
        private int gravity = Gravity.CENTER_HORIZONTAL;
        /**
         * Color.parseColor runs each time a Builder is constructed, turning the hex strings into
         * ARGB ints.
         */
        private int cancelColor = Color.parseColor("#7e7e7e");
        private int submitColor = Color.parseColor("#222222");
        private int contentColor = Color.parseColor("#969696");

        /**
         * When not set, layout and automaticDismissTime stay 0, and the four group name and face
         * URL fields stay null.
         */
        private int layout;

        private int automaticDismissTime;

        private String onlookerGroupName;

        private String onlookerGroupFaceUrl;

        private String blendGroupName;

        private String blendGroupFaceUrl;

        /**
         * Unlike the other builder fields, these two are public, so they can be assigned directly
         * without going through the setters.
         */
        public int contentTextSize = 14;
        public int submitTextSize = 17;

        /**
         * The activity is the only constructor argument, and it is stored as given, including
         * null.
         */
        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitTextSize(int size) {
            this.submitTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSubmitTxt(String submitTxt) {
            this.submitTxt = submitTxt;
            return this;
        }

        public Builder setCancelTxt(String cancelTxt) {
            this.cancelTxt = cancelTxt;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Stores the value in automaticDismissTime, even though the setter name differs from the
         * field.
         */
        public Builder setDismisTime(int time) {
            this.automaticDismissTime = time;
            return this;
        }

        public Builder setOnlookerGroupName(String onlookerGroupName) {
            this.onlookerGroupName = onlookerGroupName;
            return this;
        }

        public Builder setOnlookerGroupFaceUrl(String onlookerGroupFaceUrl) {
            this.onlookerGroupFaceUrl = onlookerGroupFaceUrl;
            return this;
        }

        public Builder setBlendGroupName(String blendGroupName) {
            this.blendGroupName = blendGroupName;
            return this;
        }

        public Builder setBlendGroupFaceUrl(String blendGroupFaceUrl) {
            this.blendGroupFaceUrl = blendGroupFaceUrl;
            return this;
        }

        /**
         * Each call builds a new DialogHelper from the builder's current values, so one builder
         * can produce several helpers.
         */
        public DialogHelper create() {
            return new DialogHelper(this);
        }
    }
}
