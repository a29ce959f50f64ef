/*
 * Contract for easing curves that map time within a duration to a value going from begin by
 * change.
 */
package com.app.university.updates.thirdparty;

public interface Easing {

    public double easeIn(double time, double begin, double change, double duration);

    public double easeOut(double time, double begin, double change, double duration);

    public double easeInOut(double time, double begin, double change, double duration);
}
