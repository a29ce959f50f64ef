// Stands in for Cloud Firestore's Source: where a get() reads. DEFAULT and SERVER read the stand-in store (and mark
// what they return as cached on the device); CACHE reads only documents cached earlier (see FirebaseFirestore).
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
