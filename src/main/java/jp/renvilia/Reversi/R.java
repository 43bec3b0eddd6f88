package jp.renvilia.Reversi;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int buttonSize = 0x7f010006;
        public static final int circleCrop = 0x7f010005;
        public static final int colorScheme = 0x7f010007;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;
        public static final int scopeUris = 0x7f010008;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f070010;
        public static final int common_google_signin_btn_text_dark_default = 0x7f070000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070003;
        public static final int common_google_signin_btn_text_light = 0x7f070011;
        public static final int common_google_signin_btn_text_light_default = 0x7f070004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f070005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f070007;
        public static final int common_plus_signin_btn_text_dark = 0x7f070012;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f070008;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f070009;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f07000a;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f07000b;
        public static final int common_plus_signin_btn_text_light = 0x7f070013;
        public static final int common_plus_signin_btn_text_light_default = 0x7f07000c;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f07000d;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f07000e;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f07000f;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int black=0x7f020001;
        public static final int button1=0x7f020002;
        public static final int button2=0x7f020003;
        public static final int canblock=0x7f020004;
        public static final int common_full_open_on_phone=0x7f020005;
        public static final int common_google_signin_btn_icon_dark=0x7f020006;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020007;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020008;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020009;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f02000a;
        public static final int common_google_signin_btn_icon_light=0x7f02000b;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f02000c;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02000d;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000e;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02000f;
        public static final int common_google_signin_btn_text_dark=0x7f020010;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020011;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020012;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020013;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020014;
        public static final int common_google_signin_btn_text_light=0x7f020015;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020016;
        public static final int common_google_signin_btn_text_light_focused=0x7f020017;
        public static final int common_google_signin_btn_text_light_normal=0x7f020018;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020019;
        public static final int common_ic_googleplayservices=0x7f02001a;
        public static final int common_plus_signin_btn_icon_dark=0x7f02001b;
        public static final int common_plus_signin_btn_icon_dark_disabled=0x7f02001c;
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f02001d;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f02001e;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02001f;
        public static final int common_plus_signin_btn_icon_light=0x7f020020;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f020021;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f020022;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f020023;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f020024;
        public static final int common_plus_signin_btn_text_dark=0x7f020025;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f020026;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f020027;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f020028;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f020029;
        public static final int common_plus_signin_btn_text_light=0x7f02002a;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f02002b;
        public static final int common_plus_signin_btn_text_light_focused=0x7f02002c;
        public static final int common_plus_signin_btn_text_light_normal=0x7f02002d;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f02002e;
        public static final int eyel=0x7f02002f;
        public static final int eyer=0x7f020030;
        public static final int feelexcl=0x7f020031;
        public static final int feelexcr=0x7f020032;
        public static final int feelheal=0x7f020033;
        public static final int feelhear=0x7f020034;
        public static final int feelhirl=0x7f020035;
        public static final int feelhirr=0x7f020036;
        public static final int feelmusic=0x7f020037;
        public static final int feelquel=0x7f020038;
        public static final int feelquer=0x7f020039;
        public static final int greenblock=0x7f02003a;
        public static final int hikari=0x7f02003b;
        public static final int ic_launcher=0x7f02003c;
        public static final int iset=0x7f02003d;
        public static final int kakuteiblock=0x7f02003e;
        public static final int logodraw=0x7f02003f;
        public static final int logolose=0x7f020040;
        public static final int logopass=0x7f020041;
        public static final int logowin=0x7f020042;
        public static final int n0=0x7f020043;
        public static final int n1=0x7f020044;
        public static final int n2=0x7f020045;
        public static final int n3=0x7f020046;
        public static final int n4=0x7f020047;
        public static final int n5=0x7f020048;
        public static final int n6=0x7f020049;
        public static final int n7=0x7f02004a;
        public static final int n8=0x7f02004b;
        public static final int n9=0x7f02004c;
        public static final int queenl=0x7f02004d;
        public static final int queenr=0x7f02004e;
        public static final int s010=0x7f02004f;
        public static final int s015=0x7f020050;
        public static final int s020=0x7f020051;
        public static final int s030=0x7f020052;
        public static final int s040=0x7f020053;
        public static final int s050=0x7f020054;
        public static final int s060=0x7f020055;
        public static final int s070=0x7f020056;
        public static final int s080=0x7f020057;
        public static final int s090=0x7f020058;
        public static final int s100=0x7f020059;
        public static final int s110=0x7f02005a;
        public static final int s120=0x7f02005b;
        public static final int s130=0x7f02005c;
        public static final int s140=0x7f02005d;
        public static final int s150=0x7f02005e;
        public static final int s160=0x7f02005f;
        public static final int s170=0x7f020060;
        public static final int s180=0x7f020061;
        public static final int sil001l=0x7f020062;
        public static final int sil001r=0x7f020063;
        public static final int sil002l=0x7f020064;
        public static final int sil002r=0x7f020065;
        public static final int sil003l=0x7f020066;
        public static final int sil003r=0x7f020067;
        public static final int sil004l=0x7f020068;
        public static final int sil004r=0x7f020069;
        public static final int sil005l=0x7f02006a;
        public static final int sil005r=0x7f02006b;
        public static final int sil006l=0x7f02006c;
        public static final int sil006r=0x7f02006d;
        public static final int sil007l=0x7f02006e;
        public static final int sil007r=0x7f02006f;
        public static final int sil008l=0x7f020070;
        public static final int sil008r=0x7f020071;
        public static final int sil009l=0x7f020072;
        public static final int sil009r=0x7f020073;
        public static final int sil010l=0x7f020074;
        public static final int sil010r=0x7f020075;
        public static final int sil012l=0x7f020076;
        public static final int sil012r=0x7f020077;
        public static final int sil015l=0x7f020078;
        public static final int sil015r=0x7f020079;
        public static final int sil016l=0x7f02007a;
        public static final int sil016r=0x7f02007b;
        public static final int sil018l=0x7f02007c;
        public static final int sil018r=0x7f02007d;
        public static final int sil019l=0x7f02007e;
        public static final int sil019r=0x7f02007f;
        public static final int sil021l=0x7f020080;
        public static final int sil021r=0x7f020081;
        public static final int sil023l=0x7f020082;
        public static final int sil023r=0x7f020083;
        public static final int sil024l=0x7f020084;
        public static final int sil024r=0x7f020085;
        public static final int silnal=0x7f020086;
        public static final int silnar=0x7f020087;
        public static final int title=0x7f020088;
        public static final int titlequeen=0x7f020089;
        public static final int waku1=0x7f02008a;
        public static final int waku2=0x7f02008b;
        public static final int waku3=0x7f02008c;
        public static final int waku4=0x7f02008d;
        public static final int white=0x7f02008e;
        public static final int wood=0x7f02008f;
    }
    public static final class id {
        public static final int Layout01=0x7f0a0009;
        public static final int ScrollView01=0x7f0a000c;
        public static final int SurfaceScreen01=0x7f0a000a;
        public static final int action_settings=0x7f0a001d;
        public static final int adjust_height=0x7f0a0000;
        public static final int adjust_width=0x7f0a0001;
        public static final int auto=0x7f0a0006;
        public static final int dark=0x7f0a0007;
        public static final int icon_only=0x7f0a0003;
        public static final int light=0x7f0a0008;
        public static final int linearLayoutAdmob=0x7f0a000b;
        public static final int none=0x7f0a0002;
        public static final int radioButton10=0x7f0a001b;
        public static final int radioButton5=0x7f0a0014;
        public static final int radioButton6=0x7f0a0013;
        public static final int radioButton7=0x7f0a0018;
        public static final int radioButton8=0x7f0a0017;
        public static final int radioButton9=0x7f0a001c;
        public static final int radiogroup2=0x7f0a0012;
        public static final int radiogroup3=0x7f0a0016;
        public static final int radiogroup4=0x7f0a001a;
        public static final int spinner1=0x7f0a0010;
        public static final int spinner2=0x7f0a000e;
        public static final int standard=0x7f0a0004;
        public static final int textView4=0x7f0a000f;
        public static final int textView5=0x7f0a000d;
        public static final int textView6=0x7f0a0011;
        public static final int textView7=0x7f0a0015;
        public static final int textView8=0x7f0a0019;
        public static final int wide=0x7f0a0005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int detail=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int stones00=0x7f040000;
        public static final int stones01=0x7f040001;
        public static final int stones02=0x7f040002;
        public static final int stones03=0x7f040003;
        public static final int stones04=0x7f040004;
        public static final int stones05=0x7f040005;
        public static final int stones06=0x7f040006;
        public static final int stones07=0x7f040007;
        public static final int stones08=0x7f040008;
        public static final int stones09=0x7f040009;
        public static final int stones10=0x7f04000a;
        public static final int stones11=0x7f04000b;
        public static final int stones12=0x7f04000c;
        public static final int stones13=0x7f04000d;
        public static final int stones14=0x7f04000e;
        public static final int stones15=0x7f04000f;
        public static final int stones16=0x7f040010;
        public static final int stones17=0x7f040011;
        public static final int stones18=0x7f040012;
        public static final int stones19=0x7f040013;
        public static final int stones20=0x7f040014;
        public static final int stones21=0x7f040015;
        public static final int stones22=0x7f040016;
        public static final int stones23=0x7f040017;
        public static final int stones24=0x7f040018;
        public static final int stones25=0x7f040019;
        public static final int stones26=0x7f04001a;
        public static final int stones27=0x7f04001b;
        public static final int stones28=0x7f04001c;
        public static final int stones29=0x7f04001d;
        public static final int stones30=0x7f04001e;
        public static final int stones31=0x7f04001f;
        public static final int stones32=0x7f040020;
        public static final int stones33=0x7f040021;
        public static final int stones34=0x7f040022;
        public static final int stones35=0x7f040023;
        public static final int stones36=0x7f040024;
        public static final int stones37=0x7f040025;
        public static final int stones38=0x7f040026;
        public static final int stones39=0x7f040027;
        public static final int stones40=0x7f040028;
        public static final int stones41=0x7f040029;
        public static final int stones42=0x7f04002a;
        public static final int stones43=0x7f04002b;
        public static final int stones44=0x7f04002c;
        public static final int stones45=0x7f04002d;
        public static final int stones46=0x7f04002e;
        public static final int stones47=0x7f04002f;
        public static final int stones48=0x7f040030;
        public static final int stones49=0x7f040031;
        public static final int stones50=0x7f040032;
        public static final int stones51=0x7f040033;
        public static final int stones52=0x7f040034;
        public static final int stones53=0x7f040035;
        public static final int stones54=0x7f040036;
        public static final int stones55=0x7f040037;
        public static final int stones56=0x7f040038;
        public static final int stones57=0x7f040039;
        public static final int stones58=0x7f04003a;
        public static final int stones59=0x7f04003b;
        public static final int stones60=0x7f04003c;
        public static final int stones61=0x7f04003d;
        public static final int stones62=0x7f04003e;
        public static final int stones63=0x7f04003f;
        public static final int stoneswhite001=0x7f040040;
        public static final int stoneswhite002=0x7f040041;
    }
    public static final class string {
        /**  黒選択時の文字列
         */
        public static final int Black=0x7f050014;
        /**  プレイヤー「B」（黒）の場合の文字列
         */
        public static final int Black_Player=0x7f050015;
        public static final int First_Move=0x7f050016;
        public static final int Hide=0x7f050017;
        public static final int action_settings=0x7f05002b;
        public static final int app_name=0x7f05002c;
        public static final int common_google_play_services_enable_button=0x7f050000;
        public static final int common_google_play_services_enable_text=0x7f050001;
        public static final int common_google_play_services_enable_title=0x7f050002;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050004;
        public static final int common_google_play_services_install_text_tablet=0x7f050005;
        public static final int common_google_play_services_install_title=0x7f050006;
        public static final int common_google_play_services_notification_ticker=0x7f050007;
        public static final int common_google_play_services_unknown_issue=0x7f050008;
        public static final int common_google_play_services_unsupported_text=0x7f050009;
        public static final int common_google_play_services_unsupported_title=0x7f05000a;
        public static final int common_google_play_services_update_button=0x7f05000b;
        public static final int common_google_play_services_update_text=0x7f05000c;
        public static final int common_google_play_services_update_title=0x7f05000d;
        public static final int common_google_play_services_updating_text=0x7f05000e;
        public static final int common_google_play_services_updating_title=0x7f05000f;
        public static final int common_google_play_services_wear_update_text=0x7f050010;
        public static final int common_open_on_phone=0x7f050011;
        public static final int common_signin_button_text=0x7f050012;
        public static final int common_signin_button_text_long=0x7f050013;
        public static final int create_calendar_message=0x7f050030;
        public static final int create_calendar_title=0x7f050031;
        public static final int decline=0x7f050032;
        public static final int hello_world=0x7f05002d;
        public static final int initialize=0x7f05002e;
        /**  OFF選択時の文字列
         */
        public static final int OFF=0x7f05001c;
        /**  ON選択時の文字列
         */
        public static final int ON=0x7f05001d;
        public static final int MsgBackToTitle=0x7f050018;
        public static final int New_Game=0x7f05001a;
        public static final int No=0x7f05001b;
        public static final int Ok=0x7f05001e;
        public static final int Player=0x7f050020;
        public static final int Settings=0x7f050021;
        public static final int Show=0x7f050022;
        public static final int Undo=0x7f050026;
        public static final int White_Player=0x7f050029;
        public static final int Yes=0x7f05002a;
        public static final int MsgCanQueen=0x7f050019;
        public static final int accept=0x7f05002f;
        public static final int Tsuyoshi=0x7f050025;
        public static final int Play=0x7f05001f;
        public static final int Vibrator=0x7f050027;
        public static final int White=0x7f050028;
        public static final int store_picture_message=0x7f050033;
        public static final int store_picture_title=0x7f050034;
        public static final int Show_legal_moves=0x7f050024;
        public static final int Show_last_move=0x7f050023;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        /**
            Application theme.
         */
        public static final int AppTheme=0x7f060001;
        public static final int Theme_IAPTheme=0x7f060002;
    }
    public static final class styleable {
        /** 
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #AdsAttrs_adSize jp.renvilia.Reversi:adSize}</code></td><td></td></tr>
         <tr><td><code>{@link #AdsAttrs_adSizes jp.renvilia.Reversi:adSizes}</code></td><td></td></tr>
         <tr><td><code>{@link #AdsAttrs_adUnitId jp.renvilia.Reversi:adUnitId}</code></td><td></td></tr>
         </table>
         @see #AdsAttrs_adSize
         @see #AdsAttrs_adSizes
         @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name jp.renvilia.Reversi:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name jp.renvilia.Reversi:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name jp.renvilia.Reversi:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a LoadingImageView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #LoadingImageView_circleCrop jp.renvilia.Reversi:circleCrop}</code></td><td></td></tr>
         <tr><td><code>{@link #LoadingImageView_imageAspectRatio jp.renvilia.Reversi:imageAspectRatio}</code></td><td></td></tr>
         <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust jp.renvilia.Reversi:imageAspectRatioAdjust}</code></td><td></td></tr>
         </table>
         @see #LoadingImageView_circleCrop
         @see #LoadingImageView_imageAspectRatio
         @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name jp.renvilia.Reversi:circleCrop
        */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name jp.renvilia.Reversi:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name jp.renvilia.Reversi:imageAspectRatioAdjust
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** Attributes that can be used with a SignInButton.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SignInButton_buttonSize jp.renvilia.Reversi:buttonSize}</code></td><td></td></tr>
         <tr><td><code>{@link #SignInButton_colorScheme jp.renvilia.Reversi:colorScheme}</code></td><td></td></tr>
         <tr><td><code>{@link #SignInButton_scopeUris jp.renvilia.Reversi:scopeUris}</code></td><td></td></tr>
         </table>
         @see #SignInButton_buttonSize
         @see #SignInButton_colorScheme
         @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name jp.renvilia.Reversi:buttonSize
        */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name jp.renvilia.Reversi:colorScheme
        */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link jp.renvilia.Reversi.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name jp.renvilia.Reversi:scopeUris
        */
        public static final int SignInButton_scopeUris = 2;
    };
}
