/*
 * Shows one book page image, named by pageFileName, in a zoomable view. On view creation it may
 * raise a rating prompt and plays a page-flip sound if sound is on. It then loads the page through
 * Universal Image Loader from a remote base address or the bundled asset address, chosen by the
 * online_code string. Loader callbacks show status images through Glide and, on success, apply
 * night-mode inversion or the saved tint. Shared state lives in statics of MainScreen, ThemeHelper
 * and AppUtils; the file name survives recreation through the saved-state bundle.
 */
package com.talbetia.jannatuladan.marramzainab.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.book.reader.shared.util.ThemeHelper;
import app.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;
import com.talbetia.jannatuladan.marramzainab.activities.TouchImageView;

public class BookPageFragment extends Fragment {
    public String imageUrl;
    public TouchImageView pageImageView;
    public ImageView loadingImageView;
    public String pageFileName;
    public ImageLoader imageLoader;
    public MediaPlayer flipSound;

    public BookPageFragment() {
    }

    /**
     * Android recreates fragments only through the empty constructor, hence the lint suppression;
     * in that case onCreate restores pageFileName from the bundle.
     */
    @SuppressLint("ValidFragment")
    public BookPageFragment(String pageFileName) {
        this.pageFileName = pageFileName;
    }

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.book_page_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        pageImageView = getView().findViewById(R.id.imageView_page);
        loadingImageView = getView().findViewById(R.id.image_loading);

        // Runs when AppUtils.pageLoadCount, the pages BookPagerAdapter has made so far, is a multiple
        // of 15. It keeps running only until the "isRated" flag is saved.
        if (AppUtils.pageLoadCount % 15 == 0) {

            // The preferences and the dialog are kept in ThemeHelper statics, so every page
            // fragment sees the same dialog. The check below therefore builds a new one only when
            // none is showing, and pages created together raise a single prompt.
            ThemeHelper.ratingPrefs = MainScreen.instance.getSharedPreferences("isRated", Context.MODE_PRIVATE);
            final boolean isRated = ThemeHelper.ratingPrefs.getBoolean("isRated", false);
            if (isRated == false) {

                if (ThemeHelper.ratingDialog == null || !ThemeHelper.ratingDialog.isShowing() ) {
                    ThemeHelper.ratingDialog = new Dialog(MainScreen.instance);
                    // The window feature must be requested before setContentView, or the framework
                    // throws.
                    ThemeHelper.ratingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    ThemeHelper.ratingDialog.setContentView(R.layout.rate_dialog);
                    // A transparent window background lets the shape drawn by rate_dialog show
                    // instead of the default dialog frame.
                    ThemeHelper.ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button rateButton = ThemeHelper.ratingDialog.findViewById(R.id.rate_button);
                    Button exitButton = ThemeHelper.ratingDialog.findViewById(R.id.exit_button);
                    ThemeHelper.ratingDialog.setCancelable(true);

                    rateButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            // The dialog is dismissed only while the hosting activity exists and
                            // is not finishing.
                            if (ThemeHelper.ratingDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                                ThemeHelper.ratingDialog.dismiss();
                            }

                            ThemeHelper.ratingPrefs = MainScreen.instance.getSharedPreferences("isRated", Context.MODE_PRIVATE);
                            SharedPreferences.Editor ratingEditor = ThemeHelper.ratingPrefs.edit();
                            ratingEditor.putBoolean("isRated", true);
                            // commit writes synchronously, so the flag is stored before the store
                            // opens, and every later multiple-of-15 page skips the prompt.
                            ratingEditor.commit();
                            String appPackageName = MainScreen.instance.getPackageName();
                            // If the fragment is no longer attached, the flag is still saved but
                            // no store page opens.
                            if (isAdded()) {
                                try {
                                    // The market: scheme is handled by an installed store app. If
                                    // none exists, the web address is tried, and if nothing
                                    // handles that either, a toast is shown.
                                    MainScreen.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    try {
                                        MainScreen.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                                    } catch (ActivityNotFoundException e) {
                                        Toast toast = Toast.makeText(MainScreen.instance, " You don't have any browser to open web page", Toast.LENGTH_LONG);
                                        toast.show();
                                    }
                                }
                            }
                        }
                    });

