/*
 * Holds fixed integer resource IDs for ad and notification layouts and for the views inside them;
 * the AdMob native ad classes use these in place of generated resource IDs. The numbers are
 * written in by hand, so each must equal the ID the app's build gives the same resource, or
 * inflate and findViewById will get the wrong resource or none.
 */
package com.torbelio.res;

public final class AppResources {

    /**
     * Layout IDs; the native ad loader passes two of them to LayoutInflater.inflate.
     */
    public static final class Layout {

        public static final int view_admob_ad_content=0x7f0b0053;
        public static final int view_admob_ad_install=0x7f0b0054;
        /**
         * Default native ad layout inflated by NativeAdLoadedListener for any model other than
         * AD_MODEL_LIGHT_BIG.
         */
        public static final int view_admob_ad_unified1=0x7f0b0055;
        /**
         * Chosen only when the host's ad model is AD_MODEL_LIGHT_BIG.
         */
        public static final int view_admob_ad_unified_big=0x7f0b0056;
        public static final int view_fb_ad_banner=0x7f0b0057;
        public static final int view_fb_ad_big=0x7f0b0058;
        public static final int view_fb_ad_larget=0x7f0b0059;
        public static final int view_fb_ad_light_big=0x7f0b005a;
        public static final int view_fb_ad_light_middle=0x7f0b005b;
        public static final int view_fb_ad_middle=0x7f0b005c;

        /**
         * Notification layout IDs; they share this class with the ad layouts, so no two entries in
         * Layout may hold the same number, or inflating one would load the other.
         */
        public static final int notification_action=0x7f0b003f;
        public static final int notification_action_tombstone=0x7f0b0040;
        public static final int notification_media_action=0x7f0b0041;
        public static final int notification_media_cancel_action=0x7f0b0042;
        public static final int notification_template_big_media=0x7f0b0043;
        public static final int notification_template_big_media_custom=0x7f0b0044;
        public static final int notification_template_big_media_narrow=0x7f0b0045;
        public static final int notification_template_big_media_narrow_custom=0x7f0b0046;
        public static final int notification_template_custom_big=0x7f0b0047;
        public static final int notification_template_icon_group=0x7f0b0048;
        public static final int notification_template_lines_media=0x7f0b0049;
        public static final int notification_template_media=0x7f0b004a;
        public static final int notification_template_media_custom=0x7f0b004b;
        public static final int notification_template_part_chronometer=0x7f0b004c;
        public static final int notification_template_part_time=0x7f0b004d;

    }
    /**
     * View IDs looked up inside inflated layouts with findViewById; a wrong value makes the lookup
     * return null or another view.
     */
    public static final class Id {

        /**
         * Notification and ad view IDs are mixed without grouping; their order here has no effect,
         * only each name's value matters.
         */
        public static final int cancel_action=0x7f090038;
        public static final int end_padder=0x7f090061;
        public static final int icon=0x7f090075;
        public static final int icon_group=0x7f090076;
        public static final int info=0x7f090085;
        public static final int italic=0x7f090086;
        public static final int forever=0x7f09006f;
        public static final int chronometer=0x7f09003f;
        public static final int right_icon=0x7f0900bd;
        public static final int right_side=0x7f0900be;
        public static final int tv_content_headline=0x7f090108;
        public static final int tv_content_body=0x7f090107;
        /**
         * populateView casts the view with this ID to TextView and writes the ad body into it, so
         * the layout's view with this ID must be a TextView.
         */
        public static final int ad_body=0x7f09001c;
        public static final int view_light=0x7f090120;
        public static final int ad_advertiser=0x7f09001a;
        public static final int ad_price=0x7f090021;
        public static final int ad_store=0x7f090023;
        public static final int blocking=0x7f09002d;
        public static final int ad_app_icon=0x7f09001b;
        public static final int ad_choices_container=0x7f09001e;
        public static final int async=0x7f090028;
        public static final int ad_media=0x7f090020;
        public static final int im_content_logo=0x7f09007b;
        public static final int lv_content_ad=0x7f090093;
        public static final int normal=0x7f0900aa;
        public static final int text=0x7f0900eb;
        /**
         * Same contract as ad_body, for the headline: populateView casts it to TextView before
         * setting the text.
         */
        public static final int ad_headline=0x7f09001f;
        public static final int text2=0x7f0900ec;
        public static final int title=0x7f0900f4;
        public static final int action0=0x7f090006;
        public static final int ad_call_to_action=0x7f09001d;
        public static final int action_image=0x7f090011;
        public static final int ad_stars=0x7f090022;
        public static final int action_divider=0x7f090010;
        public static final int media_actions=0x7f09009c;
        public static final int btn_content_action=0x7f090031;
        public static final int fl_content_action=0x7f09006e;
        public static final int im_content_ad=0x7f09007a;
        public static final int line1=0x7f09008a;
        public static final int status_bar_latest_event_content=0x7f0900e6;
        public static final int time=0x7f0900f3;
        public static final int line3=0x7f09008b;
        public static final int notification_background=0x7f0900ab;
        public static final int notification_main_column=0x7f0900ac;
        public static final int notification_main_column_container=0x7f0900ad;
        public static final int action_text=0x7f090017;
        public static final int actions=0x7f090018;
        public static final int action_container=0x7f09000e;

    }

}
