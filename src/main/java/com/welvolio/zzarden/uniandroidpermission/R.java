package com.welvolio.zzarden.uniandroidpermission;

public final class R {


    private R() {}
}
