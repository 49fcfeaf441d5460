package com.syvoria.beijing;

public final class R {
    public static final class attr {
        public static final int adType = 0x7f010004;
        public static final int backgroundColor = 0x7f010000;
        public static final int refreshInterval = 0x7f010003;
        public static final int testing = 0x7f010002;
        public static final int textColor = 0x7f010001;
    }
    public static final class drawable {
        public static final int all=0x7f020000;
        public static final int bar=0x7f020001;
        public static final int beijing_nc2=0x7f020002;
        public static final int beijinglogo=0x7f020003;
        public static final int bottom_bg=0x7f020004;
        public static final int bus=0x7f020005;
        public static final int button=0x7f020006;
        public static final int button_focus=0x7f020007;
        public static final int choose_gridview=0x7f020008;
        public static final int choose_listview=0x7f020009;
        public static final int grids=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int line=0x7f02000c;
        public static final int list=0x7f02000d;
        public static final int logo=0x7f02000e;
        public static final int manage=0x7f02000f;
        public static final int modem=0x7f020010;
        public static final int top_bg=0x7f020011;
        public static final int user=0x7f020012;
    }
    public static final class id {
        public static final int a2=0x7f05000f;
        public static final int ad=0x7f050000;
        public static final int bus_item_businfo=0x7f050003;
        public static final int bus_item_busname=0x7f050002;
        public static final int bus_item_icon=0x7f050001;
        public static final int bus_list_ok=0x7f050005;
        public static final int busname=0x7f050004;
        public static final int find_route_begin=0x7f050007;
        public static final int find_route_buslist=0x7f05000a;
        public static final int find_route_end=0x7f050008;
        public static final int find_route_ok=0x7f050009;
        public static final int result_item_rs=0x7f05000b;
        public static final int show_bus_buslist=0x7f050006;
        public static final int stop_item_stopname=0x7f05000c;
        public static final int stop_list_name=0x7f05000d;
        public static final int stop_list_way=0x7f05000e;
        public static final int stop_select_buslist=0x7f050011;
        public static final int stop_select_stopname=0x7f050010;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int bus_item=0x7f030001;
        public static final int bus_list=0x7f030002;
        public static final int find_route=0x7f030003;
        public static final int main=0x7f030004;
        public static final int result_item=0x7f030005;
        public static final int stop_item=0x7f030006;
        public static final int stop_list=0x7f030007;
        public static final int stop_select=0x7f030008;
    }
     public static final class string {
        public static final int hello=0x7f040000;
        public static final int app_name=0x7f040001;
    }
     public static final class styleable {
    public static final int com_wooboo_adlib_android_WoobooAdView_adType = 4;
    public static final int com_wooboo_adlib_android_WoobooAdView_backgroundColor = 0;
    public static final int com_wooboo_adlib_android_WoobooAdView_refreshInterval = 3;
    public static final int com_wooboo_adlib_android_WoobooAdView_testing = 2;
    public static final int com_wooboo_adlib_android_WoobooAdView_textColor = 1;
    public static final int[] com_wooboo_adlib_android_WoobooAdView = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
        0x7f010004
    };
}
}
