/*
 * Home screen that shows the home layout and gives each of its four buttons a HomeClickListener
 * with its own index, 0 to 3, in the order subjects, timetable, diary, settings.
 */
package com.ralvono.ilyasapps.solvedex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.solvedex.ui.BaseActivity;
import app.solvedex.ui.HomeClickListener;

public class activity_home extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Button btnManageSubjects = findViewById(R.id.btnManageSubjects);
        Button btnTimeTable = findViewById(R.id.btnTimeTable);
        Button btnDiary = findViewById(R.id.btnDiary);
        Button btnSettings = findViewById(R.id.btnSettings);

        // Each listener gets this activity and an index, and that index is the only thing that
        // differs between the four buttons.
        btnManageSubjects.setOnClickListener(new HomeClickListener(this, 0));
        btnTimeTable.setOnClickListener(new HomeClickListener(this, 1));
        btnDiary.setOnClickListener(new HomeClickListener(this, 2));
        btnSettings.setOnClickListener(new HomeClickListener(this, 3));
    }
}
