package net.syrinex.android.thmtools;

public final class R {
    public static final class anim {
        public static final int close_main=0x7f040000;
        public static final int close_next=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int fade_out=0x7f040003;
        public static final int loading_animation=0x7f040004;
        public static final int open_main=0x7f040005;
        public static final int open_next=0x7f040006;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ask_for_aval=0x7f020000;
        public static final int button_shape=0x7f020001;
        public static final int button_shape_white1=0x7f020002;
        public static final int button_shape_white2=0x7f020003;
        public static final int button_shape_white3=0x7f020004;
        public static final int button_shape_white4=0x7f020005;
        public static final int call=0x7f020006;
        public static final int category1_hdpi=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int ic_launcher_logo=0x7f020009;
        public static final int list_item_bg_pressed=0x7f02000a;
        public static final int loading1=0x7f02000b;
        public static final int loading2=0x7f02000c;
        public static final int loading3=0x7f02000d;
        public static final int loading4=0x7f02000e;
        public static final int loading5=0x7f02000f;
        public static final int loading6=0x7f020010;
        public static final int loading7=0x7f020011;
        public static final int loading8=0x7f020012;
        public static final int loading9=0x7f020013;
        public static final int logo=0x7f020014;
        public static final int mail1=0x7f020015;
        public static final int msg=0x7f020016;
        public static final int our_philosophy=0x7f020017;
        public static final int plainwhite=0x7f020018;
        public static final int share=0x7f020019;
        public static final int sms=0x7f02001a;
        public static final int splash_screen=0x7f02001b;
        public static final int telephone=0x7f02001c;
        public static final int visiting_card=0x7f02001d;
        public static final int whatsapp=0x7f02001e;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f090055;
        public static final int ScrollviewLinearLayout=0x7f090056;
        public static final int action_settings=0x7f09005b;
        public static final int ask_avail=0x7f09005a;
        public static final int btnAddContact=0x7f09002f;
        public static final int btnBuy=0x7f090030;
        public static final int btnCall=0x7f090043;
        public static final int btnMoreInfo=0x7f090058;
        public static final int btnMsg=0x7f090041;
        public static final int btnSell=0x7f090031;
        public static final int btnWatsapp=0x7f090042;
        public static final int btn_close_popup=0x7f09004c;
        public static final int btnemail=0x7f090044;
        public static final int catGrid=0x7f090004;
        public static final int categoryBtn=0x7f09000a;
        public static final int categoryBtn1=0x7f090012;
        public static final int categoryBtn2=0x7f090015;
        public static final int categoryBtn3=0x7f090018;
        public static final int categoryBtn4=0x7f09001b;
        public static final int deluxecut=0x7f090025;
        public static final int design=0x7f090045;
        public static final int design1=0x7f090046;
        public static final int design2=0x7f090047;
        public static final int design3=0x7f090048;
        public static final int design4=0x7f090049;
        public static final int design5=0x7f09004a;
        public static final int hsco=0x7f090036;
        public static final int imgContent1=0x7f090013;
        public static final int imgContent2=0x7f090016;
        public static final int imgContent3=0x7f090019;
        public static final int imgContent4=0x7f09001c;
        public static final int imgvisitingcard=0x7f09002e;
        public static final int itemTxt=0x7f09000e;
        public static final int itemcodeTxt=0x7f09001f;
        public static final int l1=0x7f090011;
        public static final int l2=0x7f090014;
        public static final int l3=0x7f090017;
        public static final int l4=0x7f09001a;
        public static final int lLayout=0x7f090005;
        public static final int layouForItemDetals=0x7f09000d;
        public static final int layouForItemDetals2=0x7f09002d;
        public static final int layoutForFragment=0x7f090057;
        public static final int layoutForFragmentHeader=0x7f090026;
        public static final int list=0x7f09002c;
        public static final int list_image=0x7f090033;
        public static final int list_title=0x7f090034;
        public static final int ll_scrollable_table=0x7f090027;
        public static final int loadImage=0x7f090002;
        public static final int loadImage1=0x7f090001;
        public static final int mainLayout=0x7f090003;
        public static final int maintable=0x7f09002a;
        public static final int maintableForHeader=0x7f090028;
        public static final int maintableForHeader2=0x7f09001d;
        public static final int navTxt=0x7f09000c;
        public static final int notesContent=0x7f09004e;
        public static final int parentScrollView=0x7f09001e;
        public static final int pcode=0x7f090035;
        public static final int pic1=0x7f09000f;
        public static final int pic2=0x7f090022;
        public static final int pic3=0x7f090024;
        public static final int picLayout=0x7f090020;
        public static final int popup_element=0x7f09004b;
        public static final int popup_element1=0x7f09004d;
        public static final int rLayout=0x7f090009;
        public static final int relativeForLoading=0x7f090000;
        public static final int share=0x7f090059;
        public static final int splash=0x7f090051;
        public static final int splashActivity=0x7f090050;
        public static final int stdcut=0x7f090021;
        public static final int subcatGrid=0x7f090054;
        public static final int subcategoryBtn=0x7f090052;
        public static final int supreme=0x7f090023;
        public static final int table1ScrollView=0x7f090029;
        public static final int threadringContent=0x7f09004f;
        public static final int thumbnail=0x7f090032;
        public static final int title=0x7f09000b;
        public static final int title1=0x7f090053;
        public static final int txtContent=0x7f090007;
        public static final int txtContent1=0x7f090008;
        public static final int txtContent11=0x7f090010;
        public static final int txtContent2=0x7f09003a;
        public static final int txtContent3=0x7f09003c;
        public static final int txtContent4=0x7f09003e;
        public static final int txtContent5=0x7f090040;
        public static final int txtTitle=0x7f090006;
        public static final int txtTitle1=0x7f090038;
        public static final int txtTitle2=0x7f090039;
        public static final int txtTitle3=0x7f09003b;
        public static final int txtTitle4=0x7f09003d;
        public static final int txtTitle5=0x7f09003f;
        public static final int txtfirst=0x7f090037;
        public static final int txthsco=0x7f09002b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int blank=0x7f030001;
        public static final int buy_activity=0x7f030002;
        public static final int carbide_form_tools=0x7f030003;
        public static final int category_template=0x7f030004;
        public static final int drill_terminology=0x7f030005;
        public static final int installation=0x7f030006;
        public static final int item_details_carbide_burs=0x7f030007;
        public static final int item_details_for_cat6=0x7f030008;
        public static final int item_list=0x7f030009;
        public static final int itemdetails_activity=0x7f03000a;
        public static final int lets_sync=0x7f03000b;
        public static final int list_row_template=0x7f03000c;
        public static final int listrow_template_hsco=0x7f03000d;
        public static final int our_philosophy=0x7f03000e;
        public static final int reach_us=0x7f03000f;
        public static final int screen_popup=0x7f030010;
        public static final int screen_popup_for_master=0x7f030011;
        public static final int sell_activity=0x7f030012;
        public static final int splash_screen=0x7f030013;
        public static final int sub_category_template=0x7f030014;
        public static final int subcat=0x7f030015;
        public static final int table1=0x7f030016;
        public static final int thread_gauge_activity=0x7f030017;
    }
    public static final class menu {
        public static final int activity_main_actions=0x7f080000;
        public static final int main=0x7f080001;
        public static final int only_share_on_actiobar=0x7f080002;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int reachUs=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
