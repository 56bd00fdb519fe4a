/*
 * Turns a camera capture into a downsampled, upright JPEG and publishes it as a one-shot event.
 * createImageFile makes an empty temporary file and remembers its path. A later onActivityResult
 * with RESULT_OK and request code 2 decodes that file at reduced size, rotates it by its EXIF
 * orientation, writes it to a new file in internal storage and sets photo. createImageFile must
 * run before the result arrives, because currentPhotoPath is the only link between the two steps.
 */
package app.dorrino.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import app.dorrino.App;
import app.dorrino.data.model.ImageFile;
import app.dorrino.utils.SingleEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraViewModel extends ViewModel {

    //region Properties

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<ImageFile>> photo;

    /**
     * Set by createImageFile and read by decodePhoto; it stays null until createImageFile is first
     * called.
     */
    private String currentPhotoPath;

    //endregion

    //region Constructors

    public CameraViewModel() {
        photo = new android.arch.lifecycle.MutableLiveData<>();
        init();
    }

    //endregion

    //region Methods

    private static Bitmap rotateBitmap(Bitmap source, int angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The source is recycled, so callers must use only the returned bitmap.
        source.recycle();
        return rotatedBitmap;
    }

    private void decodePhoto() {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // This first pass reads only the image dimensions into opt and allocates no pixels.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(currentPhotoPath, opt);

        int requiredWidth = 200, requiredHeight = 200;
        int scale = 1;
        while (true) {
            // The scale doubles while the halved sides at the current scale stay at least 200. For
            // a 4000x3000 photo, scales 1, 2 and 4 give halved sides of 2000x1500, 1000x750 and
            // 500x375, so the scale reaches 8. At 8 the halved height is 187, so the loop stops
            // and the decode is 500x375. If either side is already under 400, the scale stays 1.
            if ((opt.outWidth / scale / 2 < requiredWidth) || ((opt.outHeight / scale / 2 < requiredHeight))) {
                break;
            }
            scale *= 2;
        }
        opt.inSampleSize = scale;

        opt.inJustDecodeBounds = false;
        // Any exception from decoding, reading EXIF data or rotating is logged, and no photo is
        // published.
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath, opt);
            bitmap = rotateBitmapByExif(bitmap, currentPhotoPath);
            if (bitmap != null) {
                savePhoto(bitmap);
            }
        } catch (Exception e) {
            Log.e("app.dorrino", e.getMessage());
        }
    }

    public File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // createTempFile adds a unique part between this prefix and the .jpg suffix, so calls
        // within the same second get different files.
        String imageFileName = "IMG_" + timeStamp + "_";

        File storageDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        //temporary file creation
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public android.arch.lifecycle.MutableLiveData<SingleEvent<ImageFile>> getPhoto() {
        return photo;
    }

    private static Bitmap rotateBitmapByExif(Bitmap source, String filePath) throws IOException {

        ExifInterface exifInterface = new ExifInterface(filePath);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

        Bitmap rotatedBitmap;
        // Only the three rotation values are handled; every other orientation returns the bitmap
        // unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedBitmap = rotateBitmap(source, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedBitmap = rotateBitmap(source, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedBitmap = rotateBitmap(source, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                rotatedBitmap = source;
        }
        return rotatedBitmap;
    }

    private void savePhoto(Bitmap bitmapImage) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The output gets its own name from the current time in milliseconds in internal storage,
        // apart from the temporary capture file.
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(App.getInstance().getFilesDir(), fileName);

        // A photo that could not be written whole is not published.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //publish the photo
        photo.setValue(new SingleEvent<>(new ImageFile(file)));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    decodePhoto();
                    break;
            }
        }
    }

    private void init() {

    }

    //endregion
}
