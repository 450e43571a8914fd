package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130903200;
        public static final int cardCornerRadius = 2130903201;
        public static final int cardElevation = 2130903202;
        public static final int cardMaxElevation = 2130903204;
        public static final int cardPreventCornerOverlap = 2130903205;
        public static final int cardUseCompatPadding = 2130903206;
        public static final int cardViewStyle = 2130903207;
        public static final int contentPadding = 2130903323;
        public static final int contentPaddingBottom = 2130903324;
        public static final int contentPaddingLeft = 2130903326;
        public static final int contentPaddingRight = 2130903327;
        public static final int contentPaddingTop = 2130903329;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034185;
        public static final int cardview_light_background = 2131034186;
        public static final int cardview_shadow_end_color = 2131034187;
        public static final int cardview_shadow_start_color = 2131034188;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099753;
        public static final int cardview_default_elevation = 2131099754;
        public static final int cardview_default_radius = 2131099755;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131820566;
        public static final int CardView = 2131820786;
        public static final int CardView_Dark = 2131820787;
        public static final int CardView_Light = 2131820788;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {16843071, 16843072, 2130903200, 2130903201, 2130903202, 2130903204, 2130903205, 2130903206, 2130903323, 2130903324, 2130903326, 2130903327, 2130903329};

        private styleable() {
        }
    }
}
