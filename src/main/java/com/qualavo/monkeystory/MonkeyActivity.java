/*
 * Activity whose only work is inflating the a_monkey layout as its screen; it keeps no state of
 * its own.
 */
package com.qualavo.monkeystory;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MonkeyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_monkey);
    }
}
