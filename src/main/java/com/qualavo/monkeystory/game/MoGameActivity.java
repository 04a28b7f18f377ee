/*
 * Runs a three-wheel slot machine that charges a fixed stake per spin and keeps the coin balance
 * in ShPref. One button toggles: the first press starts three WheelSpinner threads, and the second
 * press stops and joins them and then compares their main image indices. Wheel callbacks update
 * the grid images through the UI thread.
 */
package com.qualavo.monkeystory.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualavo.monkeystory.MonkeyActivity;
import com.qualavo.monkeystory.R;
import com.qualavo.monkeystory.ShPref;

public class MoGameActivity extends AppCompatActivity {

    /**
     * Cost of one spin; three matching wheels pay ten times this, so 100 goes in and 1000 comes
     * back.
     */
    private static final int STAKE = 100;

    /**
     * Non-null exactly while a spin is running; spin() uses this to decide whether a press starts
     * or stops the wheels.
     */
    WheelSpinner[] wheels;
    private ViewGroup grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_game);
        grid = findViewById(R.id.wheels);
        // Rows 1 to 3: wheel w in column w.
        for (int i = 0; i < 9; i++) {
            grid.addView(new ImageView(this), 160, 160);
        }
        setCoins(ShPref.getUsersCoins(this));
        findViewById(R.id.spin).setOnClickListener(v -> spin((TextView) v));
        findViewById(R.id.monkey).setOnClickListener(v -> startActivity(new Intent(this, MonkeyActivity.class)));
    }

    /**
     * Persists the balance before showing it, so the stored and displayed values stay in step.
     */
    private void setCoins(int coins) {
        ShPref.setUsersCoins(this, coins);
        ((TextView) findViewById(R.id.coins)).setText(String.valueOf(coins));
    }

    private void show(int slot, int resid) {
        // Posting through runOnUiThread lets wheel threads call back without touching views off
        // the main thread.
        runOnUiThread(() -> ((ImageView) grid.getChildAt(slot)).setImageResource(resid));
    }

    private WheelSpinner.WheelListener listener(int column) {
        return new WheelSpinner.WheelListener() {
            public void newImage(int resid) {
                show(column + 3, resid);
            }

            public void newImage2(int resid) {
                show(column + 6, resid);
            }

            public void newImage3(int resid) {
                show(column + 9, resid);
            }
        };
    }

    private void spin(TextView button) {
        if (wheels != null) {
            stop(button);
        } else if (ShPref.getUsersCoins(this) < STAKE) {
            Toast.makeText(this, R.string.few_coins, Toast.LENGTH_SHORT).show();
        } else {
            // With 10000 coins, the balance drops to 9900 before any wheel moves.
            setCoins(ShPref.getUsersCoins(this) - STAKE);
            wheels = new WheelSpinner[3];
            for (int w = 0; w < 3; w++) {
                wheels[w] = new WheelSpinner(listener(w), 100, w * 150);
                wheels[w].start();
            }
            button.setText(R.string.stop);
        }
    }

    private void stop(TextView button) {
        // Each wheel is stopped and joined before the indices are read, so no thread can still
        // change them.
        for (WheelSpinner wheel : wheels) {
            wheel.stopWheels();
            try {
                wheel.join();
            } catch (InterruptedException e) {
            }
        }
        if (wheels[0].currentMainImageIndex == wheels[1].currentMainImageIndex
                && wheels[1].currentMainImageIndex == wheels[2].currentMainImageIndex) {
            // A win pays STAKE * 10, so 9900 becomes 10900.
            setCoins(ShPref.getUsersCoins(this) + STAKE * 10);
        }
        wheels = null;
        button.setText(R.string.spin);
    }
}
