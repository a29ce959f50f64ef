// Stands in for AppUpdater's Display (com.github.javiersantos:AppUpdater 2.x): how a newer version would be
// announced. The plain stand-in never finds one, so nothing is displayed.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
