/*
 * Click handler that renders the activity's timetable grid to a bitmap and writes it to a cache
 * file as a PDF or PNG, depending on mode. It then wraps the file in a FileProvider content URI
 * and opens the system chooser with a send intent. Any exception along the way, whether from
 * drawing, writing or the provider lookup, is caught and passed to NotificationSender.showError
 * instead of escaping the click.
 */
package ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ralvono.ilyasapps.solvedex.activity_view_timetable;

import java.io.File;
import java.io.FileOutputStream;

import app.logging.NotificationSender;

/**
 * Shares the drawn grid and its header lines, as a PDF page or as a PNG image.
 */
public final class TimetableShareListener implements View.OnClickListener {

    public final activity_view_timetable activity;
    public final int mode;

    public TimetableShareListener(activity_view_timetable activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 shares a PDF and any other value a PNG image. Each share writes over the last
        // file of its kind in the cache folder that res/xml/file_paths.xml offers to other apps.
        try {
            Bitmap bitmap = activity.captureGridAsBitmap(activity.timetableGrid);
            File folder = new File(activity.getCacheDir(), "shared");
            // mkdirs returns false when the folder already exists. The result is ignored, and a
            // real failure shows up when the output stream opens.
            folder.mkdirs();
            File file;
            String type;
            switch (mode) {
                case 0:
                    file = new File(folder, "timetable.pdf");
                    type = "application/pdf";
                    // One page of the image's own size, with the image drawn at its top left.
                    PdfDocument document = new PdfDocument();
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
                    page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                    document.finishPage(page);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        document.writeTo(out);
                    } finally {
                        // Closed in finally, so the document is released even when writeTo throws.
                        document.close();
                    }
                    break;
                default:
                    file = new File(folder, "timetable.png");
                    type = "image/png";
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    break;
            }
            // The authority must equal the one declared for the FileProvider. A mismatch throws
            // IllegalArgumentException, which the catch below reports.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the app picked in the chooser read the file through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Timetable"));
        } catch (Exception e) {
            NotificationSender.showError("TimetableShareListener", e);
        }
    }
}
