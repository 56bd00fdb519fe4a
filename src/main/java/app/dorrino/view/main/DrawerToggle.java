/*
 * Connects a drawer layout to the toolbar through the support library's drawer toggle and keeps
 * the main activity it was built for. Its slide callback is overridden with an empty body.
 */
package app.dorrino.view.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    DrawerToggle(MainActivity activity,
                  Activity hostActivity,
                  DrawerLayout drawerLayout,
                  Toolbar toolBar,
                  int openDrawerContentDescRes,
                  int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout,
                toolBar,
                openDrawerContentDescRes,
                closeDrawerContentDescRes);

        this.activity = activity;
    }

    /**
     * Leaving this empty drops the base class's slide handling, so dragging a drawer does not move
     * the toolbar's drawer icon.
     */
    @Override
    @SuppressLint("NewApi")
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }
}
