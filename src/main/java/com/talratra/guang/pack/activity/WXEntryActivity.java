package com.talratra.guang.pack.activity;

import android.app.Activity;

/** The page WeChat returns to after a sign-in; remembers which sign-in (tempFrom) was asked for. */
public class WXEntryActivity extends Activity {

    public static int tempFrom;
}
