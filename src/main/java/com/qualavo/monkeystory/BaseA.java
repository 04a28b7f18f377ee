/*
 * Gives subclasses one helper for switching to another activity as a fresh task.
 */
package com.qualavo.monkeystory;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class BaseA extends AppCompatActivity {

    public void activity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Clearing the task removes earlier activities, so Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

}
