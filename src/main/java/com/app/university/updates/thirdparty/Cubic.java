/*
 * Cubic easing curves. Each method moves a value from begin by change as time runs from 0 to
 * duration, following time cubed.
 */
package com.app.university.updates.thirdparty;

public class Cubic implements Easing {

    public double easeIn(double time, double begin, double change, double duration) {
        return change * (time /= duration) * time * time + begin;
    }

    public double easeOut(double time, double begin, double change, double duration) {
        return change * ((time = time / duration - 1) * time * time + 1) + begin;
    }

    public double easeInOut(double time, double begin, double change, double duration) {
        // Halving duration splits the curve. At time = duration/2, time becomes 1, the second
        // branch runs, and the result is begin + change/2.
        return ((time /= duration / 2.0) < 1) ?
                change / 2 * time * time * time + begin :
                change / 2 * ((time -= 2) * time * time + 2) + begin;
    }

}
