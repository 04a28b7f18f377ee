/*
 * Background thread that animates one slot-machine reel: after startIn milliseconds it wakes every
 * duration milliseconds, advances a cyclic index over seven drawables and sends three drawable ids
 * to a listener. The creator starts the thread and later calls stopWheels, whose volatile flag
 * ends the loop. The listener callbacks run on this worker thread.
 */
package com.qualavo.monkeystory.game;

import com.qualavo.monkeystory.R;

import java.util.Random;

public class WheelSpinner extends Thread {

    interface WheelListener {
        void newImage(int resid);

        void newImage2(int resid);

        void newImage3(int resid);
    }

    private WheelListener wheelListener;
    private long duration;
    private long startIn;
    private volatile boolean isStarted;
    public int currentMainImageIndex;
    public int currentImageIndex;


    private static int[] images = {R.drawable.sl11,
            R.drawable.sl22,
            R.drawable.sl33,
            R.drawable.sl44,
            R.drawable.sl55,
            R.drawable.sl66,
            R.drawable.coin};

    public WheelSpinner(WheelListener wheelListener, long duration, long startIn) {
        this.wheelListener = wheelListener;
        this.duration = duration;
        this.startIn = startIn;
        currentImageIndex = 0;
        isStarted = true;
    }

    public void nextImg() {
        currentImageIndex++;
        // Wraps back to 0 after the coin, so the index cycles 0 to 6.
        if (currentImageIndex == images.length) {
            currentImageIndex = 0;
        }
    }

    public void run() {
        try {
            // Interrupts are caught and ignored, so interrupt() only shortens a sleep; the loop
            // ends through stopWheels, after the current sleep and one more update.
            Thread.sleep(startIn);
        } catch (InterruptedException e) {
        }

        while (isStarted) {
            try {
                Thread.sleep(duration);
            } catch (InterruptedException e) {
            }

            nextImg();
            if (wheelListener != null) {
                System.out.println("Current index = " + currentImageIndex);
                if (images.length - currentImageIndex == 0) {
                    currentMainImageIndex = new Random().nextInt(images.length - 1);
                    this.wheelListener.newImage(images[currentMainImageIndex]);
                    this.wheelListener.newImage2(images[currentImageIndex]);
                    this.wheelListener.newImage3(images[new Random().nextInt(images.length - 1)]);
                } else if (images.length - currentImageIndex == 1) {
                    currentMainImageIndex = currentImageIndex - 1;
                    this.wheelListener.newImage(images[currentMainImageIndex]);
                    this.wheelListener.newImage2(images[currentImageIndex]);
                    this.wheelListener.newImage3(images[currentImageIndex]);
                } else {
                    // Otherwise main and third are random picks from indices 0 to 5;
                    // nextInt(length - 1) never returns the coin's index 6.
                    currentMainImageIndex = new Random().nextInt(images.length - 1);
                    this.wheelListener.newImage(images[currentMainImageIndex]);
                    this.wheelListener.newImage2(images[currentImageIndex]);
                    this.wheelListener.newImage3(images[new Random().nextInt(images.length - 1)]);
                }
            }
        }

    }

    public void stopWheels() {
        this.isStarted = false;
    }

}
