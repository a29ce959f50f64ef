// Stands in for AppUpdater's UpdateFrom (com.github.javiersantos:AppUpdater 2.x): where a newer version would
// be looked up. The plain stand-in looks nowhere.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
