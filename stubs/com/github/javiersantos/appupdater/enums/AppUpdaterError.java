// Stands in for AppUpdater's AppUpdaterError (com.github.javiersantos:AppUpdater 2.x). The plain check can fail
// in one way only: the installed version cannot be read, so the latest one cannot be told.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    UPDATE_VARIES_BY_DEVICE
}
