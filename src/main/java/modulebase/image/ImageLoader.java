package modulebase.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image from a URL (OkHttp) or a file path into an ImageView: the placeholder shows
 * until the bitmap is decoded; a view that was given another image meanwhile keeps that one.
 */
public class ImageLoader {
    private static final OkHttpClient client = new OkHttpClient();
    private static final LruCache<String, Bitmap> cache = new LruCache<>(32);
    private static final Map<ImageView, String> pending = new WeakHashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    interface Shape {
        void show(ImageView view, Bitmap bitmap);
    }

    public static void loadWithPlaceholder(Context context, String url, int placeholder, ImageView view) {
        load(url, placeholder, view, new Shape() {
            @Override
            public void show(ImageView view, Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    /** A drawable resource id, or a URL or file path. */
    public static void loadObject(Context context, Object image, ImageView view) {
        if (image instanceof Integer) {
            pending.remove(view);
            view.setImageResource((Integer) image);
            return;
        }
        loadWithPlaceholder(context, image == null ? null : image.toString(), 0, view);
    }

    public static void loadRoundedCorners(final Context context, String url, int placeholder, final int radiusDp, ImageView view) {
        load(url, placeholder, view, new Shape() {
            @Override
            public void show(ImageView view, Bitmap bitmap) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
                view.setImageDrawable(drawable);
            }
        });
    }

    /** A chat picture: rounded, with the bubble's point on the sender's side (0 left, 1 right). */
    public static void loadBubble(final Context context, String url, int placeholder, ImageView view, final int side) {
        load(url, placeholder, view, new Shape() {
            @Override
            public void show(ImageView view, Bitmap bitmap) {
                float point = 8 * context.getResources().getDisplayMetrics().density;
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                float left = side == 0 ? point : 0, right = side == 0 ? w : w - point;
                canvas.drawRoundRect(new RectF(left, 0, right, h), point, point, paint);
                Path arrow = new Path();
                float edge = side == 0 ? left : right, tip = side == 0 ? 0 : w;
                arrow.moveTo(edge, 2 * point);
                arrow.lineTo(tip, 2.5f * point);
                arrow.lineTo(edge, 3 * point);
                arrow.close();
                canvas.drawPath(arrow, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, 0, 0, paint);
                view.setImageBitmap(out);
            }
        });
    }

    private static void load(final String url, int placeholder, final ImageView view, final Shape shape) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            pending.remove(view);
            return;
        }
        pending.put(view, url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            show(url, cached, view, shape);
            return;
        }
        if (!url.startsWith("http")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    decoded(url, BitmapFactory.decodeFile(url.replaceFirst("^file://", "")), view, shape);
                }
            }).start();
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                response.close();
                decoded(url, BitmapFactory.decodeByteArray(bytes, 0, bytes.length), view, shape);
            }
        });
    }

    private static void decoded(final String url, final Bitmap bitmap, final ImageView view, final Shape shape) {
        if (bitmap == null) {
            return;
        }
        cache.put(url, bitmap);
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(url, bitmap, view, shape);
            }
        });
    }

    private static void show(String url, Bitmap bitmap, ImageView view, Shape shape) {
        if (url.equals(pending.get(view))) {
            pending.remove(view);
            shape.show(view, bitmap);
        }
    }
}
