/*
 * Fluent image loading: with starts a Request, load, placeholder and circleCrop set its fields,
 * and into or responseBody carries it out. Every request shares one OkHttpClient, so connections
 * are reused across loads. into shows the placeholder at once, fetches and decodes the bytes on
 * the IO scheduler, then sets the bitmap on the main thread.
 */
package flipboard.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.flipboard.data.models.ValidImage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** Loads images over HTTP into views, or hands their bytes on. */
public final class ImageLoader {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private ImageLoader() {}

    /**
     * The context is not kept; each call gives a fresh Request with no URL, placeholder 0 and no
     * circle crop.
     */
    public static Request with(Context context) {
        return new Request();
    }

    /** One load: the URL, and what to show until it arrives. */
    public static final class Request {
        private String url;
        private int placeholder;
        private boolean circle;

        public Request load(String url) {
            this.url = url;
            return this;
        }

        public Request load(ValidImage image) {
            return load(image.getMediumURL());
        }

        /** Shows the image cut to a circle. */
        public Request circleCrop() {
            this.circle = true;
            return this;
        }

        public Request placeholder(int drawableRes) {
            this.placeholder = drawableRes;
            return this;
        }

        /** The image's bytes, fetched off the main thread when subscribed. */
        public Observable<ResponseBody> responseBody() {
            // Nothing is fetched until subscription, and each subscription makes a new call. An
            // exception from building or executing the request arrives as onError.
            return Observable.fromCallable(() -> HTTP.newCall(new okhttp3.Request.Builder().url(url).build()).execute().body())
                    .subscribeOn(Schedulers.io());
        }

        public void into(ImageView view) {
            // Zero means no placeholder was set, so the view keeps its current image until the
            // bitmap arrives.
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            // With no URL only the placeholder is shown and no request is made.
            if (url == null) {
                return;
            }
            // The error handler does nothing, so a failed load leaves the placeholder or earlier
            // image in place.
            responseBody()
                    .map(body -> BitmapFactory.decodeStream(body.byteStream()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        // setCircular rounds the drawable with a radius of half the bitmap's
                        // shorter side, so a non-square image is shown as a circle.
                        if (circle) {
                            RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                            round.setCircular(true);
                            view.setImageDrawable(round);
                        } else {
                            view.setImageBitmap(bitmap);
                        }
                    }, error -> { });
        }
    }
}
