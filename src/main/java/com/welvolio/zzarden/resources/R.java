package com.welvolio.zzarden.resources;

public final class R {

    public static final class color {
        public static final int colorAccent = 0x7f020000;
        private color() {}
    }

    public static final class drawable {
        public static final int push_icon = 0x7f040022;
        private drawable() {}
    }

    public static final class string {
        public static final int default_notification_channel_id = 0x7f090013;
        private string() {}
    }
    private R() {}
}
