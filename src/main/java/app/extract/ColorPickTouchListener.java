/*
 * Lets a finger drag over the enlarged image in the pick dialog and read the color under it. On
 * each press or move it snapshots the image view, reads the pixel at the touch point, moves the
 * cursor there and stores the color in the fragment's color field. It then asks the fragment to
 * repaint the preview card, the labels and the cursor. While the finger is down it switches off
 * user swiping on the fragment's ViewPager2 and switches it back on when the gesture ends, so the
 * fragment's pager must be set before any touch arrives.
 */
package app.extract;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.palette.models.ColorCode;

public final class ColorPickTouchListener implements View.OnTouchListener {
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView cursorView;
    public final ImageColorFragment fragment;
    public final CardView colorCard;
    public final TextView hexText;
    public final TextView rgbText;

    public ColorPickTouchListener(android.widget.ImageView imageView, android.widget.ImageView cursorView, ImageColorFragment fragment, CardView colorCard, TextView hexText, TextView rgbText) {
        this.imageView = imageView;
        this.cursorView = cursorView;
        this.fragment = fragment;
        this.colorCard = colorCard;
        this.hexText = hexText;
        this.rgbText = rgbText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        android.widget.ImageView image = imageView;
        android.widget.ImageView cursor = cursorView;
        CardView previewCard = colorCard;
        TextView hexLabel = hexText;
        TextView rgbLabel = rgbText;

        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        ViewPager2 viewPager2;

        // On press or drag: sample the pixel under the finger and keep the pager from swiping
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                image.setDrawingCacheEnabled(true);
                // The snapshot has the view's size, so the view-relative touch coordinates index
                // it directly, with no scaling to the image's own resolution.
                Bitmap snapshot = Bitmap.createBitmap(image.getDrawingCache());
                Intrinsics.checkNotNullExpressionValue(snapshot, "createBitmap(...)");
                image.setDrawingCacheEnabled(false);
                // The cast truncates toward zero. x = -0.6 becomes 0 and stays in range, while x =
                // -1.2 becomes -1, which makes getPixel throw and lands in the catch block.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                int colorTapped = snapshot.getPixel(x, y);
                cursor.setX((float) x);
                cursor.setY((float) y);
                // Color.rgb rebuilds the color from its three channels with full alpha, so a
                // half-transparent 0x80FF0000 is stored as opaque 0xFFFF0000.
                ColorCode color = new ColorCode(
                        android.graphics.Color.rgb(android.graphics.Color.red(colorTapped),
                                android.graphics.Color.green(colorTapped),
                                android.graphics.Color.blue(colorTapped))
                );
                // The color is written only after getPixel succeeds. After a failed read the
                // fragment keeps its last valid color, even though the views show black.
                fragment.color = color;
                CardView card = colorCard;
                Intrinsics.checkNotNull(card);
                TextView hexText = this.hexText;
                Intrinsics.checkNotNull(hexText);
                TextView rgbText = this.rgbText;
                Intrinsics.checkNotNull(rgbText);
                fragment.updateColorViews(card, hexText, rgbText, cursor);

            } catch (Exception exception) {
                // Touch outside the bitmap: fall back to black
                previewCard.setCardBackgroundColor(android.graphics.Color.parseColor("#000000"));
                rgbLabel.setText(new StringBuilder("0,0,0"));
                hexLabel.setText(new StringBuilder("#000000"));
                rgbLabel.setTextColor(android.graphics.Color.parseColor("#EEEEEE"));
                hexLabel.setTextColor(android.graphics.Color.parseColor("#EEEEEE"));
                // Color.BLACK is 0xFF000000, opaque black, which matches the fallback color.
                cursor.setColorFilter(android.graphics.Color.BLACK);
            }

            ImageColorFragment fragmentObj = fragment;
            viewPager2 = fragmentObj.pager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            // Without this, a horizontal drag across the image would also swipe the pager to the
            // next tab.
            viewPager2.setUserInputEnabled(false);
        }

        // Action 1 is ACTION_UP. Lifting the finger gives swipes back to the pager.
        // Action 3 (ACTION_CANCEL) ends the gesture as well.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            ImageColorFragment fragmentObj = fragment;
            viewPager2 = fragmentObj.pager;
            if (viewPager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            viewPager2.setUserInputEnabled(true);
        }
        // Returning true claims the whole gesture, so this listener keeps receiving the MOVE and
        // UP events that follow the DOWN.
        return true;
    }
}
