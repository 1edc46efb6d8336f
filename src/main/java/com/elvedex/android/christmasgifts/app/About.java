package com.elvedex.android.christmasgifts.app;

import unnamed.AboutActivity;

/**
 * The about screen of this app.
 */
public class About extends AboutActivity {
}
