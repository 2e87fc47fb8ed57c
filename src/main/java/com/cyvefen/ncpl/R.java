package com.cyvefen.ncpl;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ab1=0x7f020000;
        public static final int ab2=0x7f020001;
        public static final int ab3=0x7f020002;
        public static final int ab4=0x7f020003;
        public static final int ab5=0x7f020004;
        public static final int ab6=0x7f020005;
        public static final int ab7=0x7f020006;
        public static final int ab8=0x7f020007;
        public static final int b1=0x7f020008;
        public static final int baa1=0x7f020009;
        public static final int baa2=0x7f02000a;
        public static final int baa3=0x7f02000b;
        public static final int baa4=0x7f02000c;
        public static final int baa5=0x7f02000d;
        public static final int baa6=0x7f02000e;
        public static final int baa7=0x7f02000f;
        public static final int baa8=0x7f020010;
        public static final int baby=0x7f020011;
        public static final int back2=0x7f020012;
        public static final int back33=0x7f020013;
        public static final int backbtn=0x7f020014;
        public static final int bck=0x7f020015;
        public static final int bckk=0x7f020016;
        public static final int boarder=0x7f020017;
        public static final int englishbtn=0x7f020018;
        public static final int forwardbtn=0x7f020019;
        public static final int hum=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int imagetext1=0x7f02001c;
        public static final int kotibava=0x7f02001d;
        public static final int kotibavatext=0x7f02001e;
        public static final int lef=0x7f02001f;
        public static final int list=0x7f020020;
        public static final int listback=0x7f020021;
        public static final int main=0x7f020022;
        public static final int mainbck=0x7f020023;
        public static final int palinsss=0x7f020024;
        public static final int pause=0x7f020025;
        public static final int play=0x7f020026;
        public static final int rit=0x7f020027;
        public static final int splash=0x7f020028;
        public static final int stop=0x7f020029;
        public static final int telugu=0x7f02002a;
        public static final int tharamtext=0x7f02002b;
        public static final int thra=0x7f02002c;
        public static final int title=0x7f02002d;
        public static final int tl1=0x7f02002e;
        public static final int tl2=0x7f02002f;
        public static final int tl3=0x7f020030;
        public static final int tl4=0x7f020031;
        public static final int tl5=0x7f020032;
        public static final int tl6=0x7f020033;
        public static final int tl7=0x7f020034;
        public static final int tl8=0x7f020035;
        public static final int trans=0x7f020036;
        public static final int twin=0x7f020037;
        public static final int twnbtn=0x7f020038;
        public static final int twnbutn=0x7f020039;
        public static final int tx1=0x7f02003a;
        public static final int tx2=0x7f02003b;
        public static final int tx3=0x7f02003c;
        public static final int tx4=0x7f02003d;
        public static final int tx5=0x7f02003e;
        public static final int tx6=0x7f02003f;
        public static final int tx7=0x7f020040;
        public static final int tx8=0x7f020041;
    }
    public static final class id {
        public static final int Progressbar=0x7f090017;
        public static final int action_settings=0x7f09001f;
        public static final int adView=0x7f090004;
        public static final int andrel=0x7f090008;
        public static final int andrel1=0x7f090013;
        public static final int andrel2=0x7f09000a;
        public static final int andrel22=0x7f090011;
        public static final int andrelmain=0x7f09000f;
        public static final int andrrr=0x7f090015;
        public static final int arr=0x7f09000b;
        public static final int arr2=0x7f09000e;
        public static final int arr32=0x7f090009;
        public static final int btn=0x7f090019;
        public static final int btn2=0x7f09001b;
        public static final int button1=0x7f09001e;
        public static final int button2=0x7f09001d;
        public static final int homeparent=0x7f090001;
        public static final int homeparent1=0x7f09001c;
        public static final int img2=0x7f090014;
        public static final int instc=0x7f090003;
        public static final int list=0x7f090005;
        public static final int relchild=0x7f09000c;
        public static final int reltime=0x7f090010;
        public static final int scrl=0x7f090012;
        public static final int splash=0x7f090000;
        public static final int stntxt=0x7f09000d;
        public static final int text=0x7f090002;
        public static final int txt3=0x7f090006;
        public static final int txtelapsed=0x7f090016;
        public static final int txtstt=0x7f090007;
        public static final int txttime2=0x7f090018;
        public static final int txttime22=0x7f09001a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int list=0x7f030001;
        public static final int list_row2=0x7f030002;
        public static final int main=0x7f030003;
        public static final int mainscreen=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int a2=0x7f040000;
        public static final int a3=0x7f040001;
        public static final int a4=0x7f040002;
        public static final int a5=0x7f040003;
        public static final int babablack=0x7f040004;
        public static final int chetavena=0x7f040005;
        public static final int chitei=0x7f040006;
        public static final int chukuuu=0x7f040007;
        public static final int enugunugu=0x7f040008;
        public static final int koti=0x7f040009;
        public static final int rain=0x7f04000a;
        public static final int ringa=0x7f04000b;
        public static final int thargam=0x7f04000c;
        public static final int twin=0x7f04000d;
        public static final int udhtauche=0x7f04000e;
        public static final int vana=0x7f04000f;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
