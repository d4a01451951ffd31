package com.welvolio.zzarden.socialconnector;

public final class R {

    public static final class xml {
        public static final int filepaths = 0x7f0c0000;
        private xml() {}
    }
    private R() {}
}
