/*
 * Shows the about screen and, when the package manager reports a non-empty version name for this
 * app, makes the version label visible with text such as "App Version : 2.1"; otherwise the label
 * keeps its layout visibility.
 */
package com.app.university.updates;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        try{
            //noinspection ConstantConditions
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if(!TextUtils.isEmpty(versionName)){
                TextView mTvVersionName = (TextView)findViewById(R.id.tv_app_version);
                if(mTvVersionName!=null) {
                    mTvVersionName.setVisibility(View.VISIBLE);
                    mTvVersionName.setText(String.format("App Version : %s", versionName));
                }
            }
        }catch(PackageManager.NameNotFoundException nnfe){
            // If looking up this app's own package throws, the trace is printed and the version
            // label is left untouched.
            nnfe.printStackTrace();
        }

    }
}
