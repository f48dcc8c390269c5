/*
 * Static helpers, reached through the single helper instance, that load images from the app's
 * assets into ImageViews and handle taps on them. The bind methods decode a half-resolution
 * preview, set it on the view and register a click listener. On tap, the full-resolution image is
 * decoded again and passed to a caller-supplied handler; in the map variant, the favorite entry
 * goes to a navigation handler instead. loadBoundaryBitmap composes a country's map asset with an
 * overlay asset. Smaller helpers find the hosting activity, switch the favorite star icon, show
 * the favorites-limit dialog and open a URL.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.countrypicker.ui.IconResIds;
import app.countrypicker.ui.StringResIds;

import app.plates.CountryConfig;
import app.plates.CountryConfigs;
import app.plates.Favorite;

import androidx.navigation.NavDirections;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageLoader {

    /**
     * Sole instance, since the constructor is private; the static click handlers below call back
     * through it.
     */
    public static final Helpers helper = new Helpers();

    public static final class Helpers {
        private Helpers(){}

        private final Activity getActivityFromView(View view) {
            Context context = view.getContext();
            return findActivity(context);
        }

        public final Activity findActivity(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Context current = ctx;
            // Activity is itself a ContextWrapper, so it is tested inside the loop. The walk
            // unwraps base contexts until it finds an Activity, or reaches a context that is not a
            // wrapper and returns null.
            while (current instanceof ContextWrapper) {
                if (current instanceof Activity) {
                    return (Activity) current;
                }
                current = ((ContextWrapper) current).getBaseContext();
            }
            return null;
        }

        public final void setFavStarImage(ImageView imageView, boolean favorite) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            int resId = favorite ? IconResIds.iconActive : IconResIds.iconInactive;
            Activity act = getActivityFromView(imageView);
            if (act != null) {
                // Posted to the UI thread, so callers may call this from a background thread. If
                // no activity is behind the view, the icon is left unchanged.
                act.runOnUiThread(() -> imageView.setImageResource(resId));
            }
        }

        private final Bitmap loadBitmap(Context context, String fileName, boolean sampleDown) {
            // An empty name returns null without touching the assets.
            if (fileName.length() > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (sampleDown) {
                    // An inSampleSize of 2 halves each dimension: an 800x600 asset decodes to
                    // 400x300, a quarter of the pixels.
                    options.inSampleSize = 2;
                }
                try (InputStream stream = context.getAssets().open(fileName)) {
                    return BitmapFactory.decodeStream(stream, null, options);
                } catch (IOException e) {
                    // A missing or unreadable asset is logged and yields null. A stream that is
                    // not a decodable image also yields null from decodeStream.
                    Log.e("Kennzeichen", "Failed to read file: " + e.getMessage());
                }
            }
            return null;
        }

        /**
         * Shows a half-resolution image and loads full resolution only on tap. With a null assetPath or a
         * failed decode, only the visibility is changed; no bitmap or listener is set.
         */
        public final void bindImage(Context context, ImageView imageView, String assetPath, Function2 zoomHandler) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(zoomHandler, "zoomHandler");
            int visibility = View.INVISIBLE;
            if (assetPath != null) {
                Bitmap bmp = loadBitmap(context, assetPath, true);
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Decodes the full-resolution image at tap time rather than keeping it
                            // in memory next to the preview.
                            onZoomClick(context, assetPath, zoomHandler, imageView, it);
                        }
                    });
                    visibility = View.VISIBLE;
                }
            }
            imageView.setVisibility(visibility);
        }

        private final Bitmap loadBoundaryBitmap(Context context, String assetPath, String countryCode, boolean sampleDown) {
            try {
                CountryConfig countryConfig = CountryConfigs.Companion.getConfig(countryCode);
                // With no config or no map file there is no composite at all, even when the
                // overlay asset exists.
                if (countryConfig == null) return null;
                String mapPath = countryConfig.getMapAssetFile();
                if (mapPath == null) return null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (sampleDown) {
                    options.inSampleSize = 2;
                }
                Bitmap mapBitmap;
                // Unlike the overlay below, a failure to open the map is not caught here. It
                // reaches the outer catch and is rethrown unchecked.
                try (InputStream mapStream = context.getAssets().open(mapPath)) {
                    mapBitmap = BitmapFactory.decodeStream(mapStream, null, options);
                }
                Bitmap boundaryBitmap = null;
                try (InputStream boundaryStream = context.getAssets().open(assetPath)) {
                    // Decoded with the same options as the map, so both shrink by the same factor
                    // and stay aligned when the overlay is drawn at the origin.
                    boundaryBitmap = BitmapFactory.decodeStream(boundaryStream, null, options);
                } catch (IOException e) {
                    // A missing overlay is logged, and the plain map is still returned.
                    Log.e("Kennzeichen", "Failed to read boundary file: " + e.getMessage());
                }
                if (mapBitmap != null) {
                    Bitmap.Config config = mapBitmap.getConfig();
                    if (config == null) {
                        // getConfig can return null for some decoded formats, so ARGB_8888 gives
                        // createBitmap a valid config.
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // A new bitmap the size of the map is needed because decoded bitmaps are
                    // immutable by default, and a Canvas needs a mutable one to draw into.
                    Bitmap result = Bitmap.createBitmap(mapBitmap.getWidth(), mapBitmap.getHeight(), config);
                    Canvas canvas = new Canvas(result);
                    canvas.drawBitmap(mapBitmap, new Matrix(), null);
                    if (boundaryBitmap != null) {
                        canvas.drawBitmap(boundaryBitmap, 0.0f, 0.0f, null);
                    }
                    return result;
                }
                return null;
            } catch (Throwable ex) {
                // sneakyThrow never returns; the throw here only tells the compiler that this
                // branch ends.
                throw sneakyThrow(ex);
            }
        }

        /**
         * Same flow as bindImage but with the composed map. On failure a fixed resource is shown
         * instead of hiding the view.
         */
        public final void bindBoundaryImage(final Context context, final ImageView imageView, String assetPath, final String countryCode, final Function2 zoomHandler) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(zoomHandler, "zoomHandler");
            boolean bitmapLoaded = false;
            if (assetPath != null) {
                Bitmap landBitmap = loadBoundaryBitmap(context, assetPath, countryCode, true);
                if (landBitmap != null) {
                    imageView.setImageBitmap(landBitmap);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Zoom builds the composite again at full resolution instead of the
                            // sampled size.
                            onBoundaryZoomClick(context, assetPath, countryCode, zoomHandler, imageView, it);
                        }
                    });
                    bitmapLoaded = true;
                }
            }
            if (!bitmapLoaded) {
                imageView.setImageResource(android.R.color.transparent);
            }
        }

        static private void onZoomClick(Context context, String assetPath, Function2 zoomHandler, ImageView imageView, View view) {
            Bitmap bitmap = helper.loadBitmap(context, assetPath, false);
            if (bitmap != null) {
                zoomHandler.invoke(imageView, bitmap);
            }
        }

        static private void onBoundaryZoomClick(Context context, String assetPath, String countryCode, Function2 zoomHandler, ImageView imageView, View view) {
            Bitmap bitmap = helper.loadBoundaryBitmap(context, assetPath, countryCode, false);
            if (bitmap != null) {
                zoomHandler.invoke(imageView, bitmap);
            }
        }

        /**
         * Tapping hands the entry to gotoMapHandler instead of zooming. A null assetPath or entry
         * skips loading entirely.
         */
        public final void bindBoundaryImageWithMap(final Context context, final ImageView imageView, String assetPath, final Favorite entry, final Function3 gotoMapHandler, final NavDirections action, final int popUpToId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(gotoMapHandler, "gotoMapHandler");
            Intrinsics.checkNotNullParameter(action, "action");
            boolean bitmapLoaded = false;
            if (assetPath != null && entry != null) {
                String countryCode = entry.getCountryCode();
                // A favorite without a country code is looked up with an empty string instead of
                // null.
                Bitmap landBitmap = helper.loadBoundaryBitmap(context, assetPath, countryCode == null ? "" : countryCode, true);
                if (landBitmap != null) {
                    imageView.setImageBitmap(landBitmap);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The tap passes entry, action and popUpToId on unchanged; this
                            // listener loads no bitmap.
                            onGotoMapClick(gotoMapHandler, entry, action, popUpToId, it);
                        }
                    });
                    bitmapLoaded = true;
                }
            }
            if (!bitmapLoaded) {
                imageView.setImageResource(android.R.color.transparent);
            }
        }

        static private void onGotoMapClick(Function3 gotoMapHandler, Favorite entry, NavDirections action, int popUpToId, View it) {
            gotoMapHandler.invoke(entry, action, popUpToId);
        }

        public final void showFavLimitReached(FragmentManager fm) {
            // A null manager shows nothing.
            if (fm == null) return;
            UpgradeDialogFragment dlg = new UpgradeDialogFragment(StringResIds.favLimitReachedTitle, StringResIds.favLimitReachedMessage, false);
            dlg.show(fm, "FavLimitReached");
        }

        public final void openUrl(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Only the case where no app handles the URL is caught and printed; other
                // exceptions from startActivity reach the caller.
                ContextCompat.startActivity(context, intent, null);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