                    // Exit only closes the dialog without saving the flag, so the prompt returns
                    // at the next multiple of 15.
                    exitButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (ThemeHelper.ratingDialog != null && getActivity() != null && !getActivity().isFinishing()) {
                                ThemeHelper.ratingDialog.dismiss();
                            }
                        }
                    });


                    if (ThemeHelper.ratingDialog != null && getActivity() != null && !getActivity().isFinishing())
                        ThemeHelper.ratingDialog.show();
                }
            }
        }

        // A player left from an earlier view is stopped and released before a new one is made.
        // MediaPlayer.create returns null when it cannot prepare the sound, so start is guarded.
        if (ThemeHelper.isSoundOn(MainScreen.instance)) {

            if (flipSound != null) {
                flipSound.stop();
                flipSound.release();
                flipSound = null;
            }


            flipSound = MediaPlayer.create(MainScreen.instance, R.raw.page_flip);
            if (flipSound != null) {

                    flipSound.start();
            }
        }


        // The loader singleton must be initialised before displayImage below; this code
        // initialises it on every view creation.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MainScreen.instance).build();
        ImageLoader.getInstance().init(config);
        imageLoader = ImageLoader.getInstance();

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // The page background colour fills the view while loading and on failure, and ic_empty is
        // used for an empty address.
        builder.showImageOnLoading(R.color.color_page_bg);
        builder.showImageOnFail(R.color.color_page_bg);
        builder.showImageForEmptyUri(R.drawable.ic_empty);
        // Memory and disk caching let a page revisited in the pager load without downloading
        // again.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; a 1000×1500 page takes
        // 3,000,000 bytes instead of 6,000,000.
        builder.bitmapConfig(Bitmap.Config.RGB_565);

        DisplayImageOptions displayOptions = builder.build();

        // The string is compared case-insensitively, so "Yes" also selects the remote base. The
        // full address is the base plus pageFileName, so either base must end with a slash.
        if (getString(R.string.online_code).toLowerCase().equals("yes")) {
            imageUrl = "https://content.example/novels/data/book-568/";
        } else {
            imageUrl = getString(R.string.assest_url);
        }

        imageLoader.displayImage(imageUrl + pageFileName, pageImageView, displayOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The message only selects the status image. NETWORK_DENIED shows internet_failed,
                // and every other failure type shows loading_failed.
                String message = null;
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "Network connection failed";
                        break;
                    case DECODING_ERROR:
                        message = "Image can't be decoded";
                        break;
                    case NETWORK_DENIED:
                        message = "Downloads are denied";
                        break;
                    case OUT_OF_MEMORY:
                        message = "Out Of Memory error";
                        break;
                    case UNKNOWN:
                        message = "Unknown error";
                        break;
                }

                loadingImageView.setVisibility(View.VISIBLE);
                if (message.equals("Downloads are denied")) {
                    Glide.with(MainScreen.instance.getApplicationContext()).asBitmap().load(R.drawable.internet_failed).into(loadingImageView);
                } else {
                    Glide.with(MainScreen.instance.getApplicationContext()).asBitmap().load(R.drawable.loading_failed).into(loadingImageView);
                }
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The status image covers the page area until loading completes or fails.
                loadingImageView.setVisibility(View.VISIBLE);
                Glide.with(MainScreen.instance.getApplicationContext()).asBitmap().load(R.drawable.image_loading).into(loadingImageView);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // In night mode the loaded bitmap is replaced by an inverted copy. Otherwise a
                // non-zero saved tint is applied with LIGHTEN, which keeps the larger value per
                // channel: black text under a tint of (200,180,140) becomes (200,180,140), while a
                // white background stays white. A tint of 0 means none.
                loadingImageView.setVisibility(View.GONE);
                if (MainScreen.nightMode) {
                    touchChangeColor(pageImageView, loadedImage);
                } else if (AppUtils.getPageTintColor(MainScreen.instance) != 0) {
                    pageImageView.setColorFilter(AppUtils.getPageTintColor(MainScreen.instance), PorterDuff.Mode.LIGHTEN);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * The matrix maps each colour channel c to 255 − c and leaves alpha unchanged, so white
     * (255,255,255) becomes black and a grey of 100 becomes 155. The result is drawn into a new
     * ARGB_8888 bitmap, and the source bitmap is left unchanged.
     */
    public void touchChangeColor(ImageView imageView, Bitmap bitmap) {
        float[] NEGATIVE = {
                -1.0f, 0, 0, 0, 255, // red
                0, -1.0f, 0, 0, 255, // green
                0, 0, -1.0f, 0, 255, // blue
                0, 0, 0, 1.0f, 0     // alpha
        };
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(new ColorMatrix(NEGATIVE));
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(f);
        c.drawBitmap(bitmap, 0, 0, paint);
        imageView.setImageBitmap(resultBitmap);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that Android recreates through the empty constructor gets its page back.
        if (savedInstanceState != null) pageFileName = savedInstanceState.getString("pageFileName");
    }

    /**
     * Stores the file name under the key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("pageFileName", pageFileName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "onDetach");
    }

    /**
     * Stops and releases the flip-sound player so its native resources are freed with the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flipSound != null) {
            flipSound.stop();
            flipSound.release();
            flipSound = null;
        }
    }
}
