// Stands in for Firebase's Timestamp: a point in time as whole seconds plus nanoseconds since the Unix epoch (UTC).
// Firestore values of this type come from the stand-in's data file as {"_seconds": N[, "_nanoseconds": M]}.
package com.google.firebase;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        if (nanoseconds < 0 || nanoseconds > 999_999_999) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanoseconds);
        }
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Date toDate() { return new Date(seconds * 1000 + nanoseconds / 1_000_000); }

    @Override
    public int compareTo(Timestamp other) {
        int c = Long.compare(seconds, other.seconds);
        return c != 0 ? c : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object o) { return o instanceof Timestamp && compareTo((Timestamp) o) == 0; }

    @Override
    public int hashCode() { return 31 * Long.hashCode(seconds) + nanoseconds; }

    @Override
    public String toString() { return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")"; }
}
