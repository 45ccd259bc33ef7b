/*
 * Shows one timetable passed in the intent extra "timetable", with edit, delete and share actions.
 * onCreate binds the views and gives the edit and delete buttons listeners holding that timetable.
 * The two share buttons get listeners that hold only the activity and an index. onResume reads the
 * extra again each time the activity comes to the front and loads it with TimetableLoadTask on a
 * single worker thread. captureGridAsBitmap draws the school name and class grade above the grid
 * into one bitmap. It reads the timetable field, not the local copies in onCreate and onResume, so
 * that field must be set before it is called.
 */
package com.ralvono.ilyasapps.solvedex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.solvedex.ui.BaseActivity;
import app.solvedex.ui.TimetableEditDeleteListener;
import app.solvedex.ui.TimetableLoadTask;
import ui.TimetableShareListener;

import app.solvedex.viewmodel.TimeSlotViewModel;
import app.solvedex.viewmodel.EntryViewModel;
import app.solvedex.viewmodel.TimetableViewModel;

import timetable.model.Timetable;

public class activity_view_timetable extends BaseActivity {

    public TextView schoolNameView;

    public TextView classGradeView;

    public Button sharePdfButton;
    public Button shareImageButton;
    public Button editButton;
    public Button deleteButton;



    public GridLayout timetableGrid;


    public TimeSlotViewModel timeSlotViewModel;
    public ArrayList rows;
    public ArrayList lessons;
    public TimetableViewModel viewModel;
    public EntryViewModel entryViewModel;
    public Timetable timetable;



    public int columnCount = 5;
    public int rowCount = 8;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Single worker thread; shut down in onDestroy after any queued load finishes.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();


    /**
     * Runs on every resume, not only after onCreate, so the load repeats each time; if the extra
     * is missing, no load is queued.
     */
    @Override
    public final void onResume() {

        super.onResume();


        Timetable timetable = (Timetable) getIntent().getSerializableExtra("timetable");

        if (timetable != null) {

            TimetableLoadTask timetableLoadTask = new TimetableLoadTask(this, timetable, 0);

            executor.execute(timetableLoadTask);
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tasks already submitted still run, then the worker thread ends.
        executor.shutdown();
    }

    /**
     * The bitmap is the grid's size plus 170 px of height and needs a laid-out grid, since a width
     * of 0 makes createBitmap throw. With offset 20, the school name baseline sits at 20 + 50 =
     * 70, the class grade baseline at 130, and the grid starts at 150, leaving 20 px below it.
     */
    public final Bitmap captureGridAsBitmap(GridLayout grid) {
        int gridWidth = grid.getMeasuredWidth();
        int gridHeight = grid.getMeasuredHeight();

        Bitmap originalBitmap = Bitmap.createBitmap(
                grid.getWidth(),
                grid.getHeight() + 170,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(originalBitmap);

        // An ARGB_8888 bitmap starts fully transparent, so it is filled white first and the header
        // and grid sit on an opaque background.
        canvas.drawColor(Color.WHITE);

        Paint schoolNamePaint = new Paint();

        schoolNamePaint.setColor(Color.BLACK);

        schoolNamePaint.setTextSize(50f);

        schoolNamePaint.setStyle(Paint.Style.FILL);

        schoolNamePaint.setAntiAlias(true);

        Paint classGradePaint = new Paint();

        classGradePaint.setColor(Color.BLACK);

        classGradePaint.setTextSize(40f);

        classGradePaint.setStyle(Paint.Style.FILL);

        classGradePaint.setAntiAlias(true);

        float offset = 20;

        float schoolNameWidth = schoolNamePaint.measureText(timetable.schoolName);

        float classGradeWidth = classGradePaint.measureText(timetable.classGrade);

        // Header lines centred above the grid
        canvas.drawText(timetable.schoolName, (gridWidth - schoolNameWidth) / 2, offset + 100 / 2f, schoolNamePaint);


        canvas.drawText(timetable.classGrade, (gridWidth - classGradeWidth) / 2, offset + 100 / 2f + 60, classGradePaint);

        // Shifts the origin 150 px down so the grid draws below the two header lines instead of
        // over them.
        canvas.translate(0, 150);
        grid.draw(canvas);


        return originalBitmap;
    }


    /**
     * The extra is read here only to hand it to the edit and delete listeners; onResume, which
     * runs after onCreate, does the loading.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_timetable_view);


       schoolNameView = findViewById(R.id.schoolNameView);

     classGradeView = findViewById(R.id.classGradeView);

        sharePdfButton = findViewById(R.id.sharePdfButton);

        shareImageButton = findViewById(R.id.shareImageButton);

        editButton = findViewById(R.id.editButton);

        deleteButton = findViewById(R.id.deleteButton);



        timetableGrid = findViewById(R.id.timetableGrid);

        viewModel = new ViewModelProvider(this).get(TimetableViewModel.class);


       Timetable timetable = (Timetable) getIntent().getSerializableExtra("timetable");


        editButton.setOnClickListener(new TimetableEditDeleteListener(this,timetable,0));

        deleteButton.setOnClickListener(new TimetableEditDeleteListener(this,timetable,1));


        // Index 0 and 1 choose between the two share modes in one listener class, which gets no
        // data except this activity.
        sharePdfButton.setOnClickListener(new TimetableShareListener(this,0));

        shareImageButton.setOnClickListener(new TimetableShareListener(this,1));


        // Called after all listeners are attached, with this activity as argument.
        loadAd(this);

    }

}
