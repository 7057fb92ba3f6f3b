/*
 * Fills a grid with page images and titles. Each cell shows the title at its position and asks
 * Universal Image Loader for baseUrl plus that position's page file. The constructor sets up the
 * shared loader, the display options and the base URL once. getView reuses cells through a
 * ViewHolder tag and attaches a listener that shows a Glide-loaded status image on an overlay
 * while the page loads. When loading completes, night mode inverts the page's colours; otherwise a
 * saved tint colour is applied if there is one.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.talbetia.jannatuladan.marramzainab.R;
import com.talbetia.jannatuladan.marramzainab.activities.MainScreen;

import java.util.ArrayList;

import app.utils.AppUtils;

public class PageGridAdapter extends BaseAdapter {

    public int layoutRes;
    public Context context;
    public ArrayList<String> titles;
    public ArrayList<String> pageFiles;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    public String baseUrl;

    /**
     * Caches the three child views of one cell, so a recycled cell skips the findViewById lookups.
     */
    public static class ViewHolder {

        public TextView titleView;
        public ImageView pageImage;

        /**
         * Overlay shown above the page image while it loads or after it fails; it holds the status
         * drawables.
         */
        public ImageView loadingImage;
    }

    public PageGridAdapter(Context context, int layoutRes, ArrayList<String> titles,
                           ArrayList<String> pageFiles) {
        this.layoutRes = layoutRes;
        this.context = context;
        this.titles = titles;
        this.pageFiles = pageFiles;
        ImageLoaderConfiguration config =
              new ImageLoaderConfiguration.Builder(context).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);


        // Pages show the page background colour while loading and on failure, and the empty icon
        // for an empty URI. They are cached in memory and on disk. RGB_565 uses half the memory of
        // ARGB_8888 but has no alpha channel.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.color_page_bg).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.color.color_page_bg).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();



        // The online_code string is lower-cased before the comparison, so "YES" or "Yes" also
        // selects the remote URL; any other value uses the asset URL string.
        if (context.getString(R.string.online_code).toLowerCase().equals("yes")) {
            baseUrl = "https://www.novels.example/apps/Novels/data/JannatKePattay-568/";
        } else {
            baseUrl = context.getString(R.string.assest_url);
        }
    }

    @Override
    public int getCount() {
        // The count comes from titles, but getView indexes pageFiles with the same position, so
        // pageFiles must be at least as long as titles.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the page file name, not the title.
        return pageFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A cell is inflated only when there is no recycled view. The context must be an Activity
        // for the cast that gets its layout inflater.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.text);
            holder.pageImage = convertView.findViewById(R.id.imageView_page);

            holder.loadingImage=convertView.findViewById(R.id.imageView_loading);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleView.setText(titles.get(position));
        // The anonymous listener needs a final reference to reach this cell's views.
        final ViewHolder finalHolder = holder;

        // The URL is plain concatenation, so baseUrl has to end with a separator, as the online
        // URL does with its trailing slash.
        imageLoader.displayImage(baseUrl + pageFiles.get(position), holder.pageImage, displayOptions, new ImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Each FailReason type maps to a message, and the message decides only which
                // failure drawable the overlay gets.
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
                finalHolder.loadingImage.setVisibility(View.VISIBLE);
                // Only NETWORK_DENIED shows the internet-failed image; every other listed failure
                // type shows the generic loading-failed image.
                if(message.equals("Downloads are denied")) {
                    Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.internet_failed).into(finalHolder.loadingImage);
                }
                else{
                    Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.loading_failed).into(finalHolder.loadingImage);
                }

            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The overlay becomes visible with the loading drawable while the loader fetches
                // the page.
                finalHolder.loadingImage.setVisibility(View.VISIBLE);
                Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.image_loading).into(finalHolder.loadingImage);

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Hiding the overlay lets the loaded page show through.
                finalHolder.loadingImage.setVisibility(View.GONE);
                if(MainScreen.nightMode) {
                    ImageView imgViewContainer = finalHolder.pageImage;
                    // Invert the page colours for night mode
                    ColorMatrix matrix = new ColorMatrix(new float[]{
                            -1, 0, 0, 0, 255,
                            0, -1, 0, 0, 255,
                            0, 0, -1, 0, 255,
                            0, 0, 0, 1, 0});
                    // The matrix replaces each colour channel with 255 minus its value and keeps
                    // alpha, so a white background (255) becomes 0 and black text (0) becomes 255.
                    ColorFilter filter = new ColorMatrixColorFilter(matrix);
                    // The inverted copy is drawn into a new ARGB_8888 bitmap of the same size,
                    // which replaces the image the loader set on the view.
                    Bitmap bmpResult = Bitmap.createBitmap(loadedImage.getWidth(),
                            loadedImage.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmpResult);
                    Paint paint = new Paint();
                    paint.setColorFilter(filter);
                    canvas.drawBitmap(loadedImage, 0, 0, paint);
                    imgViewContainer.setImageBitmap(bmpResult);
                }
                else if (AppUtils.getPageTintColor(context) != 0) {
                    // A tint of 0 means none. LIGHTEN keeps the lighter of the page and the tint
                    // in each channel, so dark text takes on the tint while a white background
                    // stays white.
                    finalHolder.pageImage.setColorFilter(AppUtils.getPageTintColor(context), PorterDuff.Mode.LIGHTEN);

                }

            }
        });

        return convertView;
    }
}
